package com.pelmevex.app74590.powerfusearch.activity;

import com.pelmevex.app74590.activity.Forum.ForumSearchActivity;

/**
 * The search of search style 2 (the powerfulsearch link, a board's search icon): as ForumSearchActivity,
 * the threads found by the keyword (the link's keyword searched at once), a row opening its thread.
 */
public class PowerfulSearchActivity extends ForumSearchActivity {
}
