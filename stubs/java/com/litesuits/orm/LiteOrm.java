/*
 * Stand-in for LiteOrm (com.litesuits.orm), written for this project: the library is not served here.
 * A small store over android.database.sqlite; its cascade implementation
 * com.litesuits.orm.db.impl.CascadeSQLiteImpl runs the project's own workers.
 */
package com.litesuits.orm;

import android.content.Context;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.impl.CascadeSQLiteImpl;

public final class LiteOrm {
    private LiteOrm() {
    }

    /** Opens (creating if needed) the database file dbName in the app's database folder. */
    public static DataBase newCascadeInstance(Context context, String dbName) {
        return new CascadeSQLiteImpl(context, dbName);
    }
}
