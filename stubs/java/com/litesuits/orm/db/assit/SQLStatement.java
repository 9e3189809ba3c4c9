/*
 * Stand-in for LiteOrm's SQLStatement (com.litesuits.orm), written for this project: SQL text with its
 * bind arguments, run as a compiled statement (values always as parameters).
 */
package com.litesuits.orm.db.assit;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.model.EntityTable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class SQLStatement {
    public String sql;
    public Object[] bindArgs;

    public SQLStatement(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    private SQLiteStatement compile(SQLiteDatabase db) {
        SQLiteStatement st = db.compileStatement(sql);
        for (int i = 0; bindArgs != null && i < bindArgs.length; i++) {
            Object v = bindArgs[i];
            if (v == null) {
                st.bindNull(i + 1);
            } else if (v instanceof Float || v instanceof Double) {
                st.bindDouble(i + 1, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                st.bindLong(i + 1, ((Number) v).longValue());
            } else {
                // Every value that is not null or a number is bound as its toString text here,
                // booleans included ("true"/"false"); LiteOrm binds byte arrays and serializable
                // objects as blobs instead.
                st.bindString(i + 1, v.toString());
            }
        }
        return st;
    }

    /** Runs an INSERT/REPLACE; an auto-increment key of the bean that was unset gets the row id. */
    public long execInsert(SQLiteDatabase db, Object entity) {
        SQLiteStatement st = compile(db);
        try {
            long rowId = st.executeInsert();
            EntityTable table = EntityTable.get(entity.getClass());
            if (rowId != -1 && table.isAutoKey() && table.keyArg(entity) == null) {
                table.setKey(entity, rowId);
            }
            return rowId;
        } finally {
            st.close();
        }
    }

    /** Runs an UPDATE/DELETE; the number of rows changed. */
    public int execUpdate(SQLiteDatabase db) {
        SQLiteStatement st = compile(db);
        try {
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    public <T> ArrayList<T> query(SQLiteDatabase db, Class<T> claxx) {
        ArrayList<T> list = new ArrayList<>();
        String[] args = new String[bindArgs == null ? 0 : bindArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(bindArgs[i]);
        }
        EntityTable table = EntityTable.get(claxx);
        try (Cursor c = db.rawQuery(sql, args)) {
            Constructor<T> ctor = claxx.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T bean = ctor.newInstance();
                table.fill(bean, c);
                list.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
