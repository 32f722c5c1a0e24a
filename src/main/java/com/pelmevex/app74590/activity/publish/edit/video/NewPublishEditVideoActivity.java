package com.pelmevex.app74590.activity.publish.edit.video;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * NewPublishEditVideoActivity stays plain (it opens and shows its title and extras): only the router's class map
 * (MyApplication) names it.
 */
public class NewPublishEditVideoActivity extends PlainScreenActivity {
}
