/*
 * The outer class has no fields; DataEntity carries a topic's name and direct, and
 * PaiNewDetailEntity keeps a list of these as its tags.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/** A topic of the feed. */
public class TopicEntity implements Serializable {
    public static class DataEntity implements Serializable {
        private String name;
        private String direct;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
    }
}
