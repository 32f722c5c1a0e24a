package com.pelmevex.app74590.event.upload;

/** Publishing a post of the feed failed. */
public class PaiFailedEvent {
}
