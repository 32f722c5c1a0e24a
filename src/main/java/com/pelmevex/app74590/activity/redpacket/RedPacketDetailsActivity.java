package com.pelmevex.app74590.activity.redpacket;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * RedPacketDetailsActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class RedPacketDetailsActivity extends PlainScreenActivity {
}
