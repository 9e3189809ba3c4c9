/*
 * Stand-in for LiteOrm's TableManager (com.litesuits.orm), written for this project: creates a bean
 * class's table when it is missing.
 */
package com.litesuits.orm.db;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.SQLBuilder;
import com.litesuits.orm.db.model.EntityTable;

public class TableManager {

    public EntityTable checkOrCreateTable(SQLiteDatabase db, Object entity) {
        return checkOrCreateTable(db, entity.getClass());
    }

    public EntityTable checkOrCreateTable(SQLiteDatabase db, Class<?> claxx) {
        EntityTable table = EntityTable.get(claxx);
        // Fields added to a bean later get no column here, while LiteOrm adds such columns.
        db.execSQL(SQLBuilder.buildCreateTable(table));
        return table;
    }
}
