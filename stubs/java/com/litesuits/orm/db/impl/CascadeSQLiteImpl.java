/*
 * Stand-in for LiteOrm's cascade store (com.litesuits.orm.db.impl.CascadeSQLiteImpl), written for
 * this project. Saving runs the project's own SaveCollectionWorker in a Transaction; UpdateWorker
 * (update of given columns) is compiled against the same members. No mapped relations here, so the
 * dataRef map that the workers pass along stays unused. The database is opened for each call and
 * closed after it.
 */
package com.litesuits.orm.db.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.TableManager;
import com.litesuits.orm.db.assit.SQLBuilder;
import com.litesuits.orm.db.assit.SQLStatement;
import com.litesuits.orm.db.assit.Transaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public final class CascadeSQLiteImpl implements DataBase {
    final TableManager mTableManager = new TableManager();
    private final SQLiteOpenHelper helper;

    public CascadeSQLiteImpl(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** 1 when saved, -1 when the transaction failed. */
    @Override
    public long save(Object entity) {
        return save(Collections.singletonList(entity)) == 1 ? 1 : -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> int save(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        try {
            Object n = Transaction.execute(helper.getWritableDatabase(), new SaveCollectionWorker(this, collection));
            return n == null ? -1 : (Integer) n;
        } finally {
            helper.close();
        }
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            mTableManager.checkOrCreateTable(db, claxx);
            return SQLBuilder.buildQueryAll(claxx).query(db, claxx);
        } finally {
            helper.close();
        }
    }

    @Override
    public int delete(Object entity) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            mTableManager.checkOrCreateTable(db, entity);
            return SQLBuilder.buildDeleteSql(entity).execUpdate(db);
        } finally {
            helper.close();
        }
    }

    /** Writes one bean with an INSERT/REPLACE statement; the new row id. */
    long saveBean(SQLStatement stmt, Object entity, SQLiteDatabase db, HashMap dataRef) {
        return stmt.execInsert(db, entity);
    }

    /** Runs an UPDATE statement of one bean (UpdateWorker); the number of rows changed. */
    Object updateBean(SQLStatement stmt, Object entity, SQLiteDatabase db, HashMap dataRef) {
        return stmt.execUpdate(db);
    }

    /** The bind arguments of the REPLACE statement for another bean of the same class (SaveCollectionWorker). */
    static Object[] replaceArgs(Object entity) {
        return SQLBuilder.buildReplaceArgs(entity);
    }
}
