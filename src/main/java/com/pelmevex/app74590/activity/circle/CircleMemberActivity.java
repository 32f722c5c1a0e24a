package com.pelmevex.app74590.activity.circle;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * CircleMemberActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class CircleMemberActivity extends PlainScreenActivity {
}
