package com.pelmevex.app74590.event;

/** The signed-in user changed (signed in, out, or switched accounts). */
public class UserEvent {
}
