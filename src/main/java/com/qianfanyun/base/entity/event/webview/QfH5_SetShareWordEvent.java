/*
 * Carries a text, a tag and a callback name as three independent strings; each starts null and
 * changes only through its setter, with no trimming or checks.
 */
package com.qianfanyun.base.entity.event.webview;

/** The page sets the share word (a text to copy). */
public class QfH5_SetShareWordEvent {
    private String tag;
    private String word;
    private String jsCallbackName;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

}
