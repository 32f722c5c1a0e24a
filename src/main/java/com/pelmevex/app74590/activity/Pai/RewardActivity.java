package com.pelmevex.app74590.activity.Pai;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * RewardActivity stays plain (it opens and shows its title and extras: "data", the reward's target): its callers
 * (the short-video page's reward icon, the reward ranking's 我要打赏) tell whom and what it rewards, not the
 * amounts offered nor what it hands back, and the payment service answers unpaid.
 */
public class RewardActivity extends PlainScreenActivity {
}
