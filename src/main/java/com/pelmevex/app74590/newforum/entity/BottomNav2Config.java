/*
 * Mutable set of text-formatting toggle flags, plus a focus flag; resetDate clears the style
 * flags.
 */
package com.pelmevex.app74590.newforum.entity;

public class BottomNav2Config {

    public boolean isBold;

    public boolean isItlia;

    public boolean isOrderedlist;

    public boolean isUnorderedlist;

    public boolean isQuote;

    public boolean isH1;

    public boolean isH2;

    public boolean isH3;

    public boolean hasFocus;



    /**
     * 重置数据
     */
    public void resetDate(){

        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;
        isH1 = false;
        isH2 = false;
        isH3 = false;
        // On reset, focus is set to true while every style flag goes false.
        hasFocus = true;

    }

}
