/*
 * Shows a one-row dialog whose row, once tapped, saves the image at the URL last given to
 * showForImage and then closes the dialog.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.qianfanyun.base.util.ImageSaveUtil;

/** What to do with an image pressed long in a page: save it. */
public class ImageActionDialog extends Dialog {
    private final TextView save;

    public ImageActionDialog(Context context) {
        super(context);
        save = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        save.setPadding(pad, pad, pad, pad);
        save.setText("保存图片");
        setContentView(save);
    }

    public void showForImage(final String url) {
        // Each call replaces the handler, so reusing the dialog for another image saves that one.
        save.setOnClickListener(v -> {
            ImageSaveUtil.saveImage(url, null);
            dismiss();
        });
        show();
    }
}
