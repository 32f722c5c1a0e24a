/*
 * Response wrapper with a ret code, a text message and a NoticeEntityData holding a txt string and
 * a number. Neither string getter ever returns null.
 */
package com.pelmevex.app74590.entity;

public class NoticeEntity {
    private int ret;
    private String text;
    private NoticeEntityData data;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Returns an empty string in place of null, so callers can use string methods on the result
     * without a null check.
     */
    public String getText() {
        if (text != null) {
            return text;
        } else {
            return "";
        }
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * number reads 0 when it has never been set, and getTxt uses the same null-to-empty rule as
     * getText.
     */
    public static class NoticeEntityData {
        private String txt;
        private int number;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            if (txt != null) {
                return txt;
            } else {
                return "";
            }
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
