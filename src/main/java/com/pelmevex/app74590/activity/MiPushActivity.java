package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Stand-in for the push service's (Xiaomi push) landing screen, which the push SDK opens with a tapped
 * notification: an outside service. It shows its title and the extras it was given; while it is on top
 * MiniProgramHandler keeps a mini-program link for later (preferences "gominiprogram", "miniprogram").
 */
public class MiPushActivity extends PlainScreenActivity {
}
