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

    /** Opens the editor on the thread tid (editing it). */
    public static void navToActivityWithTid(Context context, int tid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    /** Opens the editor for a new thread in the board fid, with the link's ext and category sid. */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("ext", ext);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    /** Opens the editor for a new thread in the board fid with the files picked from the album. */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, java.util.List<com.qianfanyun.base.entity.photo.FileEntity> files) {
        Intent intent = new Intent(context, NewForumPublish2Activity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("file_count", files == null ? 0 : files.size());
        context.startActivity(intent);
    }
}
