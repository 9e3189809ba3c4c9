package com.litesuits.orm.db.a;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.SQLBuilder;
import com.litesuits.orm.db.assit.SQLStatement;
import com.litesuits.orm.db.assit.Transaction;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.HashMap;

/**
 * Updates the given columns of one entity inside a transaction.
 */
final class g implements Transaction.Worker {
    /**
     * Table check and statement run inside the transaction; the check must come first or the
     * update hits a missing table.
     */
    final a d;
    final Object a_3;
    final ColumnsValue b;
    final ConflictAlgorithm c;

    g(a dao, Object bean, ColumnsValue columnsValue, ConflictAlgorithm conflict) {
        this.d = dao;
        this.a_3 = bean;
        this.b = columnsValue;
        this.c = conflict;
    }

    @Override
    public final Object doTransaction(SQLiteDatabase db) throws Exception {
        // New map on every call, passed to the write step.
        HashMap dataRef = new HashMap<>();
        SQLStatement beanStat = SQLBuilder.buildUpdateSql(a_3, b, c);
        d.mTableManager.checkOrCreateTable(db, a_3);
        return a.access$6500(d, beanStat, a_3, db, dataRef);
    }
}
