/*
 * Saves a non-empty collection of beans in one transaction. It builds one replace statement from
 * the first bean and then rebinds that statement's arguments for each later bean. The table is
 * checked or created once, before the first save, and every save shares one dataRef map.
 */
package com.litesuits.orm.db.impl;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.SQLBuilder;
import com.litesuits.orm.db.assit.SQLStatement;
import com.litesuits.orm.db.assit.Transaction;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

final class SaveCollectionWorker implements Transaction.Worker {

    final CascadeSQLiteImpl dao;
    final Collection beans;

    SaveCollectionWorker(CascadeSQLiteImpl dao, Collection beans) {
        this.dao = dao;
        this.beans = beans;
    }

    @Override
    public final Object doTransaction(SQLiteDatabase db) throws Exception {
        // This one map is shared by every saveBean call in this transaction, for the first bean
        // and for the rest.
        HashMap dataRef = new HashMap<>();
        Iterator it = beans.iterator();
        // Throws NoSuchElementException on an empty collection, so callers must pass at least one
        // bean.
        Object first = it.next();
        // SQL is built from the first bean only, so every bean must map to the same table.
        SQLStatement oneStat = SQLBuilder.buildReplaceSql(first);
        // The table is checked once, from the first bean, because every later bean goes to the
        // same table.
        dao.mTableManager.checkOrCreateTable(db, first);
        dao.saveBean(oneStat, first, db, dataRef);
        while (it.hasNext()) {
            Object bean = it.next();
            /* the oneStat is same, so just rebind the attributes of new bean.*/
            oneStat.bindArgs = CascadeSQLiteImpl.replaceArgs(bean);
            dao.saveBean(oneStat, bean, db, dataRef);
        }
        // The result is beans.size(); the values that saveBean returns are not read.
        return beans.size();
    }
}
