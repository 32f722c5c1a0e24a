/*
 * Plain mutable holder for a set of share parameters: a user name, a path, a title, text, an image
 * URL and an integer share_model. Every field starts unset (null strings, 0 for share_model) and
 * is read and written only through its getter and setter.
 */
package com.pelmevex.app74590.entity;

public class WxParams {
    private String wxUserName;
    private String wxPath;
    private String title;
    private String text;
    private String imageUrl;
    private int share_model;


    public int getShare_model() {
        return share_model;
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {

        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Builds a readable dump of all six fields; each string value is wrapped in single quotes,
        // and a null string prints as the word null.
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model=" + share_model +
                '}';
    }
}
