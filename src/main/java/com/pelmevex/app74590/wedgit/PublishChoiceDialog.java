/*
 * Inflates a three-row layout pinned to the bottom of the screen at full width, and both the
 * cancel row and a touch outside dismiss it. The video and post rows do nothing until
 * setOnChoiceClickListener gives them listeners.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app74590.R;

/** The feed's publish choice: record a video, or write a post; cancel closes it. */
public class PublishChoiceDialog extends Dialog {
    private final TextView video;
    private final TextView post;

    public PublishChoiceDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_publish_choice);
        video = findViewById(R.id.tv_publish_video);
        post = findViewById(R.id.tv_publish_post);
        findViewById(R.id.tv_publish_cancel).setOnClickListener(v -> dismiss());
        // Full width with a wrap-content height makes the dialog a sheet along the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    /** The first listener runs on "video", the second on "post". */
    public void setOnChoiceClickListener(View.OnClickListener videoListener, View.OnClickListener postListener) {
        // These listeners do not dismiss the dialog themselves, so closing after a choice is up to
        // them.
        video.setOnClickListener(videoListener);
        post.setOnClickListener(postListener);
    }
}
