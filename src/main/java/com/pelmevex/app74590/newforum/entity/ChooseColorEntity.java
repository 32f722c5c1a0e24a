/*
 * Pairs a color string with a selected flag, both set through the constructor.
 */
package com.pelmevex.app74590.newforum.entity;

public class ChooseColorEntity {

    //是否选择
    public boolean isSelect;

    //颜色
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
