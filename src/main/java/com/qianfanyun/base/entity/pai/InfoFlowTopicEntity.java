/*
 * Holds a topic's numeric id and name; it is Serializable, so it can be written out whole with the
 * object holding it.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** A topic a post can name (#name#). */
public class InfoFlowTopicEntity implements Serializable {
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
