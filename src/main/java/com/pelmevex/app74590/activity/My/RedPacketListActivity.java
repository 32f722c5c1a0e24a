/*
 * Shows two list pages in a swipeable pager with a tab strip, plus an optional tip bar whose
 * button opens a web page. init inflates the layout, binds the views, enables slide-back and then
 * calls initView. initView builds the adapter, picks the starting tab from the "type" extra and
 * uses the "url" extra to decide whether the tip bar is shown. The inner adapter creates each page
 * fragment on first request and keeps it in a field for reuse. naveToActivity passes only a url,
 * so screens opened through it start on the first tab.
 */
package com.pelmevex.app74590.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.packet.RedPacketActivitiesFragment;
import com.pelmevex.app74590.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app74590.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app74590.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.StringUtil;

import listener.NoDoubleClickListener;

public class RedPacketListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;

    /**
     * Created in initView and shared with the pager; its cached fragments live as long as this
     * adapter.
     */
    public RedPacketPagerAdapter pagerAdapter;

    private void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // A missing intent or a missing "type" extra both give 0, which leaves the pager on the
        // first page.
        int targetTab = getIntent() != null ? getIntent().getIntExtra("type", 0) : 0;

        pagerAdapter = new RedPacketPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);

        // With only two pages, a limit of 2 keeps both pages attached at once, so switching tabs
        // does not tear either one down.
        vpContent.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpContent);
        // Any nonzero type selects the second page; for example type 1 and type 5 both open index
        // 1, since there is no third page.
        if (targetTab != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);

        // A null or empty url hides the tip bar and attaches no listener; otherwise the bar is
        // shown and its button opens the url.
        String url = getIntent().getStringExtra("url");
        if (StringUtil.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(final View v) {
                    Intent intent;
                    Bundle bundle;
                    bundle = new Bundle();
                    // The url captured from the intent is passed on under the same "url" key in
                    // the bundle given to SystemWebviewActivity.
                    bundle.putString("url", url);
                    // Built with the application context but started from this activity, so the
                    // new screen opens in the current task.
                    intent = new Intent(AppUtils.getContext(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    RedPacketListActivity.this.startActivity(intent);
                }
            });

        }
    }

    /**
     * Sets only the url extra, so the screen opens on the first tab and shows the tip bar whenever
     * url is non-empty.
     */
    public static void naveToActivity(Context context, String url) {
        Intent intent = new Intent(context, RedPacketListActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        // Binding must happen before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    public class RedPacketPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Page count and tab labels both come from this array, so its length fixes the pager at
         * two pages.
         */
        public String[] titles = new String[]{"活动红包", "现金红包"};
        /**
         * Cached page fragments, created on the first getItem call for their page and returned
         * again on later calls.
         */
        public RedPacketActivitiesFragment activitiesFragment;
        public RedPacketShareFragment shareFragment;


        public RedPacketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Index 1 gives the share fragment; every other index, in practice only 0, gives the
            // activities fragment.
            if (position != 1) {
                if (activitiesFragment == null) {
                    activitiesFragment = RedPacketActivitiesFragment.newInstance();
                }
                fragment = activitiesFragment;
            } else {
                if (shareFragment == null) {
                    shareFragment = RedPacketShareFragment.newInstance();
                }
                fragment = shareFragment;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes come from the pager, which asks only for positions below getCount, so this
            // never reads past the two titles.
            return titles[position];
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Any exception while restoring saved pager state is printed and not rethrown, so a
            // failed restore does not end the activity's start-up.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the superclass handles the page, the fragment is also removed through its own
            // fragment manager in a separate committed transaction.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

}
