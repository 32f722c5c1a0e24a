package com.pelmevex.app74590.event;

/** The reply panel should bring the keyboard back (and close its emoji). */
public class ShowKeyboardEvent {
}
