package com.pelmevex.app74590.event.upload;

/** Publishing a thread failed. */
public class ForumPublishFailedEvent {
}
