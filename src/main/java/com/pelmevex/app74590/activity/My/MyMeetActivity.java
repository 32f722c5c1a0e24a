/*
 * Hosts the signed-in user's "meet" lists as swipeable tabs, with a status drop-down that can
 * filter every tab at once. init sends signed-out users to the login screen and stops there;
 * otherwise it binds the views and builds the pager. The pager adapter creates all page fragments
 * up front and hands each one the same fragmentListener. When a fragment reports a selection, the
 * listener shows the status row and lazily builds the popup, but only when the matchmaker switch
 * is 1. A status picked in the popup is pushed to every fragment in the adapter's list, and the
 * popupShowing flag keeps the arrow icon in step with the popup.
 */
package com.pelmevex.app74590.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.fragment.my.MyMeetFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.utilslibrary.StringUtil;

import id.UserSession;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import config.AppSettings;

public class MyMeetActivity extends BaseActivity {

    private QFSlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private TextView titleText;

    private MeetPagerAdapter pagerAdapter;
    private LinearLayout statusLayout;

    private TextView statusText;
    private ImageView statusArrow;
    /**
     * Built once by initPopup and reused afterwards; its item callback reaches into
     * pagerAdapter.fragments and viewPager, so both must exist by then.
     */
    private popup.StatusPopupWindow popupWindow;

    /**
     * Picks which branch togglePopup takes; the dismiss listener also resets it, so the flag stays
     * correct when the popup closes by an outside touch.
     */
    private boolean popupShowing = false;
    private LinearLayout matchmakerLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();

        // A signed-out user gets the login screen, and the method returns before bindViews and
        // setupContent, so no views, listeners or adapter are set up for this instance.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        bindViews();
        setupContent();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.vp_content);
        titleText = findViewById(R.id.tv_toolbar_title);
        statusLayout = findViewById(R.id.ll_status_my_meet);
        statusText = findViewById(R.id.tv_status_my_meet);
        statusArrow = findViewById(R.id.iv_status_my_meet);
        matchmakerLayout = findViewById(R.id.fl_matchmaker_meet);
        matchmakerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The status row and its arrow both toggle the same popup, so a tap on either one opens or
        // closes it.
        statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup();
            }
        });
        statusArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePopup();
            }
        });
    }

    /**
     * popupWindow is created only by initPopup, which runs from onSelected when the matchmaker
     * switch is 1. Toggling assumes that has already happened. The flag is cleared whenever the
     * popup is dismissed.
     */
    private void togglePopup() {
        if (popupShowing) {
            popupShowing = false;
            // dismiss also fires the listener set in initPopup, which clears the flag and resets
            // the arrow a second time; the effect is the same either way.
            popupWindow.dismiss();
            statusArrow.setImageResource(R.mipmap.ic_forum_drop_down);
        } else {
            popupShowing = true;
            statusArrow.setImageResource(R.mipmap.ic_forum_drop_up);
            popupWindow.showAsDropDown(statusLayout);
        }
    }

    private void setupContent() {
        setBaseBackToolbar(toolbar, "我的邂逅");
        setUniversalTitle(titleText);

        // The adapter's constructor builds the fragments with fragmentListener, which is a field
        // initializer, so it is already set when this runs.
        pagerAdapter = new MeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);

        tabLayout.setViewPager(viewPager);

        if (getIntent() != null) {
            String typestr = getIntent().getStringExtra("type");
            // An empty or absent "type" extra becomes "2". Only 0 and 3 choose a page: 0 opens
            // index 2, which holds the type-0 fragment, 3 opens index 3, and any other value, 1
            // and 2 included, opens index 0.
            int type = Integer.valueOf(StringUtil.isEmpty(typestr) ? "2" : typestr);
            if (type == 0) {
                viewPager.setCurrentItem(2);
            } else if (type == 3) {
                viewPager.setCurrentItem(3);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * Holds its own fixed list of fragments, so getItem hands back the same instances rather than
     * creating new ones, and the popup callback can reach them by index.
     */
    private class MeetPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are read by position, so their order must match the fragment order below; four
         * titles are defined while the list holds three or four fragments.
         */
        private String[] pageTitles = {mContext.getString(R.string.like_each_other), mContext.getString(R.string.my_like), mContext.getString(R.string.like_me), mContext.getString(R.string.special_remind)};
        private ArrayList<Fragment> fragments = new ArrayList<>();

        MeetPagerAdapter(FragmentManager fm) {
            super(fm);
            // Fragment order by index: 0 gets type 2, 1 gets type 1, 2 gets type 0 and, when
            // enabled, 3 gets type 3.
            Bundle mylikeData = new Bundle();
            mylikeData.putInt("type", 2);
            fragments.add(MyMeetFragment.newInstance(mylikeData, fragmentListener));
            Bundle likeData = new Bundle();
            likeData.putInt("type", 1);
            fragments.add(MyMeetFragment.newInstance(likeData, fragmentListener));
            Bundle reLikeData = new Bundle();
            reLikeData.putInt("type", 0);
            fragments.add(MyMeetFragment.newInstance(reLikeData, fragmentListener));
            // The fourth page exists only when the matchmaker switch is 1, and because getCount
            // returns the list size, the tab bar then shows 3 or 4 tabs.
            if (AppSettings.getInstance().getMatchmakerSwitch()==1){
                Bundle matchmakerMeetData = new Bundle();
                matchmakerMeetData.putInt("type", 3);
                fragments.add(MyMeetFragment.newInstance(matchmakerMeetData, fragmentListener));
            }
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return fragments.get(1);
                case 2:
                    return fragments.get(2);
                case 3:
                    return fragments.get(3);
                case 0:
                default:
                    return fragments.get(0);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the base class handles the page, the fragment is also removed from its manager
            // in a separate transaction. The instance stays in the list, so getItem can return it
            // again later.
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentManager fragmentManager = fragment.getFragmentManager();
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    /**
     * One listener shared by every page fragment; each fragment calls onSelected with an item
     * index that the popup uses as its selection.
     */
    private MyMeetFragment.MeetFragmentListener fragmentListener = new MyMeetFragment.MeetFragmentListener() {
        @Override
        public void onSelected(int currentItem) {
            // The switch is read again on every call, so the status row hides whenever the setting
            // is not 1.
            if (AppSettings.getInstance().getMatchmakerSwitch() == 1) {
                statusLayout.setVisibility(View.VISIBLE);
                // Must run before the popupWindow calls below, because on the first call it is
                // what creates the popup.
                initPopup();
                statusText.setText(getString(R.string.like_time));
                popupWindow.setType(3);
                popupWindow.setSelection(currentItem);
            } else {
                statusLayout.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void initPopup() {
        if (popupWindow == null) {
            // Created only on the first call; later calls skip straight to setting the dismiss
            // listener.
            popupWindow = new popup.StatusPopupWindow(this.mContext, new Function2<String, Integer, Unit>() {
                @Override
                public Unit invoke(String s, Integer integer) {
                    // s is the label to show and integer is the status passed to the fragments.
                    statusText.setText(s);
                    popupWindow.dismiss();
                    ((MyMeetFragment) pagerAdapter.fragments.get(viewPager.getCurrentItem())).setStatus(integer);
                    for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                        if (i != viewPager.getCurrentItem()) {
                            ((MyMeetFragment) pagerAdapter.fragments.get(i)).setStatus(integer);
                        }
                    }
                    return null;
                }
            });

        }
        // Set on every initPopup call, replacing the previous listener with an equivalent one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupShowing = false;
                statusArrow.setImageResource(R.mipmap.ic_forum_drop_down);
            }
        });
    }
}
