/*
 * Stand-in for LiteOrm's ConflictAlgorithm (com.litesuits.orm), written for this project: the
 * "OR ..." clause of an UPDATE.
 */
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    None(""), Rollback(" OR ROLLBACK"), Abort(" OR ABORT"), Fail(" OR FAIL"), Ignore(" OR IGNORE"),
    Replace(" OR REPLACE");

    private final String sql;

    ConflictAlgorithm(String sql) {
        this.sql = sql;
    }

    public String getAlgorithm() {
        return sql;
    }
}
