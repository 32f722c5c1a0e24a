package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * JoinGroupConfirmActivity in its plainest working form (it opens and shows its title and the group's gid);
 * its area fills it in.
 */
public class JoinGroupConfirmActivity extends PlainScreenActivity {
}
