package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/** What a feed post sends: its text and its pictures or video. */
public class PaiPublishPageData {
    public String content = "";
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
