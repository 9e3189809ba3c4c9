/*
 * Stand-in for LiteOrm's Transaction (com.litesuits.orm), written for this project: runs a worker
 * inside one SQLite transaction.
 */
package com.litesuits.orm.db.assit;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class Transaction {

    public interface Worker<T> {
        T doTransaction(SQLiteDatabase db) throws Exception;
    }

    /** The worker's result, or null (and nothing written) when it throws. */
    public static <T> T execute(SQLiteDatabase db, Worker<T> worker) {
        db.beginTransaction();
        try {
            T data = worker.doTransaction(db);
            db.setTransactionSuccessful();
            return data;
        } catch (Exception e) {
            Log.e("LiteOrm", "transaction failed", e);
            return null;
        } finally {
            db.endTransaction();
        }
    }
}
