package com.qianfan.module_delegate_adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The list of an info-flow page: one module adapter per module of the server's reply, laid out by
 * vlayout. Subclasses turn a module into its adapter in addExtraSingleData.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    public Context mContext;
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final List<QfModuleAdapter> qfAdapters = new ArrayList<>();

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.mContext = context;
        this.recycledViewPool = viewPool;
    }

    /** Converts a module's data (parsed JSON, or the entity itself) into the given entity class. */
    public static <T> T getInfoFlowEntity(Object data, Class<T> classOfT) {
        if (data == null) {
            return null;
        }
        if (classOfT.isInstance(data)) {
            return classOfT.cast(data);
        }
        if (data instanceof JSONObject) {
            return ((JSONObject) data).toJavaObject(classOfT);
        }
        return JSON.parseObject(JSON.toJSONString(data), classOfT);
    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    public List<QfModuleAdapter> getAdapters() {
        return qfAdapters;
    }

    /** Adds the adapter of one module to the list of adapters (shown after setQfAdapters). */
    public void addSingleData(ModuleItemEntity entity) {
        if (entity != null) {
            addExtraSingleData(qfAdapters, entity);
        }
    }

    /** Turns one module into its adapter(s), added to list. */
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {
    }

    /** Shows the given module adapters, in order. */
    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        List<DelegateAdapter.Adapter> list = new ArrayList<>();
        list.addAll(adapters);
        setAdapters(list);
    }

    /** The module adapters of the type, as the list the caller asks for. */
    @SuppressWarnings("unchecked")
    public <T extends QfModuleAdapter> List<T> findAdaptersByType(Class<?> type) {
        List<T> found = new ArrayList<>();
        for (QfModuleAdapter adapter : qfAdapters) {
            if (type.isInstance(adapter)) {
                found.add((T) adapter);
            }
        }
        return found;
    }

    public void removeQfAdapter(QfModuleAdapter adapter) {
        Iterator<QfModuleAdapter> it = qfAdapters.iterator();
        while (it.hasNext()) {
            if (it.next() == adapter) {
                it.remove();
            }
        }
        removeAdapter(adapter);
    }

    /** Told when the list's footer (load more / failed / no more) is tapped. */
    public interface OnFooterClickListener {
        void onFooterClick(int state);
    }
}
