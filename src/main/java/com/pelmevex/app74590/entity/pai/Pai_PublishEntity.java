package com.pelmevex.app74590.entity.pai;

import com.activeandroid.Model;

/**
 * A feed post waiting to be sent, kept on the device (ActiveAndroid): its author, its video and its
 * state (1 waiting, 2 uploading, 4 failed).
 */
public class Pai_PublishEntity extends Model {
    public int uid;
    public int state;
    public Video video;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Video getVideo() {
        return video;
    }

    public static class Video {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
