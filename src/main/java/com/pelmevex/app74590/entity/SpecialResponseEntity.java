/*
 * Generic response holding an int code, a msg string and data of type T.
 */
package com.pelmevex.app74590.entity;

public class SpecialResponseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
