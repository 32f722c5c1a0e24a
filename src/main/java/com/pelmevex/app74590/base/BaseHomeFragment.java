/*
 * Base for home-screen fragments that carry a skin Module configuration, color the title bar from
 * it, and show the module's floating entry. onActivityCreated first runs the lazy-load base, then
 * retains the instance and paints the bar. It next shows the module float entrance for fragments
 * other than the home and channel fragments, and finally hands the module to subclasses through
 * onModuleBound. releaseGdtViews detaches ad views held by ad adapters inside a delegate adapter.
 */
package com.pelmevex.app74590.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.pelmevex.app74590.fragment.HomeFragment;
import com.pelmevex.app74590.fragment.channel.ChannelFragment;
import com.qianfan.module.adapter.gdt.InfoFlowGdtAdapter;
import com.qianfanyun.base.util.ThemeUtils;
import com.qianfanyun.base.util.ViewUtils;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

import floatentrance.FloatEntranceHelper;

public abstract class BaseHomeFragment extends BaseLazyFragment {
    public Module module;

    public abstract void setupView();

    public abstract void onModuleBound(Module module);

    public Module getModule() {
        return module;
    }

    /**
     * setModule must be called before onActivityCreated for the bar color and float entrance to
     * use the module; a null module skips bar styling.
     */
    public void setModule(Module module) {
        this.module = module;
    }

    /**
     * Only ad views that still have a parent are detached and forgotten; a parentless view stays
     * referenced by its entity.
     */
    public void releaseGdtViews(BaseQfDelegateAdapter delegateAdapter) {
        if (delegateAdapter != null && delegateAdapter.getAdapters() != null) {
            for (int i = 0; i < delegateAdapter.getAdapters().size(); i++) {
                if (delegateAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                    InfoFlowGdtAdapter manager = (InfoFlowGdtAdapter) delegateAdapter.getAdapters().get(i);
                    if (manager != null && manager.getEntity() != null && manager.getEntity().getViewGroup() != null) {
                        ViewGroup viewGroup = manager.getEntity().getViewGroup();
                        if (viewGroup != null) {
                            if (ViewUtils.hasParent(viewGroup)) {
                                ViewUtils.removeFromParent(viewGroup);
                                manager.getEntity().setViewGroup(null);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public abstract void scrollToTop();

    @Override
    public abstract void refreshData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps fields such as module across configuration changes.
        setRetainInstance(true);
        applyBarBackground();
        // HomeFragment and ChannelFragment skip the module-level float entrance here.
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)) {
            FloatEntranceHelper.showModuleFloatEntrance(module, null, floatContainer);
        }
        onModuleBound(module);
    }

    public final void applyBarBackground() {
        if (module != null) {
            // A white-bar theme takes precedence over any configured colors.
            if (ThemeUtils.isWhiteBar()) {
                titleBarView.setBackground(new ColorDrawable(Color.WHITE));
            } else {
                String[] barColor = module.getBar_color();
                List<String> colors = new ArrayList<>();
                // Blank entries are dropped first. For example, {"#FF0000", "", "#00FF00"} yields
                // two colors and a left-to-right gradient; one color gives a solid fill, and none
                // falls back to the main theme color.
                if (barColor != null && barColor.length > 0) {
                    for (int i = 0; i < barColor.length; i++) {
                        if (!TextUtils.isEmpty(barColor[i])) {
                            colors.add(barColor[i]);
                        }
                    }
                }
                int[] colorsToTop = new int[colors.size()];
                for (int i = 0; i < colors.size(); i++) {
                    // Color.parseColor throws IllegalArgumentException on an unparsable string,
                    // and nothing here catches it.
                    colorsToTop[i] = Color.parseColor(colors.get(i));
                }
                if (colorsToTop.length > 1) {
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsToTop);
                    titleBarView.setBackground(gradientDrawable);
                } else if (colorsToTop.length == 1) {
                    ColorDrawable colorDrawable = new ColorDrawable(colorsToTop[0]);
                    titleBarView.setBackground(colorDrawable);
                } else {
                    ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                    titleBarView.setBackground(colorDrawable);
                }
            }
        }
    }
}
