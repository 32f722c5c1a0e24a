package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/** What an upload answered: the file's key (name) and its width and height. */
public class FileResponse implements Serializable {
    public String name;
    public int w;
    public int h;
}
