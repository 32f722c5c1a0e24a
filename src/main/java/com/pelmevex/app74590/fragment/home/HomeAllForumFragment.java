/*
 * Puts the all-boards list into a home tab. The tab name replaces the layout's title only when a
 * module is given, and the frame receives the list fragment once. A repeat tap on the tab does not
 * touch the child directly: it posts a reload event on the shared application bus.
 */
package com.pelmevex.app74590.fragment.home;

import android.widget.TextView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.event.forum.ReloadEvent;
import com.pelmevex.app74590.fragment.forum.ForumLatestReplyFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The all_forum tab: all the boards (ForumLatestReplyFragment, forum/plates), a row opening its board;
 * tapping the tab again reloads them.
 */
public class HomeAllForumFragment extends BaseHomeFragment {

    @Override
    public int getLayoutId() {
        return R.layout.activity_forum_all;
    }

    @Override
    public void initModule(Module module) {
        TextView title = rootView.findViewById(R.id.tv_title);
        title.setText(R.string.forum_all_title);
        if (module != null) {
            setPageTitle(title, module.getTab_name());
        }
        // Adding only when the frame is empty keeps a single list. A restored child fragment, or a
        // second call to initModule, would otherwise stack another list in the same frame.
        if (getChildFragmentManager().findFragmentById(R.id.fl_forum_all) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_forum_all, new ForumLatestReplyFragment()).commit();
        }
    }

    @Override
    public void loadLazyData() {
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void refreshPage() {
        // The request goes through the bus with the key "hits", so any subscriber to ReloadEvent
        // receives it, not just this tab's child.
        MyApplication.getBus().post(new ReloadEvent("hits"));
    }
}
