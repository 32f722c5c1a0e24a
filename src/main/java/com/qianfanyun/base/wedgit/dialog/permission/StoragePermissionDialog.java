package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;
import android.widget.Button;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** Tells why the app asks for storage (what for) before the system asks; the caller attaches the buttons. */
public class StoragePermissionDialog extends Custom2btnDialog {
    private final String reason;

    public StoragePermissionDialog(Context context, String reason) {
        super(context);
        this.reason = reason;
    }

    @Override
    public void show() {
        getContentView().setText("需要存储权限，用于" + reason);
        getOkButton().setText("去授权");
        getCancelButton().setText("取消");
        super.show();
    }

    public Button getConfirmButton() {
        return getOkButton();
    }
}
