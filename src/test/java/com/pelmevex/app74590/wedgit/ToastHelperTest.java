/*
 * Shows a toast through the shared ToastHelper on the application context and reads it back as
 * Robolectric's latest recorded toast, checking that its view carries the message in mytoastTv and
 * that the toast is centred. getView has to return a view here, so the helper has to set its own
 * layout on the toast.
 */
package com.pelmevex.app74590.wedgit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;


import com.pelmevex.app74590.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The build's wiring: the manifest, R and a layout of the app load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {
    @Test
    public void showsTheMessageInTheAppsToastLayout() {
        // The application context suffices; no activity is built.
        Context context = RuntimeEnvironment.getApplication();
        ToastHelper.getSharedInstance().showToast(context, "saved");

        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView().findViewById(R.id.mytoastTv);
        assertEquals("saved", text.getText().toString());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }
}
