/*
 * Builds a delegate-adapter list for a dating home page from a DataEntity. bindData drops the
 * existing sub-adapters, stores ext, passes each module of the top list to addSingleData, then
 * adds a synthetic type-0 module carrying ext. addExtraSingleData turns type 154 into a header
 * adapter and type 0 into an info adapter. The two share state through fields: ext must be set
 * before modules are added, and the info adapter receives whatever headerEntity the most recent
 * type-154 module left, or null if none was handled.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.my.CompanyActivityEntity.DataEntity;
import com.pelmevex.app74590.entity.home.DatingHomeHeaderEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity.ExtItemEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {

    public ExtItemEntity ext;
    public DatingHomeHeaderEntity headerEntity;
    public DatingHomeHeaderEntity topHeaderEntity;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {
        // Type 0 becomes the info section only when ext is non-null; other types add nothing here.
        switch (entity.getType()) {
            case 0:
                if (null != ext) {
                    list.add(new DatingHomeInfoAdapter(mContext, ext, headerEntity, getRecycledViewPool()));
                }
                break;
            case 154:
                // Kept in the field so the later type-0 info adapter can be built with the same
                // header.
                headerEntity = getInfoFlowEntity(entity.getData(), DatingHomeHeaderEntity.class);
                if (null != headerEntity) {
                    // Lets the shared pool keep up to 10 recycled views of view type 1048 before
                    // the header adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1048, 10);
                    list.add(new DatingHomeHeaderAdapter(mContext, headerEntity, ext, getRecycledViewPool()));
                }
                break;
            default:
                break;
        }
    }

    public void bindData(DataEntity dataEntity) {
        // Dropping the old sub-adapters first makes every bind a full rebuild rather than an
        // append.
        getAdapters().clear();
        ext = dataEntity.getExt();
        List<ModuleItemEntity> top = dataEntity.getTop();
        if (null != top) {
            // Parsed from the first top module only, whatever its type, and this is what
            // getTopHeaderEntity returns.
            topHeaderEntity = getInfoFlowEntity(top.get(0).getData(), DatingHomeHeaderEntity.class);
            for (int i = 0; i < top.size(); i++) {
                addSingleData(top.get(i));
            }
        }
        dataEntity.getHead();
        // Added after the top modules, so the info section, when ext is present, comes after them.
        ModuleItemEntity infoItemEntity = new ModuleItemEntity();
        infoItemEntity.setData(ext);
        infoItemEntity.setType(0);
        addSingleData(infoItemEntity);
        // Hands the rebuilt list to the base class before the full refresh.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeaderEntity() {
        return topHeaderEntity;
    }
}
