/*
 * Builds X5WebviewActivity from intent extras alone, with no server, and checks that it shows the
 * given title, loads the given URL and shows or hides the share icon as the caller asks. Only the
 * URL the shadow recorded is checked, so nothing is fetched from port 1. Clicking close must
 * finish the screen.
 */
package com.pelmevex.app74590.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.webviewlibrary.X5WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The X5 web page screen: it loads the page of its "url" under its title; share can be hidden. */
@RunWith(RobolectricTestRunner.class)
public class WebviewScreenTest {

    @Test
    public void opensThePageUnderItsTitleAndCloses() {
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:1/wap/help").putExtra("title", "Help");
        X5WebviewActivity screen = Robolectric.buildActivity(X5WebviewActivity.class, intent).setup().get();
        assertEquals("Help", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        WebView page = (WebView) ((FrameLayout) screen.findViewById(R.id.web_layout)).getChildAt(0);
        assertEquals("http://127.0.0.1:1/wap/help", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.icon_share).getVisibility());
        screen.findViewById(R.id.imv_close).performClick();
        // The close icon finishes the activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareIsHiddenWhenTheCallerSaysSo() {
        // With `hide_share` true the share icon is GONE; no title is given here.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1:1/x").putExtra("hide_share", true);
        X5WebviewActivity screen = Robolectric.buildActivity(X5WebviewActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.icon_share).getVisibility());
    }
}
