/*
 * Butter Knife binding for DataListFragment. The constructor looks up each bound view by id under
 * source and assigns it to the fragment's field. A required view that is missing or of another
 * type throws, with the field's description in the message. Three views (rl_photo, ll_yuyintiao
 * and tv_more) also get a debounced click listener that calls target.onClick, and they are kept
 * here so unbind can remove those listeners. unbind nulls every field once; a second call throws.
 */
package com.pelmevex.app74590.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.labelLayout.LabelLayout;

/**
 * Butter Knife binding of DataListFragment: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class DataListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private DataListFragment target;
    /**
     * Held only so unbind can detach the click listener set on it.
     */
    private View view_rl_photo;
    private View view_ll_yuyintiao;
    private View view_tv_more;

    @UiThread
    public DataListFragment_ViewBinding(final DataListFragment target, View source) {
        this.target = target;
        // Reused in turn for each of the three clickable views.
        View view;
        // The description string appears only in the exception thrown when the view is absent or
        // of the wrong type.
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
        target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        target.div_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'", View.class);
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.div_jiaoyou_age = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'", View.class);
        target.div_jiaoyou2 = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'", View.class);
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        target.lineConstellation = Utils.findRequiredViewAsType(source, R.id.line_constellation, "field 'lineConstellation'", View.class);
        // Bound as a ViewStub, so the field points at the stub, not at the layout it may inflate
        // into.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        target.div_jiaoyou = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou, "field 'div_jiaoyou'", View.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        target.div_yuyin = Utils.findRequiredViewAsType(source, R.id.div_yuyin, "field 'div_yuyin'", View.class);
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        // Cast to the app's own LabelLayout, so the view in the layout must be of that class.
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.v_bottom_gradient = Utils.findRequiredViewAsType(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'", View.class);
        // The view is found once and then cast separately, so the same instance serves both the
        // field and the click listener. The message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
        target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        view_rl_photo = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive in quick
        // succession, so onClick is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same onClick, so the fragment has to tell them apart by
                // the view passed in.
                target.onClick(p0);
            }
        });
        // Same pattern as rl_photo: one lookup that feeds both the field and the debounced
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        view_ll_yuyintiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern again for tv_more, the last of the three clickable views.
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
        target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
        view_tv_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataListFragment target = this.target;
        // Unbinding twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referring to the fragment.
        this.target = null;

        // Nulling the fields lets the fragment drop its views once they are destroyed.
        target.iv_loading = null;
        target.svRoot = null;
        target.vs_auth_jiaoyou = null;
        target.vs_auth_info = null;
        target.ll_jiaoyou_info = null;
        target.div_jiaoyou_info = null;
        target.ll_age = null;
        target.div_jiaoyou_age = null;
        target.div_jiaoyou2 = null;
        target.rl_constellation = null;
        target.lineConstellation = null;
        target.vs_info = null;
        target.btn_play_anim = null;
        target.rl_photo = null;
        target.ll_jiaoyou_photo = null;
        target.tv_photo_num = null;
        target.rv_jiaoyou_photo = null;
        target.rl_jiaoyou = null;
        target.div_jiaoyou = null;
        target.tv_declaration = null;
        target.ll_yuyintiao = null;
        target.rl_yuyin = null;
        target.div_yuyin = null;
        target.tv_yuyin_time = null;
        target.ll_tags = null;
        target.lbl_label = null;
        target.tv_gender = null;
        target.tv_age = null;
        target.tv_constellation = null;
        target.tv_more = null;
        target.v_bottom_gradient = null;
        // Each anonymous listener captures target, so it is removed to keep the views from holding
        // on to the fragment.
        view_rl_photo.setOnClickListener(null);
        view_rl_photo = null;
        view_ll_yuyintiao.setOnClickListener(null);
        view_ll_yuyintiao = null;
        view_tv_more.setOnClickListener(null);
        view_tv_more = null;
    }
}
