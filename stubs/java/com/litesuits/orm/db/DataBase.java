/*
 * Stand-in for LiteOrm's DataBase (com.litesuits.orm), written for this project: one table per bean
 * class, a column per stored field (see com.litesuits.orm.db.model.EntityTable).
 */
package com.litesuits.orm.db;

import java.util.ArrayList;
import java.util.Collection;

public interface DataBase {
    /** Inserts or replaces the bean; an auto-increment key left unset is given the new row id. */
    long save(Object entity);

    <T> int save(Collection<T> collection);

    <T> ArrayList<T> query(Class<T> claxx);

    /** Deletes the bean's row, found by its primary key. */
    int delete(Object entity);
}
