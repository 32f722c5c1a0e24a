/*
 * A category with its list of options; each option repeats sortid and kindid and carries its own
 * select flag. Nothing here enforces that only one option is selected, so code that changes the
 * choice must clear the others itself.
 */
package com.qianfanyun.base.entity.forum;

import java.util.ArrayList;
import java.util.List;

/** A filter category of a board (sortid, kindid) with its options, one of which is chosen. */
public class SortData {
    private int sortid;
    private int kindid;
    private String name;
    /**
     * Starts as an empty list, so getSelect is non-null by default, but setSelect can replace it
     * with null.
     */
    private List<DataEntity> select = new ArrayList<>();

    public int getSortid() { return sortid; }
    public void setSortid(int sortid) { this.sortid = sortid; }
    public int getKindid() { return kindid; }
    public void setKindid(int kindid) { this.kindid = kindid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<DataEntity> getSelect() { return select; }
    public void setSelect(List<DataEntity> select) { this.select = select; }

    /** One option of a category. */
    public static class DataEntity {
        private int sortid;
        private int kindid;
        private String content;
        /**
         * Defaults to false; it shares the name select with the outer list but is a separate
         * boolean on each option.
         */
        private boolean select;

        public int getSortid() { return sortid; }
        public void setSortid(int sortid) { this.sortid = sortid; }
        public int getKindid() { return kindid; }
        public void setKindid(int kindid) { this.kindid = kindid; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
