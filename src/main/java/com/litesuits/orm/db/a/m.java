package com.litesuits.orm.db.a;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.SQLBuilder;
import com.litesuits.orm.db.assit.SQLStatement;
import com.litesuits.orm.db.assit.Transaction;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

final class m implements Transaction.Worker {

    final a b;
    final Collection a_3;

    m(a dao, Collection beans) {
        this.b = dao;
        this.a_3 = beans;
    }

    @Override
    public final Object doTransaction(SQLiteDatabase db) throws Exception {
        HashMap dataRef = new HashMap<>();
        Iterator it = a_3.iterator();
        // Throws NoSuchElementException on an empty collection, so callers must pass at least one
        // bean.
        Object first = it.next();
        // SQL is built from the first bean only, so every bean must map to the same table.
        SQLStatement oneStat = SQLBuilder.buildReplaceSql(first);
        b.mTableManager.checkOrCreateTable(db, first);
        b.b(oneStat, first, db, dataRef);
        while (it.hasNext()) {
            Object bean = it.next();
            /* the oneStat is same, so just rebind the attributes of new bean.*/
            oneStat.bindArgs = a.access$6800(bean);
            b.b(oneStat, bean, db, dataRef);
        }
        return a_3.size();
    }
}
