/*
 * Image details as public fields: size and pixel dimensions as ints, and the rest as strings.
 */
package com.pelmevex.app74590.entity;

public class QiNiuImageInfo {
    public int size;
    public int width;
    public int height;
    public String orientation;
    public String format;
    public String colorModel;
}
