/*
 * A code and text pair, either built empty and filled later or built in one step with the
 * two-argument constructor.
 */
package com.pelmevex.app74590.entity;

public class UploadLogEntity {
    public int code;
    public String text;

    public UploadLogEntity() {
    }

    public UploadLogEntity(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
