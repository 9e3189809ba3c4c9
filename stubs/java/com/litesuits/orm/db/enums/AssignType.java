/*
 * Stand-in for LiteOrm's AssignType (com.litesuits.orm), written for this project.
 * AUTO_INCREMENT: the database gives the key when the bean's key is 0 or null.
 * BY_MYSELF: the bean carries its own key.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
