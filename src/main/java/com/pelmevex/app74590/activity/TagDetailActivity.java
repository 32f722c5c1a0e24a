package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.activity.Pai.PaiTagActivity;

/** The tagFeed link's page: the topic's items, as PaiTagActivity shows them (its tag_id comes as "0" + the id). */
public class TagDetailActivity extends PaiTagActivity {
}
