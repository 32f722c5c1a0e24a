/*
 * Looks up the views of EditPersonInfoActivity's layout, stores them in the activity's fields and
 * gives twenty-five of them a debouncing click listener that forwards to the activity's single
 * onClick method. The constructor does every lookup at once and throws if a required id is missing
 * or has the wrong type; unbind later undoes all of it, nulling each field and detaching each
 * listener. The view_* fields exist so unbind can reach the clicked views again, including rl_nick
 * and ll_audio, which have no field in the activity. unbind may be called only once per binding.
 */
package com.pelmevex.app74590.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Butter Knife binding of EditPersonInfoActivity: fills its bound view fields and routes its @OnClick views to onClick.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set in the constructor and cleared first in unbind, which treats its
     * null value as a sign of a second call.
     */
    private EditPersonInfoActivity target;
    /**
     * This and the following view_* fields keep each view that got a click listener, one per
     * listener, so unbind can remove exactly those listeners without looking the views up again.
     */
    private View view_tv_check_text;
    private View view_fl_sync_avatar;
    private View view_tv_preview_ablum;
    private View view_img_head;
    private View view_rl_nick;
    private View view_rl_birthday;
    private View view_rl_stature;
    private View view_rl_weight;
    private View view_rl_education;
    private View view_rl_profession;
    private View view_rl_income;
    private View view_rl_addr;
    private View view_rl_car;
    private View view_rl_settlements;
    private View view_rl_feeling;
    private View view_rl_hope;
    private View view_rl_friends_age;
    private View view_rl_friends_height;
    private View view_rl_income_friends;
    private View view_rl_finish;
    private View view_rl_gender;
    private View view_tv_label;
    private View view_ll_save;
    private View view_ll_audio;
    private View view_rl_declaration;

    /**
     * Constructor for an activity: it searches the window's decor view, so any view in the whole
     * window hierarchy can be found by id.
     */
    @UiThread
    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
        // Must run after the activity's content view is set, or the ids below are absent and the
        // first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every field and listener from source; the annotation marks it for the main thread,
     * where view access belongs.
     */
    @UiThread
    public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
        // Stored before any lookup; if a lookup below throws, the fields bound so far stay set and
        // the caller gets no Unbinder to clear them.
        this.target = target;
        // Reused holder for each clickable view between its lookup, its cast and its listener
        // setup.
        View view;
        // Each findRequiredViewAsType call finds the id under source and casts it to the given
        // class; the quoted text names the field in the error thrown when the id is absent or of
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_settlements = Utils.findRequiredViewAsType(source, R.id.tv_settlements, "field 'tv_settlements'", TextView.class);
        target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
        target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
        target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
        target.tv_fage = Utils.findRequiredViewAsType(source, R.id.tv_fage, "field 'tv_fage'", TextView.class);
        target.tv_fheight = Utils.findRequiredViewAsType(source, R.id.tv_fheight, "field 'tv_fheight'", TextView.class);
        target.tv_fincome = Utils.findRequiredViewAsType(source, R.id.tv_fincome, "field 'tv_fincome'", TextView.class);
        // lab_tags is a RecyclerView like rv_content above; the binding only stores it and sets
        // neither adapter nor layout manager.
        target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", RecyclerView.class);
        target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
        // tv_bakinfo is typed EditText, not TextView, so the layout's view with that id must be an
        // EditText or the cast fails.
        target.tv_bakinfo = Utils.findRequiredViewAsType(source, R.id.tv_bakinfo, "field 'tv_bakinfo'", EditText.class);
        // Here the field names do not follow the ids: rootView is rl_root and scrollView is
        // sv_con.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_con, "field 'scrollView'", ScrollView.class);
        // rl_photo_tips is bound without a listener, so the binding forwards no click from it.
        target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", FrameLayout.class);
        target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
        target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
        target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
        // view_percent is kept as a plain View, so a view of any type with this id binds.
        target.view_percent = Utils.findRequiredViewAsType(source, R.id.view_percent, "field 'view_percent'", View.class);
        target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
        target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
        // From here on each clickable view is found once, cast into its field when the activity
        // has one, kept in a view_* field and given a listener; the description names both the
        // field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.tv_check_text, "field 'tv_check_text' and method 'onClick'");
        target.tv_check_text = Utils.castView(view, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
        view_tv_check_text = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive before its reset has
        // run on the main thread, a reset shared by every debounced listener, so a quick double
        // tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twenty-five listeners call this same onClick with the tapped view, so the
                // activity can tell the rows apart only by that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar' and method 'onClick'");
        target.fl_sync_avatar = Utils.castView(view, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
        view_fl_sync_avatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id tv_preview_ablum binds to the field tvPreview, another place where the field name
        // does not follow the id.
        view = Utils.findRequiredView(source, R.id.tv_preview_ablum, "field 'tvPreview' and method 'onClick'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview_ablum, "field 'tvPreview'", TextView.class);
        view_tv_preview_ablum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_head is both a field and a click target; unbind nulls the field and removes the
        // listener separately.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
        target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", ImageView.class);
        view_img_head = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_nick gets only a listener: its description names no field, so the activity has none
        // for it and unbind clears only its listener.
        view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onClick'");
        view_rl_nick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each rl_* row is cast to RelativeLayout, so changing a row's type in the layout also
        // needs its field type changed here and in the activity.
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onClick'");
        target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
        view_rl_birthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_stature, "field 'rl_stature' and method 'onClick'");
        target.rl_stature = Utils.castView(view, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
        view_rl_stature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onClick'");
        target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
        view_rl_weight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onClick'");
        target.rl_education = Utils.castView(view, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
        view_rl_education = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_profession, "field 'rl_profession' and method 'onClick'");
        target.rl_profession = Utils.castView(view, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
        view_rl_profession = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'onClick'");
        target.rl_income = Utils.castView(view, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
        view_rl_income = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rl_addr' and method 'onClick'");
        target.rl_addr = Utils.castView(view, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
        view_rl_addr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
        target.rl_car = Utils.castView(view, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
        view_rl_car = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_settlements, "field 'rl_settlements' and method 'onClick'");
        target.rl_settlements = Utils.castView(view, R.id.rl_settlements, "field 'rl_settlements'", RelativeLayout.class);
        view_rl_settlements = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feeling, "field 'rl_feeling' and method 'onClick'");
        target.rl_feeling = Utils.castView(view, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
        view_rl_feeling = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hope, "field 'rl_hope' and method 'onClick'");
        target.rl_hope = Utils.castView(view, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
        view_rl_hope = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_friends_age, "field 'rl_friends_age' and method 'onClick'");
        target.rl_friends_age = Utils.castView(view, R.id.rl_friends_age, "field 'rl_friends_age'", RelativeLayout.class);
        view_rl_friends_age = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_friends_height, "field 'rl_friends_height' and method 'onClick'");
        target.rl_friends_height = Utils.castView(view, R.id.rl_friends_height, "field 'rl_friends_height'", RelativeLayout.class);
        view_rl_friends_height = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_income_friends, "field 'rl_income_friends' and method 'onClick'");
        target.rl_income_friends = Utils.castView(view, R.id.rl_income_friends, "field 'rl_income_friends'", RelativeLayout.class);
        view_rl_income_friends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookup order only decides which missing id is reported first; the bindings do not depend
        // on one another.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        view_rl_finish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each block repeats the same four steps, so one missing id stops the constructor at that
        // block and skips every later one.
        view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onClick'");
        target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
        view_rl_gender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_label, "field 'tv_label' and method 'onClick'");
        target.tv_label = Utils.castView(view, R.id.tv_label, "field 'tv_label'", TextView.class);
        view_tv_label = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_save is a LinearLayout, unlike the RelativeLayout rows; its clicks go to the same
        // onClick as everything else.
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
        target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        view_ll_save = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_audio, like rl_nick, gets only a listener and no field.
        view = Utils.findRequiredView(source, R.id.ll_audio, "method 'onClick'");
        view_ll_audio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last listener; a new clickable view needs a view_* field, a block like this one and
        // a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.rl_declaration, "field 'rl_declaration' and method 'onClick'");
        target.rl_declaration = Utils.castView(view, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
        view_rl_declaration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set; the annotation requires an overriding subclass to
     * call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local because the field is nulled next while the activity is still needed to
        // clear its fields.
        EditPersonInfoActivity target = this.target;
        // A second call throws instead of passing silently, since the target is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling before the rest means a throw further down still leaves the binding marked as
        // cleared.
        this.target = null;

        // Each field set in the constructor is nulled, fifty-eight in all, so the activity holds
        // no views after unbind; code that reads one later gets null.
        target.tvTitle = null;
        // The order differs from the constructor; any field added there must be added here too, or
        // the activity keeps that view.
        target.tvPreview = null;
        target.tv_description_content = null;
        target.rv_content = null;
        target.ll_set_header = null;
        target.img_head = null;
        target.tv_name = null;
        target.tv_gender = null;
        target.tv_birthday = null;
        target.tv_constellation = null;
        target.tv_settlements = null;
        target.tv_stature = null;
        target.tv_weight = null;
        target.tv_education = null;
        target.tv_profession = null;
        target.tv_income = null;
        target.tv_addr = null;
        target.tv_car = null;
        target.tv_feeling = null;
        target.tv_hope = null;
        target.tv_fage = null;
        target.tv_fheight = null;
        target.tv_fincome = null;
        // Only the field is nulled; anything the activity set on the RecyclerView itself stays on
        // the view.
        target.lab_tags = null;
        target.tv_label = null;
        target.tv_audio = null;
        target.tv_commit = null;
        target.tv_commit1 = null;
        target.ll_save = null;
        target.tv_bakinfo = null;
        target.rootView = null;
        target.scrollView = null;
        target.fl_sync_avatar = null;
        target.rl_photo_tips = null;
        target.tv_check_text = null;
        target.iv_sync_select = null;
        target.iv_sync_unselect = null;
        target.rl_finish = null;
        target.tv_value_profile_percent = null;
        target.view_percent = null;
        target.iv_video_status = null;
        target.iv_dec_status = null;
        target.rl_gender = null;
        target.rl_birthday = null;
        target.rl_settlements = null;
        target.rl_stature = null;
        target.rl_weight = null;
        target.rl_education = null;
        target.rl_profession = null;
        target.rl_income = null;
        target.rl_addr = null;
        target.rl_car = null;
        target.rl_feeling = null;
        target.rl_hope = null;
        target.rl_declaration = null;
        target.rl_friends_age = null;
        target.rl_friends_height = null;
        target.rl_income_friends = null;
        // Removing each listener drops the anonymous listener, which captured the constructor's
        // final target parameter and so still reaches the activity even after this.target was
        // nulled.
        view_tv_check_text.setOnClickListener(null);
        view_tv_check_text = null;
        view_fl_sync_avatar.setOnClickListener(null);
        view_fl_sync_avatar = null;
        view_tv_preview_ablum.setOnClickListener(null);
        view_tv_preview_ablum = null;
        view_img_head.setOnClickListener(null);
        view_img_head = null;
        // rl_nick has no field to null, but its listener still has to be removed.
        view_rl_nick.setOnClickListener(null);
        view_rl_nick = null;
        view_rl_birthday.setOnClickListener(null);
        view_rl_birthday = null;
        view_rl_stature.setOnClickListener(null);
        view_rl_stature = null;
        view_rl_weight.setOnClickListener(null);
        view_rl_weight = null;
        view_rl_education.setOnClickListener(null);
        view_rl_education = null;
        view_rl_profession.setOnClickListener(null);
        view_rl_profession = null;
        view_rl_income.setOnClickListener(null);
        view_rl_income = null;
        view_rl_addr.setOnClickListener(null);
        view_rl_addr = null;
        view_rl_car.setOnClickListener(null);
        view_rl_car = null;
        view_rl_settlements.setOnClickListener(null);
        view_rl_settlements = null;
        view_rl_feeling.setOnClickListener(null);
        view_rl_feeling = null;
        view_rl_hope.setOnClickListener(null);
        view_rl_hope = null;
        view_rl_friends_age.setOnClickListener(null);
        view_rl_friends_age = null;
        view_rl_friends_height.setOnClickListener(null);
        view_rl_friends_height = null;
        view_rl_income_friends.setOnClickListener(null);
        view_rl_income_friends = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_rl_gender.setOnClickListener(null);
        view_rl_gender = null;
        view_tv_label.setOnClickListener(null);
        view_tv_label = null;
        view_ll_save.setOnClickListener(null);
        view_ll_save = null;
        // Same for ll_audio, the other view bound only for its click.
        view_ll_audio.setOnClickListener(null);
        view_ll_audio = null;
        view_rl_declaration.setOnClickListener(null);
        // After this the binding holds no references; calling unbind again throws at the null
        // check above.
        view_rl_declaration = null;
    }
}
