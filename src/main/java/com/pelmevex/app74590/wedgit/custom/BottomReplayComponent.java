/*
 * Bottom bar of up to five action buttons whose taps call back into a web page. setButtonData
 * stores the list and the WebViewHolder, hides the bar when the list is null or empty, and trims
 * it to five entries. rebuildButtons then recreates one EveryButton per entry. A tap calls
 * JsCallbackHelper with an empty JSON object and the entry's callBack name. When the entry
 * requires login and no one is signed in, the tap opens LoginActivity instead.
 */
package com.pelmevex.app74590.wedgit.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.qianfanyun.base.entity.EveryButtonData;

import java.util.ArrayList;
import java.util.List;

import id.UserSession;
import jsbridge.JsCallbackHelper;
import listener.NoDoubleClickListener;
import webview.WebViewHolder;

public class BottomReplayComponent extends LinearLayout {
    public Context context;
    public WebViewHolder callback;
    public List<EveryButtonData> buttonDataList = new ArrayList<>();
    public List<EveryButton> buttonViews = new ArrayList<>();
    public LinearLayout container;

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BottomReplayComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflates into this view itself, so the layout's ll_bottom becomes the container that
        // holds the buttons.
        View inflate = inflate(context, R.layout.bottom_reply_component, this);
        container = inflate.findViewById(R.id.ll_bottom);
    }

    public final void rebuildButtons() {
        // Old views and references are cleared first, so repeated calls never stack duplicate
        // buttons.
        container.removeAllViews();
        buttonViews.clear();

        for (int i = 0; i < buttonDataList.size(); i++) {
            EveryButtonData buttonData = buttonDataList.get(i);
            EveryButton view = new EveryButton(context);
            view.bindData(buttonDataList.size(), i, buttonData);
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // A login value of 0 skips the sign-in check; any other value needs a
                    // signed-in session.
                    if (buttonData.login == 0) {
                        JSONObject param = new JSONObject();
                        // Concatenating callBack with "" turns a null name into the text null.
                        JsCallbackHelper.callJs(callback, 1, param.toString(), buttonData.callBack + "");
                    } else {
                        if (!UserSession.getInstance().isLogin()) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            // Returns without calling JavaScript, so the user has to tap again
                            // after logging in.
                            return;
                        }
                        JSONObject param = new JSONObject();
                        JsCallbackHelper.callJs(callback, 1, param.toString(), buttonData.callBack + "");
                    }
                }
            });
            buttonViews.add(view);
            container.addView(view);
        }
        // This second pass runs only after every view has been added, because a view gets
        // LinearLayout parameters from addView, and updateLayoutParams casts and edits those
        // parameters.
        for (int i = 0; i < buttonDataList.size(); i++) {
            buttonViews.get(i).updateLayoutParams(buttonDataList.size(), i, buttonDataList.get(i));
        }
    }

    /**
     * Builds a one-item demo list: an entry with icon "input-pencil", badge 11 and login 0.
     */
    public final List<EveryButtonData> createSampleButtons() {
        List<EveryButtonData> data = new ArrayList<>();
        EveryButtonData button1 = new EveryButtonData();
        button1.icon = "input-pencil";
        button1.icon_url = "input";
        button1.msg = "去你大爷";
        button1.badge = "11";
        button1.login = 0;
        button1.callBack = "回调的方法名";
        data.add(button1);
        return data;
    }


    public void setButtonData(List<EveryButtonData> buttonData, WebViewHolder callback) {
        this.callback = callback;
        buttonDataList = buttonData;
        // The list and callback are stored before this check, so a null or empty list still
        // replaces the old one while the bar is hidden.
        if (null == buttonData || buttonData.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // For example, seven entries become the first five, indices 0 to 4. subList returns a view
        // backed by the caller's list.
        if (buttonData.size() > 5) { // 0 1 2 3 4
            buttonData = buttonData.subList(0, 5);
        }
        this.buttonDataList = buttonData;
        setVisibility(VISIBLE);
        rebuildButtons();
    }
}
