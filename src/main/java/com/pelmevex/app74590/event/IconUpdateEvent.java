package com.pelmevex.app74590.event;

/**
 * Posted when the user's avatar icon on the main tabs should be redrawn (e.g. after logging out).
 */
public class IconUpdateEvent {
}
