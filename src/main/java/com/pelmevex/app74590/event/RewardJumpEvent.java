package com.pelmevex.app74590.event;

/** The page asks the thread page to open its reward section. */
public class RewardJumpEvent {
}
