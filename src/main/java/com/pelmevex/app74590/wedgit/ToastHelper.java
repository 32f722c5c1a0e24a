/*
 * Shows short, centered toasts with a custom layout and can cancel the latest one. The shared
 * instance keeps the toast from the last showToast call so that cancelToast can reach it.
 */
package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.R;

public class ToastHelper {

    public static ToastHelper sharedInstance;

    public static ToastHelper getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ToastHelper();
        }

        return sharedInstance;
    }

    /**
     * Each showToast replaces this reference, so only the most recent toast can be cancelled; it
     * is null until the first show.
     */
    public Toast pendingToast;

    /**
     * 取消Toast
     */
    public void cancelToast() {

        if (pendingToast != null) {
            pendingToast.cancel();
        }
    }

    /**
     * 显示Toast
     */
    public void showToast(Context context, String message) {

        View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast,
                null);
        TextView text = (TextView) layout.findViewById(R.id.mytoastTv);

        text.setText(message);
        // The toast is built on the application context, while the passed context is used only to
        // inflate the view.
        pendingToast = new Toast(context.getApplicationContext());

        pendingToast.setGravity(Gravity.CENTER, 0, 0);
        pendingToast.setDuration(Toast.LENGTH_SHORT);
        pendingToast.setView(layout);
        pendingToast.show();
    }
}
