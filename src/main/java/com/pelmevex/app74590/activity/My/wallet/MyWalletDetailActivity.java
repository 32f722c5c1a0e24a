/*
 * Shows the signed-in user's wallet: balance, gold, reward coin, an optional tip bar, an optional
 * rebate row, and buttons that open other wallet screens or web pages. init binds views, registers
 * on the app bus, sends users who are not logged in to login, and requests base settings;
 * onBaseSettingReceived then calls getData. getData fills the views from the response and stores
 * the URLs and walletData that onClick reads later. Data is fetched again on swipe refresh, on
 * payment bus events, on result code 109, on retry after a failure, and in onResume while the
 * loading view is still shown.
 */
package com.pelmevex.app74590.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.BindPhoneActivity;
import com.pelmevex.app74590.activity.My.RedPacketListActivity;
import com.pelmevex.app74590.activity.VerifySetPayPwdActivity;
import com.pelmevex.app74590.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app74590.util.IntentHelper;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.LoginOptions;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtil;

import api.WalletApi;

import callback.HttpCallback;

import config.AppSettings;

import retrofit2.Call;

import network.ApiClient;

import setting.BaseSettingCallback;

import event.PayRefreshEvent;

import id.UserSession;

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingCallback {

    public static final String TAG = "MyWalletDetailActivity";
    /**
     * Set only in init when the activity was started by an ACTION_VIEW intent; onBackPressed then
     * calls finishAndGoToMain instead of plain finish.
     */
    public boolean launchedAsTaskRoot = false;

    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;

    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;
    public TextView consumptionDetailView;
    public TextView rewardDetailView;
    public TextView assetDetailView;
    public TextView goldCenterView;
    public TextView goldMallView;
    public TextView balanceView;
    public TextView goldView;
    public TextView balanceSideView;
    public TextView goldSideView;
    public TextView tipsView;
    public TextView goldTitleView;
    public TextView goldTitleSideView;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;

    /**
     * The URL fields below stay null until getData succeeds; onClick passes them to showMessage,
     * which opens them as web pages.
     */
    public String goldUrl;
    public String recordUrl;//消费明细
    public String rewardUrl;
    public String pendingUrl;
    public String storeUrl;
    public String encourageTransferUrl;
    public TextView titleView;
    public RelativeLayout encourageLayout;
    public TextView encourageView;
    public Button tixianButton;
    public ImageView encourageQuestionIcon;
    public ForegroundColorSpan tipsHighlightSpan;
    /**
     * Raw balance string from the last response; the withdrawal button passes it to the withdrawal
     * screen as the "withdrawal_number" extra.
     */
    public String balance;
    /**
     * Last successful response; the asset-detail tap checks it for null, while the balance, gold
     * and reward-coin taps read it without a check because their listeners are attached only after
     * it is set.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;
    public BaseSettingDataEntity baseSettingData;
    public String encourageTips;

    /**
     * Text shown in the dialog opened by the question icon next to the reward coin; an empty value
     * shows no dialog.
     */
    public String encourageDesc;
    public ConstraintLayout rebateLayout;

    /**
     * Assigned only when the response has open_tbk == 1, so the rebate row's tap finds it null
     * otherwise.
     */
    public String tbkUrl;
    public TextView rebateView;
    public TextView rebateDescView;

    /**
     * Attaches this activity as the listener for the views that exist from the start; balanceView,
     * goldView and encourageView get their listeners later in onSuc, once walletData is filled.
     */
    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);

        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        tixianButton.setOnClickListener(this);

        encourageQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    /**
     * Must run after setContentView, otherwise every findViewById returns null. Each cast must
     * match the view type declared in activity_my_wallet_detail.
     */
    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        withdrawalButton = (Button) findViewById(R.id.btn_withdrawal);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        purchaseButton = (Button) findViewById(R.id.btn_purchase);

        goldCenterLayout = (LinearLayout) findViewById(R.id.ll_gold_center);
        goldMallLayout = (LinearLayout) findViewById(R.id.ll_gold_mall);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);
        balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
        goldLayout = (RelativeLayout) findViewById(R.id.rl_gold);
        walletLayout = (RelativeLayout) findViewById(R.id.rl_wallet);
        consumptionDetailView = (TextView) findViewById(R.id.tv_consumption_detail);
        rewardDetailView = (TextView) findViewById(R.id.tv_reward_detail);
        assetDetailView = (TextView) findViewById(R.id.tv_asset_detail);
        goldCenterView = (TextView) findViewById(R.id.tv_gold_center);
        goldMallView = (TextView) findViewById(R.id.tv_gold_mall);
        balanceView = (TextView) findViewById(R.id.tv_balance);
        goldView = (TextView) findViewById(R.id.tv_gold);
        balanceSideView = (TextView) findViewById(R.id.tv_balance1);
        goldSideView = (TextView) findViewById(R.id.tv_gold1);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        goldTitleView = (TextView) findViewById(R.id.tv_gold_title);
        goldTitleSideView = (TextView) findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = (ConstraintLayout) findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleView = (TextView) findViewById(R.id.tv_title);
        encourageLayout = (RelativeLayout) findViewById(R.id.rl_jingli_gold);
        encourageView = (TextView) findViewById(R.id.tv_jiangli_gold);
        tixianButton = (Button) findViewById(R.id.btn_tixian);
        encourageQuestionIcon = (ImageView) findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        rebateDescView = findViewById(R.id.des_rebate);
    }

    /**
     * Asynchronous fetch of the wallet detail; it is called again from retries, swipe refresh, bus
     * events and activity results, and each success overwrites the views and fields from the
     * newest response.
     */
    private void getData() {
        ApiClient.getInstance().create(WalletApi.class).getWalletDetail().enqueue(new HttpCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner if one is showing, so a swipe-triggered fetch
                // does not leave it spinning.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable throwable, int ret) {
                // Request failure: shows the failed state with the code passed in, and a tap on it
                // runs getData again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity, int ret) {
                // The server answered with a non-success code: shows that response's own ret and
                // offers the same retry as onFail.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // A null data payload only dismisses the loading view and leaves every field and
                // view as it was.
                if (data.getData() != null) {
                    final MyWalletDetailEntity.MyWalletDetailData spannable = data.getData();
                    walletData = data.getData();
                    encourageDesc = spannable.getEncourage_desc();
                    // Amount followed by the unit, with the font-size call placed after the unit;
                    // e.g. an encourage_coin of "3.50" is shown as "3.50元".
                    SpannableStringBuilder builder1 = new SpanUtils()
                            .append(spannable.getEncourage_coin())
                            .append("元")
                            .setFontSize(12, true)
                            .create();
                    encourageView.setText(builder1);
                    if (TextUtils.isEmpty(spannable.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        showTips(spannable);
                    }
                    if (!TextUtils.isEmpty(spannable.getGold_store_name())) {
                        goldMallView.setText(spannable.getGold_store_name());
                    }
                    goldUrl = spannable.getGold_url();
                    storeUrl = spannable.getStore_url();
                    encourageTransferUrl = spannable.getEncourage_transfer_url();
                    // Swaps the placeholder wallet row for the balance and gold rows now that real
                    // values are available.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleView.setText(spannable.getGold_name());
                    SpannableStringBuilder builder = new SpanUtils()
                            .append(spannable.getBalance())
                            .append("元")
                            .setFontSize(12, true)
                            .create();
                    balanceView.setText(builder);
                    SpannableStringBuilder builder2 = new SpanUtils()
                            .append(spannable.getGold())
                            .append("个")
                            .setFontSize(12, true)
                            .create();
                    goldView.setText(builder2);
                    balance = spannable.getBalance();
                    // A flag of 0 hides its button; any other value leaves the visibility
                    // unchanged, so this code never shows a button again once it has hidden it.
                    if(spannable.getBuy_gold()==0){
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if(spannable.getCash()==0){
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if(spannable.getCharge()==0){
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // The reward-coin transfer button is shown only when the response carries a
                    // transfer URL, which showMessage opens on tap.
                    if (StringUtil.isEmpty(spannable.getEncourage_transfer_url())) {
                        tixianButton.setVisibility(View.GONE);
                    } else {
                        tixianButton.setVisibility(View.VISIBLE);
                    }
                    // Attached here rather than in bindClickListeners because their branches in
                    // onClick dereference walletData, which was set just above.
                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    encourageView.setOnClickListener(MyWalletDetailActivity.this);
                    // Only the value 1 shows the store entry at the bottom; any other value hides
                    // it.
                    if (spannable.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    recordUrl = spannable.getRecord();

                    // Rebate row appears only when open_tbk is 1; e.g. tbk_name "X" and a profit
                    // of "2.1" give "X收益" and "今日预估收益：2.1元". This code never hides the row again
                    // after a later response with another value.
                    if(1==spannable.getOpen_tbk()){
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateView.setText(spannable.getTbk_name()+"收益");
                        rebateDescView.setText("今日预估收益：" + spannable.getTbk_today_profit() + "元");
                        tbkUrl = spannable.getTbk_url();
                    }
                }
            }
        });
    }

    /**
     * One-time view setup called from init: refresh colors, a refresh listener that re-runs
     * getData, gold-name labels from AppSettings, and the side balance label's width.
     */
    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        goldMallView.setText(AppSettings.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(AppSettings.getInstance().getGoldName().concat("中心"));
        // Gives the side balance label a width of screen width / 2.7, e.g. 1080 gives 400 after
        // the int cast drops the fraction.
        balanceSideView.setWidth((int) (AbiUtils.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleView);
    }

    /**
     * Sends a view tap through onBackPressed, so it gets the same task-root check as the back key.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * The order matters: the layout is set before findViews, the views are found before initView
     * and bindClickListeners use them, and the bus is registered before any payment event can
     * arrive.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        MyApplication.getBus().register(this);
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        // The login check runs only when mLoadingView exists; a user who is not logged in is sent
        // to LoginActivity and this screen finishes before base settings are requested.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserSession.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        // Records whether a deep-link launch left this activity at the root of its task, which
        // onBackPressed reads.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            launchedAsTaskRoot = isTaskRoot();
        }
        // 获取base_setting
        AppSettings.getInstance().requestBaseSetting(this);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Balances the bus registration made in init, so payment events stop reaching this activity
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Branches on resultCode, not on the request code 100 used by the tip-bar screens: 108 hides
     * the tip bar, 109 fetches the wallet again, and every other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                // 重新请求数据
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Both paths close this screen; a deep-link launch that was the task root calls
     * finishAndGoToMain instead of finish.
     */
    @Override
    public void onBackPressed() {
        if (launchedAsTaskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Callback from AppSettings.requestBaseSetting. On success it fetches wallet data only for a
     * logged-in user. On failure it shows the failed state with code 9998, and a tap there
     * requests base settings again rather than calling getData.
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccessed) {
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isSuccessed);
        if (isSuccessed) {
            if (UserSession.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 获取base_setting
                        AppSettings.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }

    }

    /**
     * A single dispatcher for every listener this activity attaches. The launch and URL buttons
     * drop rapid repeat taps through ClickUtils.isFastClick.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdrawal: // 提现
                // Returning before startActivity keeps a double tap from opening the withdrawal
                // screen twice.
                if (ClickUtils.isFastClick()){
                    return;
                }
                Intent withdrawalIntent = new Intent(this, MyWalletWithdrawalActivity.class);
                withdrawalIntent.putExtra("withdrawal_number",balance);
                startActivity(withdrawalIntent);
                break;
            case R.id.btn_recharge: // 充值
                if (ClickUtils.isFastClick()){
                    return;
                }
                Intent rechargeIntent = new Intent(this, MyWalletRechargeActivity.class);
                startActivity(rechargeIntent);
                break;
            case R.id.btn_purchase: // 购买G
                if (ClickUtils.isFastClick()){
                    return;
                }
                Intent purchaseIntent = new Intent(this, MyWalletPurchaseActivity.class);
                startActivity(purchaseIntent);
                break;

            case R.id.ll_gold_center: // 金币中心
                if (ClickUtils.isFastClick()){
                    return;
                }
                showMessage(goldUrl + "");
                break;
            case R.id.ll_gold_mall: // 金币商城
                if (ClickUtils.isFastClick()){
                    return;
                }
                showMessage(storeUrl + "");
                break;
            case R.id.tv_asset_detail: // 资产明细
                // Guarded because this listener is bound in bindClickListeners, before any
                // response has set walletData.
                if (walletData != null) {
                    MyAssetDetailActivity.navToActivity(this, 0,walletData.getGold_name());
                }
                break;
            case R.id.tv_consumption_detail: // 消费记录
                showMessage(recordUrl);
                break;

            case R.id.tv_reward_detail: // 任务奖励
                Intent rewardDetailIntent = new Intent(this, MyRewardDetailActivity.class);
                startActivity(rewardDetailIntent);
                break;
            case R.id.btn_tixian:
                if (ClickUtils.isFastClick()){
                    return;
                }
                showMessage(encourageTransferUrl);
                break;
            case R.id.cl_red_packet_record:
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            // Balance, reward coin and gold open the same asset-detail screen with indexes 0, 1
            // and 2, along with the gold name from the last response.
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.tv_jiangli_question:
                // The dialog is built only when there is description text; its content is
                // left-aligned and its single "确定" button just dismisses it.
                if (!StringUtil.isEmpty(encourageDesc)) {
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                showMessage(tbkUrl);
                break;
            default:
                break;
        }

    }

    /**
     * Opens the URL as a web page through IntentHelper. When StringUtil.isEmpty reports the URL
     * empty, it shows a "网络错误" toast instead.
     */
    public final void showMessage(String url) {
        if (!StringUtil.isEmpty(url)) {
            IntentHelper.openWebPage(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores the last tip type, though the tip bar's click listener reads the type again from the
     * captured data.
     */
    public int tipsType;

    /**
     * Highlights the action phrase inside the tip text and makes the tip bar start the matching
     * flow. The color span is created on the first call and reused after that.
     */
    public final void showTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (tipsHighlightSpan == null) {
            tipsHighlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tips = data.getTips();
        SpannableString spStr = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1: // 绑定手机号
                // The tip text must contain "绑定手机号": otherwise lastIndexOf returns -1 and setSpan
                // rejects the negative start. E.g. "请先绑定手机号" gives index 2 and colors characters 2
                // to 7.
                final int phone = tips.lastIndexOf("绑定手机号");
                spStr.setSpan(tipsHighlightSpan, phone, phone + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2: // 设置支付密码
                // The same rule applies to the three-character "去设置", e.g. "未设置密码，去设置" gives index
                // 6 and a span from 6 to 9.
                final int pay = data.getTips().lastIndexOf("去设置");
                spStr.setSpan(tipsHighlightSpan, pay, pay + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Type 3 shows the plain text with no highlight and a tap that does nothing.
            case 3:
                break;
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsView.setText(spStr);
        // Each action screen is started with request code 100. When one-click login is enabled,
        // both types go to OneClickVerifyPhoneActivity, and the comeType extra selects binding a
        // phone or setting a pay password. The result comes back through onActivityResult's
        // result-code switch.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1: // 绑定手机号
                        if (LoginOptions.isOneClickLoginEnabled(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 2: // 设置支付密码
                        if (LoginOptions.isOneClickLoginEnabled(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            Intent intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Bus handler reached through the registration in init; it refetches the wallet after a
     * payment result.
     */
    public void onEvent(PayResultEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    /**
     * Same refetch for the refresh event type, so screens that post either event update the
     * balances shown here.
     */
    public void onEvent(PayRefreshEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    /**
     * Acts only while the loading view is still showing, meaning no successful load has dismissed
     * it yet, and only for a logged-in user. If base settings are already loaded, it refreshes the
     * gold-name labels and fetches data. Otherwise it requests the settings and lets
     * onBaseSettingReceived call getData.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isShowing()) {
            boolean r = UserSession.getInstance().isLogin();
            if (r) {
                mLoadingView.showLoading(false);
                if (AppSettings.getInstance().isBaseSettingLoaded()) {
                    goldMallView.setText(AppSettings.getInstance().getGoldName().concat("商城"));
                    goldCenterView.setText(AppSettings.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    // 获取base_setting
                    AppSettings.getInstance().requestBaseSetting(this);
                }
            }
        }
    }

}
