package com.pelmevex.app74590.activity.circle;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * CircleMemberActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class CircleMemberActivity extends PlainScreenActivity {
}
