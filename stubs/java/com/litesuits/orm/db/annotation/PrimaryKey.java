/*
 * Stand-in for LiteOrm's @PrimaryKey (com.litesuits.orm), written for this project: marks a bean's
 * primary key field (an int/long or Integer/Long field for AUTO_INCREMENT).
 */
package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.AssignType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    AssignType value();
}
