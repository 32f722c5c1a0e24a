package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.wangjing.utilslibrary.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Copies a text to the clipboard under a label, then runs the caller's follow-up. */
public class ClipboardUtil {
    public static final ClipboardUtil INSTANCE = new ClipboardUtil();

    public void copy(String label, String text, Function0<Unit> done) {
        ClipboardManager clipboard = (ClipboardManager) AppUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        if (done != null) {
            done.invoke();
        }
    }
}
