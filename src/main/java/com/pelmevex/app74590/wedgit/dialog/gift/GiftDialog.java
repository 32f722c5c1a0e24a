/*
 * Bottom-anchored dialog fragment for picking a gift and a quantity, then sending it to the target
 * described by a GiftSourceEntity. After layout it fetches the gift list, pages it in a ViewPager,
 * and selects the first gift through the shared GiftSelector singleton, whose count and selection
 * listeners drive the add, reduce and give controls. Pressing give sends the gift: a paid result
 * shows a display toast, dismisses the dialog and posts a GiftSendMessage on the app bus, while an
 * unpaid result opens PayActivity and waits for a PaymentEvent. show or showWithSource must set
 * the source first. onDismiss posts a status 0 message when nothing was sent, clears the selector
 * and unregisters from the bus.
 */
package com.pelmevex.app74590.wedgit.dialog.gift;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.webviewlibrary.X5WebviewActivity;
import com.pelmevex.app74590.api.ApiRequest;
import com.pelmevex.app74590.base.BaseDialog;
import com.pelmevex.app74590.bus.event.PaymentEvent;
import com.pelmevex.app74590.bus.message.GiftSendMessage;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app74590.entity.gift.GiftDialogEntity;
import com.pelmevex.app74590.entity.gift.GiftDisplayEntity;
import com.pelmevex.app74590.entity.gift.GiftSendApiEntity;
import com.pelmevex.app74590.entity.gift.GiftSourceEntity;
import com.pelmevex.app74590.util.AppConfig;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.StringUtil;
import id.UserSession;
import com.pelmevex.app74590.wedgit.CircleIndicator;
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog;
import com.squareup.okhttp.Request;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class GiftDialog extends BaseDialog {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    @BindView(R.id.tv_rest)
    TextView tvRest;

    @BindView(R.id.rl_reduce)
    RelativeLayout rlReduce;

    @BindView(R.id.imv_reduce)
    ImageView imvReduce;

    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;

    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;

    @BindView(R.id.imv_add)
    ImageView imvAdd;

    @BindView(R.id.btn_give)
    Button btnGive;

    /**
     * Target of the gift (type, target id, recipient uid, fid), set by show. The give button reads
     * it and every success message copies it, so it must be set before the button is used.
     */
    private GiftSourceEntity giftSource;

    private ProgressDialog progressDialog;

    /**
     * Created lazily by startRepeat and shut down and nulled by stopRepeat; presses of both
     * buttons share one executor while it exists.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Performs add and reduce steps on the thread that built the dialog. msg.what carries the id
     * of the pressed layout, so the scheduler thread never touches GiftSelector or the views
     * directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.rl_reduce:
                    GiftSelector.getInstance().reduce();
                    break;

                case R.id.rl_add:
                    GiftSelector.getInstance().add();
                    break;
            }
        }
    };

    private ApiRequest<GiftDialogApiEntity> dialogRequest;

    private ApiRequest<GiftSendApiEntity> sendRequest;

    private Context context;

    /**
     * Set to true once a send completes, so the following onDismiss does not post the status 0
     * message.
     */
    private boolean giftSent = false;

    /**
     * Set only by showWithSource; while it is null or empty, onDismiss posts no message.
     */
    private String sourceId;

    /**
     * Passed unchanged into every GiftSendMessage this dialog posts.
     */
    private String sourceExtra;

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_gift_dialog;
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initView()
    {
        context = getContext();
        // Registration is needed for onEvent to receive PaymentEvent; onDismiss unregisters.
        MyApplication.getBus().register(this);
        // Keeps every gift page attached instead of recreating pages while swiping.
        viewpager.setOffscreenPageLimit(Integer.MAX_VALUE);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("赠送中...");
        if (dialogRequest == null) {
            dialogRequest = new ApiRequest<GiftDialogApiEntity>();
        }
        // Posted so it runs after layout, when llRoot has its measured height. The loading view is
        // sized to that height, with a 7dp top margin, before the first load starts.
        llRoot.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLoadingView().getLayoutParams();
                layoutParams.height = llRoot.getHeight();
                layoutParams.topMargin = AbiUtils.dpToPx(context, 7f);
                getLoadingView().setLayoutParams(layoutParams);
                loadGifts();
            }
        });

        // Both the failed view and the empty view retry by calling the same loadGifts.
        getLoadingView().setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGifts();
            }
        });

        getLoadingView().setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGifts();
            }
        });

    }

    /**
     * Shows the loading state and requests the gift list. A response goes to handleGiftsLoaded,
     * and a transport error shows the failed state with the error type.
     */
    private void loadGifts() {
        getLoadingView().showLoading(false);
        dialogRequest.request(new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleGiftsLoaded((GiftDialogApiEntity) o);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int type) {
                super.onError(request, e, type);
                getLoadingView().showFailed(type);
            }

            public void handleGiftsLoaded(final GiftDialogApiEntity result) {
                super.onSuccess(result);
                // The response can arrive after the view is gone; in that case nothing is touched.
                if (getView() == null) return;
                if (result.getRet() == 0) {
                    if (result.getData().getGifts().size() > 0) {
                        GiftAdapter giftAdapter = new GiftAdapter(context, result.getData().getGifts());
                        viewpager.setAdapter(giftAdapter);
                        circleIndicator.setViewPager(viewpager);
                        // A single page needs no dots: one page hides the indicator, two or more
                        // pages show it.
                        if (giftAdapter.getCount() <= 1) {
                            circleIndicator.setVisibility(View.INVISIBLE);
                        } else {
                            circleIndicator.setVisibility(View.VISIBLE);
                        }
                        // Selection is posted so the adapter's pages exist before the selector
                        // marks the first gift.
                        viewpager.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result.getData().getGifts().size() > 0) {
                                    GiftSelector.getInstance().selectGift(result.getData().getGifts().get(0));
                                }
                            }
                        });

                        // getGold is shown as the remaining balance.
                        tvRest.setText(result.getData().getGold());

                        getLoadingView().dismissLoadingView();

                    } else {
                        getLoadingView().showEmpty(false, "没有可选择的礼物哦");
                    }
                } else {
                    // A non-zero ret is passed to the failed view as its type.
                    getLoadingView().showFailed(result.getRet());
                }

            }
        });
    }

    @Override
    protected void initListener()
    {
        // This touch listener handles both taps and long presses, so no click listener is set on
        // these layouts.
        rlReduce.setOnTouchListener(new RepeatTouchListener());
        rlAdd.setOnTouchListener(new RepeatTouchListener());
        GiftSelector.getInstance().setCountListener(new GiftSelector.CountListener() {
            @Override
            public void onCountChanged(int num) {
                // The UI keeps the count from going below one. At a count of 1 reduce is greyed
                // and disabled, and at 2 or more it is enabled; a count of 3 shows "3".
                if (num <= 1) {
                    imvReduce.setEnabled(false);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                } else {
                    imvReduce.setEnabled(true);
                    imvReduce.setImageResource(R.mipmap.icon_gift_reduce);
                }
                tvGiftNum.setText(num + "");
            }

            @Override
            public void onCountZero() {
                imvReduce.setEnabled(false);
            }
        });

        // Selecting a gift resets the controls to the count-one state; clearing the selection
        // greys and disables add, reduce and give together.
        GiftSelector.getInstance().setSelectListener(0, new GiftSelector.GiftSelectListener() {
            @Override
            public void onGiftSelected(GiftDialogEntity gift) {
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(true);
                btnGive.setEnabled(true);
            }

            @Override
            public void onSelectCleared() {
                imvReduce.setImageResource(R.mipmap.icon_gift_reduce_grey);
                imvAdd.setImageResource(R.mipmap.icon_gift_add_grey);
                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                imvReduce.setEnabled(false);
                imvAdd.setEnabled(false);
                btnGive.setEnabled(false);
            }
        });

        //送礼
        btnGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendRequest == null) {
                    sendRequest = new ApiRequest<GiftSendApiEntity>();
                }

                // Gift and count come from the shared selector at tap time, and the same values
                // fill the display entity on success.
                final GiftSelector selector = GiftSelector.getInstance();
                final GiftDialogEntity gift = selector.getSelectedGift();
                // Sends the gift id and count with the source's type, target id, recipient uid and
                // fid. giftSource must already be set by show.
                sendRequest.request(gift.getGid(), selector.getCount(),
                        giftSource.getType(), giftSource.getTargetId(), giftSource.getToUid(),giftSource.getFid(),
                        new ResponseCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                handleSendSuccess((GiftSendApiEntity) o);
                            }

                            @Override
                            public void onBefore(Request request) {
                                // The button is locked while the request is in flight so a second
                                // tap cannot start another send; onAfter restores it.
                                btnGive.setEnabled(false);
                                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift_grey);
                                btnGive.setText("赠送中");
                                super.onBefore(request);
                            }

                            @Override
                            public void onAfter() {
                                super.onAfter();
                                btnGive.setEnabled(true);
                                btnGive.setBackgroundResource(R.drawable.bg_corner_send_gift);
                                btnGive.setText("赠送");
                            }

                            @Override
                            public void onError(Request request, Exception e, int type) {
                                super.onError(request, e, type);
                            }

                            public void handleSendSuccess(GiftSendApiEntity result) {
                                super.onSuccess(result);
                                if (result.getRet() == 0) {
                                    // When is_pay is 1 the send finishes here. Any other value
                                    // opens payment with the order id and leaves this dialog open
                                    // until onEvent receives code 9000.
                                    if (result.getData().getIs_pay() == 1) {
                                        GiftDisplayEntity entity = new GiftDisplayEntity();
                                        entity.setAvatar(UserSession.getInstance().getAvatar());
                                        entity.setGiftName(gift.getName());
                                        entity.setUserName(UserSession.getInstance().getUserName());
                                        entity.setGiftCover(gift.getCover());
                                        entity.setGiftCount(selector.getCount());

                                        GiftDisplayManager.getInstance().show(entity, getFragmentManager());
                                        // Set before dismiss so the later onDismiss skips the
                                        // status 0 message.
                                        giftSent = true;
                                        dismiss();

                                        // Status 1 with the order id and display entity tells bus
                                        // subscribers the gift went through.
                                        GiftSendMessage giftSend = new GiftSendMessage();
                                        giftSend.setSourceExtra(sourceExtra);
                                        giftSend.setStatus(1);
                                        giftSend.setOrderId(result.getData().getOrder_id());
                                        giftSend.setDisplayEntity(entity);
                                        giftSend.setGiftSource(giftSource);
                                        giftSend.setSourceId(sourceId);
                                        MyApplication.getBus().post(giftSend);

                                    } else {
                                        Intent intent = new Intent(context, PayActivity.class);
                                        intent.putExtra("pay_info", result.getData().getOrder_id());
                                        startActivity(intent);
                                    }

                                } else if (result.getRet() == 815) {
                                    // not enough gold
                                    showNoGoldDialog();
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void setDialogAttributes(Dialog dialog)
    {
        // Full screen width, content height, pinned to the bottom. Dim and blur are cleared so the
        // content behind stays visible, and tapping outside cancels.
        dialog.getWindow().setLayout(AbiUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setWindowAnimations(R.style.anim_bottom_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDestroyView()
    {
        // Stops the repeat task and drops queued steps, so no add or reduce reaches views that are
        // being torn down.
        stopRepeat();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Adds the fragment only once, under its simple class name. commitAllowingStateLoss lets this
     * run after the host saved its state, but the transaction is then not kept on restore.
     */
    public void show(FragmentManager fragmentManager, GiftSourceEntity source) {
        this.giftSource = source;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!isAdded()) {
            ft.add(this, getClass().getSimpleName());
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Also records the id and extra carried by every GiftSendMessage from this dialog. With an
     * empty sourceId, no message is posted on dismiss.
     */
    public void showWithSource(FragmentManager fragmentManager, GiftSourceEntity source, String sourceId, String sourceExtra) {
        show(fragmentManager, source);
        this.sourceId = sourceId;
        this.sourceExtra = sourceExtra;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // A dismissal without a completed send is reported as status 0, but only when a sourceId
        // was given.
        if (!giftSent && !StringUtil.isEmpty(sourceId)) {
            GiftSendMessage giftSend = new GiftSendMessage();
            giftSend.setStatus(0);
            giftSend.setSourceId(sourceId);
            giftSend.setSourceExtra(sourceExtra);
            MyApplication.getBus().post(giftSend);
        }
        stopRepeat();
        handler.removeCallbacksAndMessages(null);
        // Clears the shared selector and leaves the bus, ending this dialog's use of both.
        GiftSelector.getInstance().clear();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Builds the insufficient-balance prompt. With open_buy_gold equal to 1 it gets an earn
     * action, a buy button leading to MyWalletDetailActivity and a cancel button; otherwise it
     * gets only earn and cancel.
     */
    public void showNoGoldDialog()
    {
        final ConfirmDialog conFirmDialog = new ConfirmDialog(getContext());
        if (AppConfig.getInstance().getConfig().getOpen_buy_gold() == 1) {
            conFirmDialog.setContent("", "您的" + AppConfig.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~", "赚" + AppConfig.getInstance().getGoldName(), "去购买", "算了");
            conFirmDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyWalletDetailActivity.class);
                    startActivity(intent);
                    conFirmDialog.dismiss();
                }
            });

            conFirmDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    conFirmDialog.dismiss();
                }
            });
        } else {
            conFirmDialog.setContent("", "您的" + AppConfig.getInstance().getGoldName() + "不足，可以通过以下方式获取哦~", "赚" + AppConfig.getInstance().getGoldName(), "算了");
            conFirmDialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    conFirmDialog.dismiss();
                }
            });
        }

        // In both variants the earn action opens the configured gold_url in X5WebviewActivity and
        // closes the prompt.
        conFirmDialog.setActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppConfig.getInstance().getConfig().getGold_url();
                Intent intent = new Intent(context, X5WebviewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                conFirmDialog.dismiss();
            }
        });
    }

    // after a long press, repeats the add/reduce action every 100 ms
    private void startRepeat(final int resId) {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        // The first step runs after 1000 ms, and each later step 100 ms after the previous one
        // ends. Holding for 1.35 s gives steps near 1.0, 1.1, 1.2 and 1.3 s, four in all.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = resId;
                handler.sendMessage(msg);
            }
        }, 1000, 100, TimeUnit.MILLISECONDS);
    }

    private void stopRepeat() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            // Nulling lets the next press build a fresh executor, because a shut-down executor
            // rejects new tasks.
            scheduler = null;
        }
    }

    /**
     * Removes the fragment through a transaction rather than the default dismiss. Does nothing
     * when detached or not added, and allows state loss like show.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null)
        {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isAdded()) {
                ft.remove(this);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Bus callback registered in initView. Code 9000 finishes an unpaid send: it rebuilds the
     * display entity from the current selector state, posts status 1 with the event's order id,
     * then shows the toast and dismisses. It depends on the selection made before payment still
     * being in the selector.
     */
    public void onEvent(PaymentEvent paymentEvent) {
        // payment succeeded
        if (paymentEvent.getCode() == 9000) {

            GiftSelector selector = GiftSelector.getInstance();
            GiftDialogEntity gift = selector.getSelectedGift();

            GiftDisplayEntity entity = new GiftDisplayEntity();
            entity.setAvatar(UserSession.getInstance().getAvatar());
            entity.setGiftName(gift.getName());
            entity.setUserName(UserSession.getInstance().getUserName());
            entity.setGiftCover(gift.getCover());
            entity.setGiftCount(selector.getCount());

            GiftSendMessage giftSend = new GiftSendMessage();
            giftSend.setStatus(1);
            giftSend.setOrderId(paymentEvent.getOrderId());
            giftSend.setDisplayEntity(entity);
            giftSend.setSourceId(sourceId);
            giftSend.setGiftSource(giftSource);
            giftSend.setSourceExtra(sourceExtra);
            MyApplication.getBus().post(giftSend);

            // Set before dismiss so onDismiss posts no status 0.
            giftSent = true;
            GiftDisplayManager.getInstance().show(entity, getFragmentManager());
            dismiss();
        }
    }

    /**
     * Turns each press into either a single step or a repeating run, depending on how long it was
     * held.
     */
    private class RepeatTouchListener implements View.OnTouchListener {
        private long pressTime;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Repeating is scheduled at once, but its first step waits 1000 ms, so a short
                    // tap produces no repeat step.
                    pressTime = System.currentTimeMillis();
                    startRepeat(v.getId());
                    break;
                // UP falls through to CANCEL, so an interrupted gesture also stops the repeat.
                case MotionEvent.ACTION_UP:

                case MotionEvent.ACTION_CANCEL:
                    // a short tap performs a single step
                    if (System.currentTimeMillis() - pressTime <= 1000) {
                        // Released after 300 ms, the scheduled step never fired, so exactly one
                        // step is sent here. Released after 1500 ms, repeats already ran, so the
                        // listener only stops them.
                        stopRepeat();
                        Message msg = new Message();
                        msg.what = v.getId();
                        handler.sendMessage(msg);
                    } else {
                        stopRepeat();
                    }
                    pressTime = 0;
                    break;
            }
            // Consuming every event, including DOWN, keeps the rest of the gesture coming to this
            // listener.
            return true;
        }
    }

}
