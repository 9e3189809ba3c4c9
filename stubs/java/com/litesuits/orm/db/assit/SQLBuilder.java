/*
 * Stand-in for LiteOrm's SQLBuilder (com.litesuits.orm), written for this project: the SQL of the
 * store, with values as '?' parameters.
 */
package com.litesuits.orm.db.assit;

import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.EntityTable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SQLBuilder {

    private static String q(String name) {
        return "\"" + name + "\"";
    }

    public static String buildCreateTable(EntityTable table) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(q(table.name))
                .append(" (").append(q(table.key.getName())).append(' ')
                .append(EntityTable.sqlType(table.key)).append(" PRIMARY KEY");
        if (table.isAutoKey()) {
            sb.append(" AUTOINCREMENT");
        }
        for (Field f : table.columns) {
            sb.append(", ").append(q(f.getName())).append(' ').append(EntityTable.sqlType(f));
        }
        return sb.append(')').toString();
    }

    /** REPLACE of every stored field, the key first (null for a new auto-increment row). */
    public static SQLStatement buildReplaceSql(Object entity) {
        EntityTable table = EntityTable.get(entity.getClass());
        StringBuilder cols = new StringBuilder(q(table.key.getName()));
        StringBuilder marks = new StringBuilder("?");
        for (Field f : table.columns) {
            cols.append(", ").append(q(f.getName()));
            marks.append(", ?");
        }
        return new SQLStatement("REPLACE INTO " + q(table.name) + " (" + cols + ") VALUES (" + marks
                + ")", buildReplaceArgs(entity));
    }

    /** The bind arguments of buildReplaceSql for this bean. */
    public static Object[] buildReplaceArgs(Object entity) {
        EntityTable table = EntityTable.get(entity.getClass());
        Object[] args = new Object[table.columns.size() + 1];
        args[0] = table.keyArg(entity);
        for (int i = 0; i < table.columns.size(); i++) {
            args[i + 1] = EntityTable.columnArg(entity, table.columns.get(i));
        }
        return args;
    }

    /** UPDATE of the given columns (all stored fields when cvs is null) of the bean's row. */
    public static SQLStatement buildUpdateSql(Object entity, ColumnsValue cvs, ConflictAlgorithm algorithm) {
        EntityTable table = EntityTable.get(entity.getClass());
        StringBuilder sb = new StringBuilder("UPDATE");
        if (algorithm != null) {
            sb.append(algorithm.getAlgorithm());
        }
        sb.append(' ').append(q(table.name)).append(" SET ");
        List<Object> args = new ArrayList<>();
        boolean first = true;
        for (int i = 0; i < table.columns.size(); i++) {
            Field f = table.columns.get(i);
            int pos = -1;
            if (cvs != null) {
                for (int j = 0; j < cvs.columns.length; j++) {
                    if (cvs.columns[j].equals(f.getName())) {
                        pos = j;
                    }
                }
                if (pos < 0) {
                    continue;
                }
            }
            sb.append(first ? "" : ", ").append(q(f.getName())).append(" = ?");
            first = false;
            args.add(pos >= 0 && cvs.values != null ? cvs.values[pos] : EntityTable.columnArg(entity, f));
        }
        sb.append(" WHERE ").append(q(table.key.getName())).append(" = ?");
        args.add(EntityTable.columnArg(entity, table.key));
        return new SQLStatement(sb.toString(), args.toArray());
    }

    public static SQLStatement buildQueryAll(Class<?> claxx) {
        EntityTable table = EntityTable.get(claxx);
        return new SQLStatement("SELECT * FROM " + q(table.name) + " ORDER BY "
                + q(table.key.getName()), null);
    }

    public static SQLStatement buildDeleteSql(Object entity) {
        EntityTable table = EntityTable.get(entity.getClass());
        return new SQLStatement("DELETE FROM " + q(table.name) + " WHERE " + q(table.key.getName())
                + " = ?", new Object[]{EntityTable.columnArg(entity, table.key)});
    }
}
