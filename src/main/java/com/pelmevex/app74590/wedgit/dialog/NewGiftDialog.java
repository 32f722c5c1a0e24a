/*
 * Shows a full-screen new-gift dialog whose main button either opens the gift-claim dialog or
 * sends the user to log in. Callers build it with Factory.create(), chain setGiftBackStr and
 * setMallUrl, then call showNewGift. When the view is created, its controls are bound, the button
 * label and gold name are set, and click handlers are attached; onStart then styles the window.
 * The gift text and mall URL go on either to NewGiftGetDialog or, for a logged-out user, to
 * MyApplication before LoginActivity starts.
 */
package com.pelmevex.app74590.wedgit.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.wangjing.utilslibrary.StringUtil;
import id.UserSession;
import config.AppSettings;

public class NewGiftDialog extends DialogFragment {
    public String mallUrl;
    public String extraInfo;
    public String giftBackStr;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.btn_login_get)
    Button btnLoginGet;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.tv_gold_name)
    TextView tv_gold_name;




    public static class Factory {
        public static NewGiftDialog create() {
            return new NewGiftDialog();
        }
    }

    /**
     * Must run after ButterKnife.bind, since both handlers are set on bound views.
     */
    private void bindListeners() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        btnLoginGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // If the user is logged in, the gift string becomes the gold number of
                // NewGiftGetDialog, shown through this fragment's manager. If not, the same two
                // values are stored application-wide as a JudgeNewGiftEntity.DataEntity before
                // LoginActivity opens.
                if (UserSession.getInstance().isLogin()){
                    NewGiftGetDialog.Factory.create().setGoldNum(giftBackStr).setMallUrl(mallUrl).showNewGiftGet(getFragmentManager());
                }else{
                    JudgeNewGiftEntity.DataEntity dataEntity = new JudgeNewGiftEntity.DataEntity();
                    dataEntity.setGift_back_str(giftBackStr);
                    dataEntity.setMall_url(mallUrl);
                    MyApplication.setJudgeNewData(dataEntity);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    private void initViews() {
        // The label is chosen only here, when the view is created, so it does not follow a
        // login-state change while the dialog stays open.
        if (UserSession.getInstance().isLogin()) {
            btnLoginGet.setText("立即领取");
        } else {
            btnLoginGet.setText("登录领取");
        }
        // The gold name replaces the layout's default only when a custom name is enabled and is
        // non-empty.
        if(AppSettings.getInstance().isCustomGoldName() && !StringUtil.isEmpty(AppSettings.getInstance().getGoldName())){
            tv_gold_name.setText(AppSettings.getInstance().getGoldName());
        }
        bindListeners();
    }

    public NewGiftDialog setGiftBackStr(String str){
        this.giftBackStr = str;
        return this;
    }

    public NewGiftDialog setExtraInfo(String str){
        this.extraInfo = str;
        return this;
    }

    public NewGiftDialog setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View.inflate attaches the layout to container when that is non-null; binding must come
        // before initViews, which reads the bound fields.
        View view = View.inflate(getContext(), R.layout.dialog_new_gift, container);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the display size from the host activity each time the dialog starts, so the window
        // is resized to the current width and height; getActivity() must be non-null here.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);//使dialog可以全屏
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.65f; // 指定该值可使背景变暗
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setWindowAnimations(R.style.new_gift_dialog_anim); //设置动画
    }


    public void showNewGift(FragmentManager fragmentManager){
       try {
           // Any exception from show is printed and swallowed, so the caller gets no signal that
           // the dialog did not appear.
           show(fragmentManager,"newGift");
       }catch (Exception e){
           e.printStackTrace();
       }
    }
}
