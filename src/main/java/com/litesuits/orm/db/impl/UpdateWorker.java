/*
 * Runs a column update for one entity as a Transaction.Worker. It builds the update statement from
 * the bean, the chosen columns and the conflict rule, makes sure the bean's table exists, and then
 * returns whatever the dao's updateBean gives back.
 */
package com.litesuits.orm.db.impl;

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
final class UpdateWorker implements Transaction.Worker {
    /**
     * Table check and statement run inside the transaction; the check must come first or the
     * update hits a missing table.
     */
    final CascadeSQLiteImpl dao;
    final Object bean;
    final ColumnsValue columnsValue;
    final ConflictAlgorithm conflict;

    UpdateWorker(CascadeSQLiteImpl dao, Object bean, ColumnsValue columnsValue, ConflictAlgorithm conflict) {
        this.dao = dao;
        this.bean = bean;
        this.columnsValue = columnsValue;
        this.conflict = conflict;
    }

    @Override
    public final Object doTransaction(SQLiteDatabase db) throws Exception {
        // New map on every call, passed to the write step.
        HashMap dataRef = new HashMap<>();
        // The builder gets no db handle, so building the statement can safely come before the
        // table check.
        SQLStatement beanStat = SQLBuilder.buildUpdateSql(bean, columnsValue, conflict);
        dao.mTableManager.checkOrCreateTable(db, bean);
        // The statement, the bean and this transaction's db go to updateBean together, and its
        // result is the worker's result.
        return dao.updateBean(beanStat, bean, db, dataRef);
    }
}
