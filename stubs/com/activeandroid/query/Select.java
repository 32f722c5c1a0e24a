package com.activeandroid.query;

import com.activeandroid.Model;

/** Stand-in for ActiveAndroid's Select (see com.activeandroid.Model): new Select().from(Cls).where(...).orderBy(...).execute(). */
public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
