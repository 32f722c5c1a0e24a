package com.qianfanyun.base.entity.event.webview;

import java.util.List;

/** The page names its own share-sheet entries. */
public class CusShareEvent {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

}
