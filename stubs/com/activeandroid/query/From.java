package com.activeandroid.query;

import com.activeandroid.Model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's From (see com.activeandroid.Model): a where clause of
 * "column = ?" terms joined by "and", and an order of one column ("id" or a field, "desc" or not),
 * over the rows kept in memory.
 */
public final class From {
    private final Class<? extends Model> table;
    private final List<String> columns = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private String orderColumn;
    private boolean descending;

    From(Class<? extends Model> table) {
        this.table = table;
    }

    public From where(String clause, Object... args) {
        // Only "column = ?" terms joined by "and" are read here, while ActiveAndroid hands the
        // clause to SQLite as written, so "or", "<" or "like" work there but not in this stub.
        String[] terms = clause.trim().split("(?i)\\s+and\\s+");
        for (int i = 0; i < terms.length; i++) {
            columns.add(terms[i].split("=")[0].trim());
            values.add(args[i]);
        }
        return this;
    }

    public From orderBy(String order) {
        String[] parts = order.trim().split("\\s+");
        orderColumn = parts[0];
        descending = parts.length > 1 && parts[1].equalsIgnoreCase("desc");
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> result = new ArrayList<>();
        List<Model> rows = Model.rowsOf(table);
        for (Model row : rows) {
            boolean match = true;
            for (int i = 0; i < columns.size() && match; i++) {
                match = String.valueOf(value(row, columns.get(i))).equals(String.valueOf(values.get(i)));
            }
            if (match) {
                result.add((T) row);
            }
        }
        if (orderColumn != null) {
            Comparator<T> byColumn = Comparator.comparing(row -> String.valueOf(value(row, orderColumn)),
                    (a, b) -> a.matches("-?\\d+") && b.matches("-?\\d+") ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b));
            result.sort(descending ? byColumn.reversed() : byColumn);
        }
        return result;
    }

    private static Object value(Model row, String column) {
        if (column.equals("id")) {
            return row.getId();
        }
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // This matches columns by Java field name, while ActiveAndroid queries the SQLite
                // column names set in @Column, which can differ.
                Field field = c.getDeclaredField(column);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no column " + column);
    }
}
