/*
 * Turns the fifth module of the loaded skin config into a shop tab with a direct address, builds
 * the main tab activity, and checks that tapping the fifth tab loads that address in the tab's web
 * view with the title bar hidden. A second tap on the same tab must reload the page rather than
 * load it anew. tearDown reloads the config, so the edited module does not leak into later tests.
 */
package com.pelmevex.app74590.webviewlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shop and define tabs: the page of their address. */
@RunWith(RobolectricTestRunner.class)
public class SystemWebViewFragmentTest {

    @After
    public void tearDown() {
        ConfigProvider.reload(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shopTabShowsThePageOfItsAddressAndReloadsItWhenTappedAgain() {
        // Index 4 is the fifth module, which the test reaches through main_tab_4 and the fragment
        // tagged tab4.
        Module shop = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig().getLayout_setting().getModules().get(4);
        shop.setType("shop");
        shop.setDefine_direct_type(1);
        // A loopback address on port 1; the test only reads the URL the shadow web view records,
        // it never fetches the page.
        shop.setDefine_direct_url("http://127.0.0.1:1/wap/shop");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.main_tab_4).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        WebView page = tab.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:1/wap/shop", shadowOf(page).getLastLoadedUrl());
        // The title bar is checked through the parent view of tv_title.
        assertEquals(View.GONE, ((View) tab.findViewById(R.id.tv_title).getParent()).getVisibility());
        main.findViewById(R.id.main_tab_4).performClick();
        // The second tap on the already selected tab is counted by the shadow as exactly one
        // reload.
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
