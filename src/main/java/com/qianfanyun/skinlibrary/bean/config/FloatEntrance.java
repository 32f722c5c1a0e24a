package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;

/**
 * The floating entrance (a button over a column) of the skin config, with its display level.
 */
public class FloatEntrance implements Serializable {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
