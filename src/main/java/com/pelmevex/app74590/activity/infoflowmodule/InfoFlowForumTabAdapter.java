/*
 * Module adapter that shows one sticky row holding a tab strip built from a list of forum tabs.
 * Its single item is inflated per view holder, and the holder's constructor, not the bind step,
 * converts each ForumTabEntity's tab info into a TabItem. The constructor then hands that list and
 * the shared select listener to the tab layout. Because binding does nothing, the strip reflects
 * the tabs list as it was when the holder was created.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.CommonTabLayout;
import com.qianfanyun.base.entity.forum.ForumTabEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import tablayout.OnTabSelectListener;
import tablayout.TabEntity;

public class InfoFlowForumTabAdapter extends QfModuleAdapter<List<ForumTabEntity>, RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    public OnTabSelectListener tabSelectListener;
    public List<ForumTabEntity> tabs;

    public InfoFlowForumTabAdapter(Context context, OnTabSelectListener tabSelectListener, List<ForumTabEntity> tabs) {
        this.context = context;
        this.tabSelectListener = tabSelectListener;
        this.inflater = LayoutInflater.from(this.context);
        this.tabs = tabs;
    }

    @Override
    public int getItemCount() {
        // The whole module is one row: the tab strip.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Fixed view type returned for the only position.
        return 1013;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The tab data is filled in by the holder's constructor, so creating the holder is the
        // step that builds the strip.
        return new TabViewHolder(inflater.inflate(R.layout.item_info_flow_forum_tab, parent, false));

    }


    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {

    }

    @Override
    public List<ForumTabEntity> getModuleData() {
        // Returns the same list reference that the holder reads at construction.
        return tabs;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // StickyLayoutHelper keeps this row pinned to the top edge once the list scrolls past it.
        return new StickyLayoutHelper();
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {


        public CommonTabLayout tabLayout;

        public TabViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            // A null tabs list leaves the tab layout with no data and no select listener.
            if (tabs != null) {
                ArrayList<TabEntity> tabEntityList = new ArrayList<>();
                for (ForumTabEntity tabBean : tabs) {
                    // Only the title comes from the entity; both icon ids are passed as 0.
                    tabEntityList.add(new TabItem(tabBean.getTab_info(), 0, 0));
                }
                tabLayout.setTabData(tabEntityList);
                tabLayout.setOnTabSelectListener(tabSelectListener);
            }
        }
    }


    /**
     * Plain value holder that adapts a title and two icon ids to the tab library's TabEntity
     * interface.
     */
    public class TabItem implements TabEntity {

        public TabItem(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unSelectedIcon;
        }

        public String title;
        public int selectedIcon;
        public int unselectedIcon;

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }
}
