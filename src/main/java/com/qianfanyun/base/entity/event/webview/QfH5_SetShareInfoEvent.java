/*
 * Bundles the share fields (title, description, image, url, app link), a share type, a function
 * name and a tag into one mutable object. Every setter stores its argument unchanged and every
 * getter returns it, so no field is checked or defaulted beyond Java's null, 0 and false.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page sets what a share sends. */
public class QfH5_SetShareInfoEvent {
    private String tag;
    /**
     * Stored as given; nothing here checks that it names anything callable.
     */
    private String functionName;
    private String title;
    private String description;
    private String image;
    private String url;
    private String shareAppLink;
    /**
     * A plain int with no range check; it reads 0 when never set.
     */
    private int shareType;
    /**
     * Stays false unless a caller sets it, so a reader cannot tell an unset value from an explicit
     * false.
     */
    private boolean fromNewJS;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareAppLink() {
        return shareAppLink;
    }

    public void setShareAppLink(String shareAppLink) {
        this.shareAppLink = shareAppLink;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isFromNewJS() {
        return fromNewJS;
    }

    public void setFromNewJS(boolean fromNewJS) {
        this.fromNewJS = fromNewJS;
    }

}
