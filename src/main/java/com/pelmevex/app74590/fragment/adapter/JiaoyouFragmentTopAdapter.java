/*
 * Builds the dating page's top module adapters, and for a module of type 2108 also adds a
 * JiaoyouFragmentNoticeAdapter showing the announcement. It adds nothing when the
 * "show_meet_notice" preference is false or the announcement cannot be parsed. removeNoticeAdapter
 * takes that notice back out of the delegate adapter.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app74590.entity.home.DatingAnnouncementEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import preference.PreferenceHelper;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool mPool, VirtualLayoutManager mVLayoutManager) {
        super(context, mPool, mVLayoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> singeAdapters, ModuleItemEntity moduleItemEntity) {
        // The preference defaults to true, so the notice is added until something stores false.
        if (PreferenceHelper.getInstance().getBoolean("show_meet_notice", true)) {
            if (moduleItemEntity.getType() == 2108) {
                DatingAnnouncementEntity datingAnnouncementEntity = getInfoFlowEntity(moduleItemEntity.getData(), DatingAnnouncementEntity.class);
                if (datingAnnouncementEntity != null) {
                    JiaoyouFragmentNoticeAdapter noticeAdapter = new JiaoyouFragmentNoticeAdapter(mContext, datingAnnouncementEntity);
                    singeAdapters.add(noticeAdapter);
                }
            }
        }
    }

    public void removeNoticeAdapter(){
        List<QfModuleAdapter> jiaoyouFragmentNoticeAdapter = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        // Removes only the first notice adapter found, and does nothing when none is present.
        if(jiaoyouFragmentNoticeAdapter!=null&&jiaoyouFragmentNoticeAdapter.size()>0) removeQfAdapter(jiaoyouFragmentNoticeAdapter.get(0));
    }
}
