package com.pelmevex.app74590.entity.photo;

/**
 * A picture in a selection: its path and whether it is chosen.
 */
public class SelectImageEntity {
    private String path;
    private boolean choose;

    public SelectImageEntity(String path, boolean choose) {
        this.path = path;
        this.choose = choose;
    }

    public String getPath() {
        return path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
