/*
 * Holds the contacts answer as data, which contains two lists of untyped entries, fixed and list.
 */
package com.pelmevex.app74590.entity.chat;

import java.util.ArrayList;
import java.util.List;

/** The user's contacts: the fixed entries and the list. */
public class ResultContactsEntity {
    private ContactsDataEntity data;

    public ContactsDataEntity getData() { return data; }
    public void setData(ContactsDataEntity data) { this.data = data; }

    public static class ContactsDataEntity {
        /**
         * Both lists start as empty ArrayLists, so a freshly built object returns non-null lists.
         * A setter passed null replaces that.
         */
        private List<Object> fixed = new ArrayList<>();
        private List<Object> list = new ArrayList<>();

        public List<Object> getFixed() { return fixed; }
        public void setFixed(List<Object> fixed) { this.fixed = fixed; }
        public List<Object> getList() { return list; }
        public void setList(List<Object> list) { this.list = list; }
    }
}
