package com.qianfanyun.base.wedgit.expression.entity;

/** One expression: its name and the local file of its image. */
public class EveryExpression {
    private String name;
    private String localSmilePath;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocalSmilePath() { return localSmilePath; }
    public void setLocalSmilePath(String localSmilePath) { this.localSmilePath = localSmilePath; }
}
