/*
 * Serializable block of inserted text and images that also holds mention data. Mention uids are
 * kept in two forms, a comma-joined string and an int array, and only setAtUidsArray fills both
 * together. The position defaults to -1 until it is set.
 */
package com.pelmevex.app74590.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1889161524672752794L;

    //插入的文本
    private String inputContent = "";

    //@升级版插入的文本
    private String atContent;

    //@的人的uid，逗号分隔
    private String atUids;

    //插入的图片文件列表
    private List<FileEntity> imagePath = new ArrayList<>();

    /**
     * Stays -1 until setPosition is called.
     */
    private int position = -1;

    private String  hintName;

    private int[] atUidsInt;

    public String getAtContent() {
        return atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public String getHintName() {
        return hintName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this entity.
     */
    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public String getInputContent() {
        return inputContent;
    }

    public int getPosition() {
        return position;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    /**
     * Rebuilds atUids from the array; for example, {12, 34, 56} gives "12,34,56" and an empty
     * array gives "". A null argument throws a NullPointerException at the length check, after
     * atUids has already been set to "" and atUidsInt to null.
     */
    public void setAtUidsArray(int[] atUids) {
        this.atUids = "";
        this.atUidsInt = atUids;
        for (int i = 0; i < atUids.length; i++) {
            if (i != atUids.length - 1) {
                this.atUids += atUids[i] + ",";
            } else {
                this.atUids += atUids[i];
            }
        }
    }

    /**
     * Sets only the array; atUids is left as it was and can then disagree with it.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * Uses Arrays.toString so the uid array prints its contents, not its identity.
     */
    @Override
    public String toString() {
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
