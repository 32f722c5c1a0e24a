package com.qianfanyun.base.entity.my;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to saving a dating profile: all its photos as now kept. */
public class PhotoBackEntity {

    public static class DataEntity {
        private List<PhotoBackData> all_photos = new ArrayList<>();
        private String share_txt;

        public List<PhotoBackData> getAll_photos() { return all_photos; }
        public void setAll_photos(List<PhotoBackData> all_photos) { this.all_photos = all_photos; }
        /** The text offered for sharing the saved profile. */
        public String getShare_txt() { return share_txt; }
        public void setShare_txt(String share_txt) { this.share_txt = share_txt; }
    }
}
