package com.pelmevex.app74590.activity.publish.edit.video;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * NewPublishEditVideoActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class NewPublishEditVideoActivity extends PlainScreenActivity {
}
