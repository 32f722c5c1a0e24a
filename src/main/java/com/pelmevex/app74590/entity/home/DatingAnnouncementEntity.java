package com.pelmevex.app74590.entity.home;

/** The dating page's notice (module 2108): its text and the link it opens. */
public class DatingAnnouncementEntity {
    private String text;
    private String direct;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
