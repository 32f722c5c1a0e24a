package com.pelmevex.app74590.event.contacts;

import com.pelmevex.app74590.entity.chat.ContactsDetailEntity;

/** A user picked to mention: into the block at position (its index as text), at the cursor. */
public class AtEvent {
    private final ContactsDetailEntity contact;
    private final String position;
    private final int cursorPosition;

    public AtEvent(ContactsDetailEntity contact, String position, int cursorPosition) {
        this.contact = contact;
        this.position = position;
        this.cursorPosition = cursorPosition;
    }

    public ContactsDetailEntity getContact() {
        return contact;
    }

    public String getPosition() {
        return position;
    }

    public int getCursorPosition() {
        return cursorPosition;
    }
}
