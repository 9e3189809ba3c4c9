/*
 * Stand-in for LiteOrm's EntityTable (com.litesuits.orm), written for this project: how a bean class
 * maps to a table. Table name: the class name with '.' as '_'. Key: the field marked @PrimaryKey.
 * Columns: the other fields of type String, a primitive (not char) or its box; static, transient
 * and other-typed fields (views, lists, ...) are not stored.
 */
package com.litesuits.orm.db.model;

import android.database.Cursor;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EntityTable {
    private static final Map<Class<?>, EntityTable> TABLES = new ConcurrentHashMap<>();
    /**
     * Only these field types become columns in this stub; LiteOrm also stores other types, such as
     * serializable objects, which it keeps as blobs.
     */
    private static final List<Class<?>> SIMPLE = Arrays.<Class<?>>asList(String.class,
            int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            byte.class, Byte.class, boolean.class, Boolean.class, float.class, Float.class,
            double.class, Double.class);

    public final String name;
    public final Field key;
    public final AssignType assignType;
    /** Stored fields other than the key. */
    public final List<Field> columns = new ArrayList<>();

    private EntityTable(Class<?> claxx) {
        // The table name always comes from the class name here; LiteOrm uses the value of a @Table
        // annotation when the class has one.
        name = claxx.getName().replace('.', '_');
        Field k = null;
        AssignType type = null;
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Fields are picked by modifier and type alone; LiteOrm also skips fields that
                // carry its @Ignore annotation.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || !SIMPLE.contains(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null && k == null) {
                    k = f;
                    type = pk.value();
                } else {
                    columns.add(f);
                }
            }
        }
        if (k == null) {
            throw new IllegalArgumentException(claxx.getName() + " has no @PrimaryKey field");
        }
        key = k;
        assignType = type;
    }

    public static EntityTable get(Class<?> claxx) {
        EntityTable t = TABLES.get(claxx);
        if (t == null) {
            t = new EntityTable(claxx);
            TABLES.put(claxx, t);
        }
        return t;
    }

    public boolean isAutoKey() {
        Class<?> t = key.getType();
        return assignType == AssignType.AUTO_INCREMENT && (t == long.class || t == Long.class
                || t == int.class || t == Integer.class);
    }

    public static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (t == String.class) {
            return "TEXT";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /** The key's value to bind; null for an auto-increment key not yet given (0 or null). */
    public Object keyArg(Object bean) {
        Object v = columnArg(bean, key);
        if (isAutoKey() && (v == null || ((Number) v).longValue() == 0)) {
            return null;
        }
        return v;
    }

    /** The field's value as bound in SQL (booleans as 1/0). */
    public static Object columnArg(Object bean, Field f) {
        try {
            Object v = f.get(bean);
            if (v instanceof Boolean) {
                return ((Boolean) v) ? 1L : 0L;
            }
            return v;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setKey(Object bean, long id) {
        try {
            Class<?> t = key.getType();
            if (t == long.class || t == Long.class) {
                key.set(bean, id);
            } else if (t == int.class || t == Integer.class) {
                key.set(bean, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the key and stored fields of bean from the cursor's current row. */
    public void fill(Object bean, Cursor cursor) throws IllegalAccessException {
        fillField(bean, key, cursor);
        for (Field f : columns) {
            fillField(bean, f, cursor);
        }
    }

    private static void fillField(Object bean, Field f, Cursor c) throws IllegalAccessException {
        // The column is found by the field's own name; LiteOrm uses the name given in a @Column
        // annotation when the field has one.
        int i = c.getColumnIndex(f.getName());
        if (i < 0) {
            return;
        }
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(bean, null);
            }
        } else if (t == String.class) {
            f.set(bean, c.getString(i));
        } else if (t == long.class || t == Long.class) {
            f.set(bean, c.getLong(i));
        } else if (t == int.class || t == Integer.class) {
            f.set(bean, c.getInt(i));
        } else if (t == short.class || t == Short.class) {
            f.set(bean, c.getShort(i));
        } else if (t == byte.class || t == Byte.class) {
            f.set(bean, (byte) c.getInt(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(bean, c.getInt(i) != 0);
        } else if (t == float.class || t == Float.class) {
            f.set(bean, c.getFloat(i));
        } else {
            f.set(bean, c.getDouble(i));
        }
    }
}
