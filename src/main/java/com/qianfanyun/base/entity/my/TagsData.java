package com.qianfanyun.base.entity.my;

/** A user tag with its colours. */
public class TagsData {
    private String name;
    private String background;
    private String textColor;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public String getTextColor() { return textColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
}
