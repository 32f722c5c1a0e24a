package com.wangjing.dbhelper.model;

import com.pelmevex.app74590.entity.forum.ForumQiNiuKeyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One image-with-text piece of a forum post being written (a block of a reply): its text, the same text
 * with its mentions marked up, the hint its field shows, its pictures and its index.
 */
public class AddImgTextEntity {
    private String path;
    private String text;
    private String inputContent;
    private String atContent;
    private String hintName;
    private List<ForumQiNiuKeyEntity> imagePath = new ArrayList<>();
    private int position;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getInputContent() { return inputContent; }
    public void setInputContent(String inputContent) { this.inputContent = inputContent; }
    public String getAtContent() { return atContent; }
    public void setAtContent(String atContent) { this.atContent = atContent; }
    public String getHintName() { return hintName; }
    public void setHintName(String hintName) { this.hintName = hintName; }
    public List<ForumQiNiuKeyEntity> getImagePath() { return imagePath; }
    public void setImagePath(List<ForumQiNiuKeyEntity> imagePath) { this.imagePath = imagePath == null ? new ArrayList<>() : imagePath; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }

    public void addImage(ForumQiNiuKeyEntity image) {
        imagePath.add(image);
    }
}
