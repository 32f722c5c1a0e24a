/*
 * Stores a picture path and a share entity passed to setData. show then builds a vertical layout
 * of the decoded picture and a title-and-link text, and displays it in a new Dialog. setData must
 * come first, because show reads the stored fields at the moment it runs.
 */
package com.pelmevex.app74590.wedgit.postview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.webview.ShareEntity;

/** The poster of a thread: its picture (a file) with the thread's title and link, shown in a dialog. */
public class NewSharePosterView {
    private String imagePath;
    private ShareEntity shareEntity;
    private boolean fixedAddress;
    private Dialog dialog;

    public void setData(String imagePath, ShareEntity shareEntity, boolean fixedAddress) {
        this.imagePath = imagePath;
        this.shareEntity = shareEntity;
        this.fixedAddress = fixedAddress;
    }

    public void show(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        // With no path the image view stays empty; a path that cannot be decoded gives a null
        // bitmap, which also shows nothing.
        if (imagePath != null) {
            image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
        root.addView(image);
        TextView text = new TextView(activity);
        // With no entity the text is empty; otherwise it shows the title and the link on two
        // lines.
        text.setText(shareEntity == null ? "" : shareEntity.getTitle() + "\n" + shareEntity.getLink());
        root.addView(text);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * Each show builds a new dialog and overwrites this field, so this returns the latest dialog,
     * or null before the first show.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
