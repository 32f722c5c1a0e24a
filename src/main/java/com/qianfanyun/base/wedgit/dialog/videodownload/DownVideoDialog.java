/*
 * A dialog whose single text line reports a download started by ImageSaveUtil from the stored
 * address. It shows the saved path on success and a failure text on error.
 */
package com.qianfanyun.base.wedgit.dialog.videodownload;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.util.ImageSaveUtil;

/** Downloads a video (by its address) into the app's pictures, showing how it goes. */
public class DownVideoDialog extends DialogFragment {
    private String url;
    private TextView state;

    public void show(FragmentManager fragmentManager, String url) {
        // The address is stored before showing because onCreateDialog reads it.
        this.url = url;
        show(fragmentManager, "down_video");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        state = new TextView(requireContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        state.setPadding(pad, pad, pad, pad);
        state.setText("正在下载...");
        // The download starts when the dialog is created, and its callbacks rewrite the same text
        // view.
        ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveCallback() {
            @Override
            public void onSuccess(String path) {
                state.setText("已保存到 " + path);
            }

            @Override
            public void onError(String msg) {
                state.setText("下载失败");
            }
        });
        // A button with a null listener just closes the dialog.
        return new AlertDialog.Builder(requireContext()).setView(state).setPositiveButton("确定", null).create();
    }
}
