package com.qianfanyun.base.util;

/** Holds the last result of a request until a screen reads it. */
public class ResultHolder<T> {
    private T result;

    public T get() {
        return result;
    }

    public void set(T result) {
        this.result = result;
    }
}
