package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * NewForumPublish2Activity (the newer thread editor) in its plainest working form: it opens and
 * shows its title and extras (the board's fid).
 */
public class NewForumPublish2Activity extends PlainScreenActivity {

    /** Opens the editor for a new thread in the board fid. */
    public static void navToActivityWithFid(Context context, int fid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("fid", fid);
        context.startActivity(intent);
    }
}
