/*
 * Stand-in for LiteOrm's ColumnsValue (com.litesuits.orm), written for this project: the columns an
 * update writes, with the values to write (or null to take them from the bean).
 */
package com.litesuits.orm.db.model;

public class ColumnsValue {
    public final String[] columns;
    public final Object[] values;

    public ColumnsValue(String[] columns) {
        this(columns, null);
    }

    public ColumnsValue(String[] columns, Object[] values) {
        this.columns = columns;
        this.values = values;
    }
}
