package com.pelmevex.app74590.event;

/**
 * Asks the forum home to load its hot boards again.
 */
public class ForumRefreshEvent {
}
