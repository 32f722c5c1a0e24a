/*
 * Mutable holder for a cover style's code, its name, and flags for being enabled and selected.
 */
package com.pelmevex.app74590.newforum.entity;

public class CoverStyleEntity {

    //封面类型，见CoverStyle
    public int style;
    //封面类型名称
    public String name;
    //是否可选
    public boolean isEnable;

    public boolean isSelect;
}
