package com.pelmevex.app74590.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.util.ImageSaveUtil;

/**
 * The photo dialog of a web page: for a file the page asks for, the picked photo (none when the dialog is
 * left); for an image pressed long in the page, saving it.
 */
public class PhotoDialog extends Dialog {
    /** The request code of the pick-image entry's picker, whose result the activity hands to {@link #onPickResult}. */
    public static final int REQUEST_CODE_PICK = 622;
    private ValueCallback<Uri[]> filePathCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> x5FilePathCallback;
    private String tid;
    private String callbackName;
    private int type;
    private String imageUrl;
    private final TextView action;
    private final Context owner;
    private boolean picking;

    public PhotoDialog(Context context) {
        super(context);
        owner = context;
        LinearLayout root = new LinearLayout(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        action = new TextView(context);
        root.addView(action);
        setContentView(root);
        setOnDismissListener(d -> {
            if (!picking) {
                answer(null);
            }
        });
    }

    public void setFilePathCallback(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        this.filePathCallback = callback;
        this.imageUrl = null;
        action.setText("选择图片");
        action.setOnClickListener(v -> pick());
    }

    public void setX5FilePathCallback(com.tencent.smtt.sdk.ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        this.x5FilePathCallback = callback;
        this.imageUrl = null;
        action.setText("选择图片");
        action.setOnClickListener(v -> pick());
    }

    private void pick() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (pick.resolveActivity(getContext().getPackageManager()) != null) {
            picking = true;
            ((Activity) owner).startActivityForResult(pick, REQUEST_CODE_PICK);
        }
        dismiss();
    }

    /** The picker's result: the page's file request gets the picked photo (nothing when none was picked). */
    public void onPickResult(int resultCode, Intent data) {
        picking = false;
        answer(resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
    }

    /** The legacy thread page's choice for a file the page asks for: take a photo, pick one, or neither. */
    public interface OnItemClickListener {
        void onCameraClick(View v);

        void onAlbumClick(View v);

        void onCancelClick(View v);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        LinearLayout root = (LinearLayout) action.getParent();
        root.setOrientation(LinearLayout.VERTICAL);
        action.setText("拍照");
        action.setOnClickListener(listener::onCameraClick);
        TextView album = new TextView(getContext());
        album.setText("从相册选择");
        album.setOnClickListener(listener::onAlbumClick);
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setOnClickListener(listener::onCancelClick);
        root.addView(album);
        root.addView(cancel);
    }

    /** The thread (tid) and the page's callback the long-pressed image belongs to. */
    public void setData(String tid, String callbackName, int type) {
        this.tid = tid;
        this.callbackName = callbackName;
        this.type = type;
    }

    /** Offers to save the long-pressed image. */
    public void showImage(String url) {
        this.imageUrl = url;
        action.setText("保存图片");
        action.setOnClickListener(v -> {
            ImageSaveUtil.saveImage(imageUrl, null);
            dismiss();
        });
        show();
    }

    /** A file request is answered once: with nothing when no photo was picked. */
    private void answer(Uri[] uris) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
            filePathCallback = null;
        }
        if (x5FilePathCallback != null) {
            x5FilePathCallback.onReceiveValue(uris);
            x5FilePathCallback = null;
        }
    }
}
