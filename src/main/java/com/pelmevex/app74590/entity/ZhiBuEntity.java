/*
 * One list item as public fields, made up of six strings and an int index.
 */
package com.pelmevex.app74590.entity;

public class ZhiBuEntity {
    public String cover;
    public String name;
    public String unit;
    public String score;
    public String direct;
    public String badge;
    public int index;
}
