package com.pelmevex.app74590.activity.video;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * RecordVideoActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class RecordVideoActivity extends PlainScreenActivity {
}
