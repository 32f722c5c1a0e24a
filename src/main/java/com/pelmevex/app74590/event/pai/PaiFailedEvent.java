package com.pelmevex.app74590.event.pai;

/** A video upload of the feed failed. */
public class PaiFailedEvent {
}
