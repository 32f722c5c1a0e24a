package com.pelmevex.app74590;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelmevex.app74590.wedgit.HomeModuleFragmentFactory;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.util.NightModeUtil;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.List;

import config.DebugConfig;

/**
 * The main screen: the bottom tabs with one module fragment each.
 */
public class MainTabActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.main_tab_0, R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3, R.id.main_tab_4,
            R.id.main_tab_5, R.id.main_tab_6};
    private View shadow;
    private LinearLayout tabBar;
    private BaseHomeFragment[] fragments;
    private int currentTab = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        shadow = findViewById(R.id.v_tab_shadow);
        tabBar = findViewById(R.id.ll_main_tabs);
        applyNewMode(getIntent());
        endConflictRestart();
        buildTabs();
    }

    /** One tab per module of the skin config's layout (at most seven); the first one is shown. */
    private void buildTabs() {
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        int count = Math.min(modules.size(), TAB_IDS.length);
        fragments = new BaseHomeFragment[count];
        int shownTab = 0;
        for (int i = 0; i < count; i++) {
            // a recreated screen (colour mode, restart) gets back the tabs it had, and the one it showed
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored instanceof BaseHomeFragment) {
                fragments[i] = (BaseHomeFragment) restored;
                if (!restored.isHidden()) {
                    shownTab = i;
                }
            }
            TextView tab = new TextView(this);
            tab.setId(TAB_IDS[i]);
            tab.setGravity(Gravity.CENTER);
            // the shown tab in the theme's blue, the others grey
            tab.setTextColor(new android.content.res.ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF4C9EE8, 0xFF666666}));
            tab.setText(modules.get(i).getTab_name());
            final int index = i;
            tab.setOnClickListener(v -> switchTab(index));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (count > 0) {
            switchTab(shownTab);
        }
    }

    /** Shows the tab's fragment (built by HomeModuleFragmentFactory the first time); a tab without one stays unselected. */
    public void switchTab(int index) {
        if (index == currentTab) {
            if (fragments[index] != null) {
                fragments[index].refreshPage();
            }
            return;
        }
        if (fragments[index] == null) {
            fragments[index] = HomeModuleFragmentFactory.createModuleFragment(this, index);
            if (fragments[index] == null) {
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        Fragment shown = fragments[index];
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            transaction.add(R.id.fl_main_content, shown, "tab" + index);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
        currentTab = index;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyNewMode(intent);
        endConflictRestart();
        // ManagerAccountActivity restarts the screen after an account change: the tabs load again
        if (intent.getBooleanExtra("restart", false) && !intent.hasExtra("new_mode")) {
            recreate();
            return;
        }
        // the ccb_route link (CcbRouteUtils) names the tab by its position, counted from 1
        int tabType = intent.getIntExtra("tab_type", 0);
        if (tabType >= 1 && tabType <= fragments.length) {
            switchTab(tabType - 1);
        }
    }

    /** MyApplication.restartApp (the account signed in on another device) sends every resumed screen here until this one comes up. */
    private void endConflictRestart() {
        DebugConfig.setConflict(false);
    }

    /** A restart asked by the colour-mode screen (DarkThemeActivity) keeps and applies its new_mode. */
    private void applyNewMode(Intent intent) {
        if (intent.getBooleanExtra("restart", false) && intent.hasExtra("new_mode")) {
            NightModeUtil.setNightMode(intent.getIntExtra("new_mode", NightModeUtil.getNightMode()));
        }
    }

    /** Shows the line above the bottom tabs. */
    public void showshawdon() {
        shadow.setVisibility(View.VISIBLE);
    }
}
