package com.pelmevex.app74590.activity.Forum;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * ForumPublishSelectActivity (picks the board of a post; the pick goes on the app bus as a
 * ForumSelectEvent) in its plainest working form: it opens and shows its title and extras (fid, has_classify).
 */
public class ForumPublishSelectActivity extends PlainScreenActivity {
}
