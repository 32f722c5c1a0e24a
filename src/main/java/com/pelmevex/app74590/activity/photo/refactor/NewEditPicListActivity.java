package com.pelmevex.app74590.activity.photo.refactor;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * NewEditPicListActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class NewEditPicListActivity extends PlainScreenActivity {
}
