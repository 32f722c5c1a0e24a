/*
 * Copies ShareEntity.getLink() to the system clipboard as plain text labelled "link", then
 * confirms with a short toast. No share sheet opens; the clipboard copy is the whole share.
 */
package com.qianfanyun.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.entity.webview.ShareEntity;

/** Shares by the link: copies it to the clipboard. */
public class LinkShareHelper {
    public static void copyLink(Context context, ShareEntity shareEntity) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", shareEntity.getLink()));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
