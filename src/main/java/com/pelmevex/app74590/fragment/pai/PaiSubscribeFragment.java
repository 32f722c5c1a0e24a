/*
 * Switches between two child fragments with a two-tab TabLayout. onInit creates the tabs, adds
 * Pai24hActiveFragment to the container at once and registers on the application bus; the second
 * fragment is created only when its tab is first selected. Selecting a tab hides the other
 * fragment, shows or adds the chosen one, and records selectedIndex. scrollToTop uses
 * selectedIndex to forward the call to the visible child. A UserEvent returns the view to the
 * first tab.
 */
package com.pelmevex.app74590.fragment.pai;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseFragment;
import com.pelmevex.app74590.event.UserEvent;

/**
 * 订阅
 */
public class PaiSubscribeFragment extends BaseFragment {

    /**
     * Set at the start of onInit, because initTabs iterates it to build the tabs.
     */
    String[] tabTitles;
    @BindView(R.id.subscribe_tabLayout)
    TabLayout subscribe_tabLayout;

    Pai24hActiveFragment activeFragment24h;
    PaiTotalActiveFragment totalActiveFragment;
    FragmentManager fragmentManager;
    TabLayout.Tab currentTab;
    /**
     * Starts at 0, matching the tab selected and the fragment added in initTabs.
     */
    private int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paisubscribe;
    }

    @Override
    protected void onInit() {
        tabTitles = new String[]{getString(R.string.pai_tab_24h_active), getString(R.string.pai_tab_total_active)};
        initTabs();
        setupTabListener();
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            subscribe_tabLayout.addTab(subscribe_tabLayout.newTab().setText(tabTitles[i]));
        }
        // currentTab is set only here, to tab 0, so onEvent always selects the first tab.
        currentTab = subscribe_tabLayout.getTabAt(0);
        fragmentManager = getFragmentManager();
        activeFragment24h = new Pai24hActiveFragment();
        fragmentManager.beginTransaction()
                .add(R.id.fragment_participate_container, activeFragment24h)
                .commit();
        // Paired with the unregister in onDestroyView.
        MyApplication.getBus().register(this);
    }

    //监听事件是否选中，进入不同页面
    private void setupTabListener() {
        subscribe_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Tab 0 hides the second fragment if it exists and shows the first, which
                        // initTabs has already added.
                        if (totalActiveFragment != null) {
                            fragmentManager.beginTransaction().hide(totalActiveFragment).commit();
                        }
                        if (activeFragment24h == null) {
                            fragmentManager.beginTransaction()
                                    .add(R.id.fragment_participate_container, activeFragment24h)
                                    .commit();
                        } else {
                            fragmentManager.beginTransaction().show(activeFragment24h).commit();
                        }
                        selectedIndex = 0;
                        break;
                    case 1:
                        if (activeFragment24h != null) {
                            fragmentManager.beginTransaction().hide(activeFragment24h).commit();
                        }
                        // The second fragment is added on its first selection and afterwards only
                        // hidden and shown, so it is kept across tab switches.
                        if (totalActiveFragment == null) {
                            totalActiveFragment = new PaiTotalActiveFragment();
                            fragmentManager.beginTransaction()
                                    .add(R.id.fragment_participate_container, totalActiveFragment)
                                    .commit();
                        } else {
                            fragmentManager.beginTransaction().show(totalActiveFragment).commit();
                        }
                        selectedIndex = 1;
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UserEvent event) {
        // Selecting a tab that is already selected goes to onTabReselected, which does nothing, so
        // this only has an effect while the second tab is showing.
        currentTab.select();
    }

    @Override
    public void scrollToTop() {
        // The call is dropped if the selected child has not been created.
        if(selectedIndex == 0 && activeFragment24h != null) activeFragment24h.scrollToTop();
        else if(selectedIndex == 1 && totalActiveFragment != null ) totalActiveFragment.scrollToTop();
    }
}
