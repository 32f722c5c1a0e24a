package com.pelmevex.app74590.activity.Forum;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * SelectTypeActivity (choosing a thread type before publishing to a board) in its plainest working
 * form: it opens and shows its title and extras (fname, fid).
 */
public class SelectTypeActivity extends PlainScreenActivity {
}
