/*
 * Mutable text-format state covering style toggles, font size, alignment, list flags and color;
 * resetDate turns the flags off.
 */
package com.pelmevex.app74590.newforum.entity;

public class BottomNavConfig {

    public boolean isBold;

    public boolean isItlia;

    public boolean isUnderline;

    public boolean isStrikethrough;

    /**
     * Defaults to 3.
     */
    public int fontSize = 3;

    public boolean isLeft;

    public boolean isCenter;

    public boolean isRight;

    public boolean isOrderedlist;

    public boolean isunorderedlist;

    public String color;

    /**
     * 重置格式状态
     */
    public void resetDate(){
        // Leaves fontSize and color unchanged, so they survive a reset.
        isBold=false;
        isItlia=false;
        isUnderline=false;
        isStrikethrough=false;
        isLeft=false;
        isCenter=false;
        isRight=false;
        isOrderedlist=false;
        isunorderedlist=false;
    }
}
