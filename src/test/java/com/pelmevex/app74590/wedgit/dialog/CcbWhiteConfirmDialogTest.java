/*
 * Checks CcbWhiteConfirmDialog's privacy tick and agreement link on a Robolectric host. Two taps
 * on the tick turn getPrivacyChecked() on and then off, and each tap swaps the mipmap the tick
 * shows. A tap on the agreement text must start SystemWebviewActivity with the bundled agreement
 * page as its "url" extra.
 */
package com.pelmevex.app74590.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CcbWhiteConfirmDialogTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void privacyTickTogglesAndTheAgreementOpens() {
        CcbWhiteConfirmDialog dialog = new CcbWhiteConfirmDialog(host);
        dialog.show();
        ImageView tick = dialog.findViewById(R.id.imv_privacy);

        tick.performClick();
        assertTrue(dialog.getPrivacyChecked());
        // getCreatedFromResId() names the resource the tick's drawable was loaded from, so the
        // icon swap is checked without comparing bitmaps.
        assertEquals(R.mipmap.ic_privacy_selected, shadowOf(tick.getDrawable()).getCreatedFromResId());
        tick.performClick();
        assertEquals(false, dialog.getPrivacyChecked());
        assertEquals(R.mipmap.ic_privacy_noselected, shadowOf(tick.getDrawable()).getCreatedFromResId());

        dialog.findViewById(R.id.tv_agreement).performClick();
        // The test reads the started intent from the host's shadow, so the dialog must start the
        // page through the activity it was built with.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/ccbagreement.html", page.getStringExtra("url"));
    }
}
