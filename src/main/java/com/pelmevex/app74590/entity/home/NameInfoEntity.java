package com.pelmevex.app74590.entity.home;

import java.util.ArrayList;

/** Whether the dating nickname should be changed, the current one and suggested ones. */
public class NameInfoEntity {
    private int need_change;
    private String nickname;
    private ArrayList<String> list;

    public int getNeed_change() { return need_change; }
    public void setNeed_change(int need_change) { this.need_change = need_change; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public ArrayList<String> getList() { return list; }
    public void setList(ArrayList<String> list) { this.list = list; }
}
