package com.pelmevex.app74590.event;

/** A block of the reply being written changed from outside the keyboard (a mention was put in). */
public class ContentChangedEvent {
}
