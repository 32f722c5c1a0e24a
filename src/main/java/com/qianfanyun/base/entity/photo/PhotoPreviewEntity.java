package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * One picture of a preview: its small picture (src) and its original (big_src, empty where it has none),
 * the original's download state (0 not fetched, 1 fetching, 2 fetched) and progress text.
 */
public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    public int state;
    public String progress;

    /** The address to save: the original where there is one, else the small picture. */
    public String getDownLoadPic() {
        return big_src == null || big_src.isEmpty() ? src : big_src;
    }
}
