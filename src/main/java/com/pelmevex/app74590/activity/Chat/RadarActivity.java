package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * RadarActivity stays plain (it opens and shows its title and extras): the feed home's entry (PaiFragment) passes
 * nothing and reads nothing back.
 */
public class RadarActivity extends PlainScreenActivity {
}
