/*
 * Builds the info-flow list from server modules. Each ModuleItemEntity is turned into a module
 * adapter by addExtraSingleData according to its type, and the resulting adapters collect in
 * getAdapters(). addData, setData and the clean methods change that list, and every change ends in
 * refresh. refresh hands the list to setQfAdapters with a paging footer added at the end. Callers
 * drive the footer through setFooterState, and deleteUserWithId drops a user from the follow
 * modules.
 */
package com.pelmevex.app74590.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowForumTabAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowPayVideoAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowRecommendVideoAdapter;
import com.pelmevex.app74590.activity.infoflowmodule.InfoFlowThreadAdapter;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowThreadEntity;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.entity.forum.ForumTabEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.List;

import delegate.ModuleDelegateAdapter;
import tablayout.OnTabSelectListener;

/**
 * The list of the home info flow: one adapter per module of the reply (threads, the sticky board
 * tabs, users to follow, paid and recommended videos), then a footer telling the paging state.
 */
public class InfoFlowDelegateAdapter extends ModuleDelegateAdapter {

    /**
     * These values are matched against ModuleItemEntity.getType(); a type with no constant here
     * adds no adapter.
     */
    public static final int MODULE_THREAD = 1;
    public static final int MODULE_FORUM_TAB = 2;
    public static final int MODULE_FOLLOW = 3;
    public static final int MODULE_PAY_VIDEO = 128;
    public static final int MODULE_RECOMMEND_VIDEO = 220;

    /** The footer; state 3 also reads as failed. */
    private final FooterModuleAdapter footerAdapter = new FooterModuleAdapter() {
        // Adds state 3 to the footer mapping; every other state uses the base text.
        @Override
        int textOf(int state) {
            return state == 3 ? R.string.forum_footer_failed : super.textOf(state);
        }
    };
    /**
     * Defaults to true. Subclasses that show no paging switch it off in their constructors.
     */
    private boolean showFoot = true;

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {
        switch (entity.getType()) {
            case MODULE_THREAD:
                // If the entity's data cannot be converted, nothing is added, so that module does
                // not appear.
                InfoFlowThreadEntity thread = getInfoFlowEntity(entity.getData(), InfoFlowThreadEntity.class);
                if (thread != null) {
                    list.add(new InfoFlowThreadAdapter(mContext, thread));
                }
                break;
            case MODULE_FORUM_TAB:
                // The data is turned back into JSON and parsed as a list of ForumTabEntity. The
                // resulting list is captured by the listener below.
                final List<ForumTabEntity> tabs = JSON.parseArray(JSON.toJSONString(entity.getData()), ForumTabEntity.class);
                list.add(new InfoFlowForumTabAdapter(mContext, new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // The tab position indexes the same list that was passed to the tab
                        // adapter, so each tab opens its own direct link.
                        AppUtils.openUrl(mContext, tabs.get(position).getDirect(), false);
                    }

                    @Override
                    public void onTabReselect(int position) {
                        // Tapping the tab that is already selected opens its link again.
                        onTabSelect(position);
                    }
                }, tabs));
                break;
            case MODULE_FOLLOW:
                InfoFollowEntity follow = getInfoFlowEntity(entity.getData(), InfoFollowEntity.class);
                // The follow module needs a FragmentManager, so it is dropped when the context is
                // not a FragmentActivity. This adapter is passed along as the
                // ModuleDelegateAdapter.
                if (follow != null && mContext instanceof FragmentActivity) {
                    list.add(new InfoFlowFollowAdapter(mContext, follow, ((FragmentActivity) mContext).getSupportFragmentManager(), getRecycledViewPool(), this));
                }
                break;
            case MODULE_PAY_VIDEO:
                InfoFlowVideoEntity video = getInfoFlowEntity(entity.getData(), InfoFlowVideoEntity.class);
                if (video != null) {
                    list.add(new InfoFlowPayVideoAdapter(mContext, video));
                }
                break;
            case MODULE_RECOMMEND_VIDEO:
                InfoFlowRecomendVideoEntity recommend = getInfoFlowEntity(entity.getData(), InfoFlowRecomendVideoEntity.class);
                if (recommend != null) {
                    list.add(new InfoFlowRecommendVideoAdapter(mContext, recommend));
                }
                break;
            default:
                break;
        }
    }

    /** Adds the head and feed modules of a reply after the ones shown. */
    public void addData(ModuleDataEntity.DataEntity data) {
        // Head modules are added before feed modules, and both come after the modules already
        // shown.
        if (data.getHead() != null) {
            for (ModuleItemEntity item : data.getHead()) {
                addSingleData(item);
            }
        }
        if (data.getFeed() != null) {
            for (ModuleItemEntity item : data.getFeed()) {
                addSingleData(item);
            }
        }
        // One refresh after the whole reply avoids a notify for each item.
        refresh();
    }

    /** Shows the modules of a reply in place of the ones shown. */
    public void setData(ModuleDataEntity.DataEntity data) {
        // Clearing first makes addData start from an empty list, so the reply replaces what was
        // shown.
        getAdapters().clear();
        addData(data);
    }

    public void cleanDataWithNotify() {
        getAdapters().clear();
        refresh();
    }

    /** Shows modules (the head of a board, ...) without reply paging. */
    public void addData(List<ModuleItemEntity> items) {
        // A null list adds nothing but still refreshes.
        if (items != null) {
            for (ModuleItemEntity item : items) {
                addSingleData(item);
            }
        }
        refresh();
    }

    public void cleanData() {
        cleanDataWithNotify();
    }

    @Override
    public void deleteUserWithId(int uid) {
        // Each follow module removes the user itself. Only a module whose removeUser reports a
        // change is notified; the other modules are left as they are.
        for (QfModuleAdapter adapter : findAdaptersByType(InfoFlowFollowAdapter.class)) {
            InfoFollowEntity entity = ((InfoFlowFollowAdapter) adapter).getData();
            if (entity != null && entity.removeUser(uid)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** The list shows no ad views; nothing to release. */
    public void destoryNativeExpressADView() {
    }

    /**
     * The refresh makes the footer appear or disappear at once.
     */
    public void setShowFoot(boolean showFoot) {
        this.showFoot = showFoot;
        refresh();
    }

    public int getFooterState() {
        return footerAdapter.state;
    }

    public void setFooterState(int state) {
        // Only the footer is notified, so the module rows are not rebound.
        footerAdapter.state = state;
        footerAdapter.notifyDataSetChanged();
    }

    private void refresh() {
        // The copy keeps the footer out of getAdapters(), so clearing and adding never see it.
        List<QfModuleAdapter> shown = new ArrayList<>(getAdapters());
        // An empty list gets no footer. After cleanDataWithNotify, for example, nothing is shown
        // at all.
        if (showFoot && !shown.isEmpty()) {
            shown.add(footerAdapter);
        }
        setQfAdapters(shown);
        notifyDataSetChanged();
    }
}
