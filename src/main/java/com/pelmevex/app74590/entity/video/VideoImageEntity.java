package com.pelmevex.app74590.entity.video;

/** A frame of the video editor's strip: the picture's file and whether it is being (or was) made. */
public class VideoImageEntity {
    private final String imagePath;
    private boolean async;

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}
