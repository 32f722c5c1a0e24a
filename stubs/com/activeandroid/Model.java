package com.activeandroid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ActiveAndroid's Model (the ActiveAndroid ORM is not served): the rows of each model
 * class are kept in memory for the run; save() stores a new row (numbering its id) or keeps the
 * changed one.
 */
public abstract class Model {
    private static final Map<Class<?>, List<Model>> TABLES = new HashMap<>();
    private Long id;

    /** The rows kept for the class (a copy), for the queries of this stand-in. */
    public static List<Model> rowsOf(Class<? extends Model> table) {
        synchronized (TABLES) {
            return new ArrayList<>(TABLES.getOrDefault(table, new ArrayList<>()));
        }
    }

    public final Long getId() {
        return id;
    }

    public final Long save() {
        synchronized (TABLES) {
            List<Model> rows = TABLES.computeIfAbsent(getClass(), k -> new ArrayList<>());
            if (id == null) {
                id = (long) rows.size() + 1;
                rows.add(this);
            }
            return id;
        }
    }
}
