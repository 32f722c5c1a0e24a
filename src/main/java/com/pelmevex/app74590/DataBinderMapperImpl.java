/*
 * Maps data-binding layout ids to binding objects. Only the activity_xiao_e_tong layout gets a
 * binding, built from its single root view. Every other lookup answers null, 0 or an empty list,
 * so this mapper pulls in no other module's mapper.
 */
package com.pelmevex.app74590;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.binding.ActivityXiaoETongBindingImpl;

import java.util.Collections;
import java.util.List;

/** The app's data-binding layouts and their binding classes (as the build tools would generate it). */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id falls through to null, so only this one layout can be bound through
        // a single view.
        if (layoutId == R.layout.activity_xiao_e_tong) {
            return new ActivityXiaoETongBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, so no layout is ever found by its tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
