/*
 * Builds a themed dialog of three stacked buttons: camera, album and cancel. Only cancel has a
 * handler, which dismisses the dialog. The camera and album buttons are exposed through getters
 * and do not close the dialog themselves, so the handlers the caller attaches must dismiss it if
 * it should go away.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app74590.R;

/** Where a photo comes from: the camera or the album; the caller attaches the buttons' handlers. */
public class PhotoSourceDialog extends Dialog {
    private final Button cameraButton;
    private final Button albumButton;

    public PhotoSourceDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        cameraButton = new Button(activity);
        cameraButton.setText(R.string.person_photo_camera);
        albumButton = new Button(activity);
        albumButton.setText(R.string.person_photo_album);
        Button cancel = new Button(activity);
        // Reuses the cancel string resource of the person confirm dialogs.
        cancel.setText(R.string.person_confirm_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cameraButton);
        layout.addView(albumButton);
        layout.addView(cancel);
        setContentView(layout);
    }

    public Button getCameraButton() {
        return cameraButton;
    }

    public Button getAlbumButton() {
        return albumButton;
    }
}
