/*
 * Lets the user pick the app's colour mode: follow the system (-1), light (1) or night (2).
 * savedMode holds the mode read at start and selectedMode holds the pending choice. The toggle and
 * the two rows only change selectedMode and call updateThemeIcons, which moves the check mark and
 * shows or hides the row list. Nothing is applied here: the confirm button either just closes the
 * screen or, after a restart dialog, hands the new mode to MainTabActivity in an intent extra.
 */
package com.pelmevex.app74590.activity.Setting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.ToggleButton;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.NightModeUtil;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

public class DarkThemeActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tlb_follow_system)
    ToggleButton tlbFollowSystem;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_white)
    TextView tvWhite;
    @BindView(R.id.tv_night)
    TextView tvNight;

    /**
     * Tinted check mark shared by both rows; it is moved from one row to the other rather than
     * created on each tap.
     */
    public Drawable checkIcon;

    /**
     * 当前的颜色模式
     */
    public int savedMode = NightModeUtil.getNightMode();
    // 选中的颜色模式，-100 表示尚未选择
    public int selectedMode = -100;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dark_theme);
        ButterKnife.bind(this);
        setSlideBack();
        checkIcon = DrawableTintUtils.tint(ContextCompat.getDrawable(this, R.mipmap.icon_private_check), getResources().getColor(R.color.qf_skin_color_main));
        // Explicit bounds are needed because setCompoundDrawables draws with the drawable's
        // current bounds, which start empty, unlike setCompoundDrawablesWithIntrinsicBounds.
        checkIcon.setBounds(0, 0, checkIcon.getMinimumWidth(), checkIcon.getMinimumHeight());

        // Draws the stored mode first, so a stored -1 opens with the toggle on and the rows
        // hidden; a value other than -1, 1 or 2 leaves the layout as inflated.
        updateThemeIcons(savedMode);

        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No restart is offered when nothing was tapped (-100) or the choice equals the
                // stored mode; e.g. stored 2, tap light then night, selectedMode ends at 2 and the
                // screen simply closes.
                if (savedMode == selectedMode || selectedMode == -100) {
                    finish();
                    return;
                }

                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // CLEAR_TOP drops the activities above an existing MainTabActivity;
                        // "new_mode" carries the choice, since nothing in this class stores it.
                        Intent intent = new Intent(mContext, MainTabActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("restart", true);
                        intent.putExtra("new_mode", selectedMode);
                        startActivity(intent);
                        finish();
                    }
                });

                dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.showInfo("新的设置需要重启app才能生效", "确定", "取消");
            }
        });

        tlbFollowSystem.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean isFollowSystem) {
                if (isFollowSystem) {
                    // Turning the toggle off picks light (1) rather than the last explicit choice.
                    selectedMode = -1;
                } else {
                    selectedMode = 1;
                }

                updateThemeIcons(selectedMode);
            }
        });

        tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 1;
                updateThemeIcons(selectedMode);
            }
        });

        tvNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMode = 2;
                updateThemeIcons(selectedMode);
            }
        });
    }

    /**
     * Toggle state and the row list's visibility are kept opposite: following the system hides the
     * explicit choices.
     */
    public final void setFollowSystem(boolean isSF) {
        if (isSF) {
            tlbFollowSystem.setToggleOn();
            llChoose.setVisibility(View.GONE);
        } else {
            tlbFollowSystem.setToggleOff();
            llChoose.setVisibility(View.VISIBLE);
        }
    }

    public final void updateThemeIcons(int mode) {
        switch (mode) {
            case -1:
                setFollowSystem(true);
                break;
            case 1: // lightmode
                setFollowSystem(false);
                // Only one row holds the check mark at a time, so the other row's drawables are
                // cleared in the same step.
                tvWhite.setCompoundDrawables(null, null, checkIcon, null);
                tvNight.setCompoundDrawables(null, null, null, null);
                break;
            case 2: // nightmode
                setFollowSystem(false);
                tvNight.setCompoundDrawables(null, null, checkIcon, null);
                tvWhite.setCompoundDrawables(null, null, null, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }
}
