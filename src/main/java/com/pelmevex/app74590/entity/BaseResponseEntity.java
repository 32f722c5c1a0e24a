/*
 * Generic response wrapper in which ret holds a numeric result code, text holds a message and data
 * holds a payload whose type T the caller picks, as in BaseResponseEntity<AccessTokenEntity>.
 */
package com.pelmevex.app74590.entity;

import java.io.Serializable;

public class BaseResponseEntity<T> implements Serializable {

    public int ret;
    public T data;
    public String text;

    public T getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Prints ret, then text in quotes, then data through string concatenation, so a nested entity
     * prints its own toString inline and a null data prints as null.
     */
    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
