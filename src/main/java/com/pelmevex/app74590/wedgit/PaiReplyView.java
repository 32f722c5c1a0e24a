/*
 * Shows a bottom-anchored reply dialog for a post (pai) or for one of its replies, with an emoji
 * pager, an @mention picker and location tagging. A caller passes the post, an optional reply
 * index and the list adapter to show(), which sets the reply target and adds the fragment.
 * onCreateView binds the views, registers on the application bus and starts a location request.
 * Typing a single '@' opens the user picker, whose result comes back as a SelectUserEvent and is
 * inserted as a mention. Sending posts the text with coordinates and device details. When the
 * server answers with ret 0, a local Reply is prepended to the post, the adapter is refreshed and
 * the dialog closes.
 */
package com.pelmevex.app74590.wedgit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.BaiduEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app74590.entity.pai.SimpleReplyEntity;
import com.pelmevex.app74590.event.ShowKeyboardEvent;
import com.pelmevex.app74590.event.mention.SelectUserEvent;
import com.pelmevex.app74590.util.AtInsertHelper;
import com.pelmevex.app74590.util.DeviceInfo;
import com.pelmevex.app74590.util.LocationHelper;
import com.pelmevex.app74590.util.LogUtils;
import id.UserSession;
import com.pelmevex.app74590.util.StringUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

public class PaiReplyView extends DialogFragment {
    @BindView(R.id.et_input)
    PasteEditText etInput;
    @BindView(R.id.cb_emoji)
    CheckBox cbEmoji;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.emoji_viewpager)
    ViewPager emojiViewpager;
    @BindView(R.id.ll_reply_root)
    LinearLayout llReplyRoot;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.ll_emoji_root)
    LinearLayout llEmojiRoot;
    /**
     * Emoji pager adapter built around etInput, so a picked emoji goes into the reply text.
     */
    EmojiPagerAdapter setupViews;
    @BindView(R.id.imv_at)
    ImageView imvAt;
    /**
     * Set only by show(). handleReply prepends to this post's reply list, so show() must run
     * before a send can succeed.
     */
    private InfoFlowPaiEntity pai;//这个一定不能为空
    private int paiId = 0;
    /**
     * Chosen in show() from the reply at the given index, and also used by onResume to pick the
     * hint.
     */
    private int replyId = 0;//如果为0为回复主题
    private int replyUserId = 0;
    private String replyNickname = "";
    //列表的适配器,用于更新评论内容
    private RecyclerView.Adapter listAdapter;
    private IBinder windowToken;
    private HttpRequest<SimpleReplyEntity> httpRequest;
    //标志是否发送@触发
    private boolean atTriggerEnabled = true;
    //定位相关
    private LocationHelper locationHelper;
    private LocationClient locationClient;
    /**
     * Both stay null until a GPS or network fix arrives. sendReply passes them through
     * String.valueOf, so without a fix the text "null" is sent.
     */
    private Double latitude;
    private Double longitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.reply_view, container, false);
        // Binding must come before initViews and the bus registration, since both use the bound
        // views.
        ButterKnife.bind(this, root);
        // Paired with the unregister in onDestroyView.
        MyApplication.getBus().register(this);
        httpRequest = new HttpRequest<>();
        initViews();
        LogUtils.d("onCreateView input=======>" + etInput.getText().toString());
        return root;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        // On first creation this runs before onCreateView, so etInput is null. It is non-null only
        // when this instance was shown before and still holds its bound view.
        if (etInput != null) {
            // When the old text is exactly "@", the next text change will not open the user
            // picker.
            if ("@".equals(etInput.getText().toString())) {
                atTriggerEnabled = false;
            } else {
                atTriggerEnabled = true;
            }
        }
        return dialog;
    }

    private void initViews() {
        setupViews = new EmojiPagerAdapter(getChildFragmentManager(), etInput);//加载表情布局,并传入获焦的EditText
        emojiViewpager.setAdapter(setupViews);
        circleIndicator.setViewPager(emojiViewpager);
        bindListeners();
        // Location is requested as soon as the views exist, so a fix can arrive before the user
        // taps send.
        locationHelper = new LocationHelper();
        locationClient = new LocationClient(getContext());
        initLocation();
    }

    private void bindListeners() {
        cbEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The emoji panel and the soft keyboard are kept mutually exclusive.
                if (isChecked) {
                    llEmojiRoot.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    llEmojiRoot.setVisibility(View.GONE);
                    showKeyboard();
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!StringUtils.isEmpty(etInput.getText().toString())) {
                    // Disabling send blocks duplicate requests. onError or handleReply enables it
                    // again.
                    btnSend.setEnabled(false);
                    hideKeyboard();
                    sendReply();
                } else {
                    Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                }


            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Button style and enabled state follow whether the input has any text.
                if (!StringUtils.isEmpty(etInput.getText().toString())) {//能够发布

                    if (btnSend != null) {
                        btnSend.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        btnSend.setBackgroundResource(R.drawable.shape_can_send_btn);
                        btnSend.setEnabled(true);
                    }

                } else {
                    if (btnSend != null) {
                        btnSend.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                        btnSend.setEnabled(false);
                        btnSend.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    }
                }

                String inputStr = s.toString();
                if (atTriggerEnabled) {


                    // Opens the picker only when exactly one character was inserted and it is '@'.
                    // Typing "hi@" gives start=2 and count=1 with '@' there, so the picker opens.
                    // Pasting "@bob" gives count=4, so it does not. The bounds checks keep charAt
                    // from throwing.
                    if (!StringUtils.isEmpty(inputStr) && start >= 0 && start < etInput.getText().length() && inputStr.charAt(start) == '@' && count == 1) {
                        // This class name is the tag. onEvent(SelectUserEvent) accepts only events
                        // whose tag this name ends with.
                        AtInsertHelper.startSelectUser(getContext(), PaiReplyView.this.getClass().getName());

                    }
                } else {
                    atTriggerEnabled = true;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard();
                } else {
                    showKeyboard();
                }
            }
        });

        imvAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker without typing '@', so onEvent finds no '@' before the cursor
                // and deletes nothing.
                AtInsertHelper.startSelectUser(getContext(), PaiReplyView.this.getClass().getName());
            }
        });
    }


    private void initLocation() {
        locationHelper.locate(locationClient, new LocationHelper.LocationCallback() {
            @Override
            public void response(BaiduEntity baiduEntity) {
                try {
                    // Only GPS and network fix types are accepted. Any other code leaves the
                    // previous coordinates, or null, in place.
                    if (baiduEntity.getErrorCode() == BDLocation.TypeGpsLocation || baiduEntity.getErrorCode() == BDLocation.TypeNetWorkLocation) {
                        latitude = baiduEntity.getLatitude();
                        longitude = baiduEntity.getLongitude();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        /*获取屏幕宽、高用*/
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        /*设置dialog的宽为屏幕的宽*/
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // This may return early if the input has no window token yet. The delayed runnable posted
        // by show() tries again.
        showKeyboard();
    }

    @Override
    public void onResume() {

        super.onResume();
        // replyId 0 means replying to the post; otherwise the hint carries the nickname of the
        // reply being answered.
        if (replyId == 0) {
            etInput.setHint("" + "");
        } else {
            etInput.setHint("" + replyNickname);
        }

    }

    //显示一个回复view
    public void show(FragmentManager fragmentManager, InfoFlowPaiEntity pai, IBinder windowToken, RecyclerView.Adapter mAdapter) {
        // An index of -1 selects a reply to the post itself.
        show(fragmentManager, pai, -1, windowToken, mAdapter);
    }


    /**
     * readId is a position in pai.getReplies(), not a reply id. The entry at that position
     * supplies the target id, nickname and user.
     */
    public void show(FragmentManager fragmentManager, InfoFlowPaiEntity pai, int readId, IBinder windowToken, RecyclerView.Adapter mAdapter) {
        //这个一定不能为空
        resetReplyState();
        this.pai = pai;
        paiId = pai.getId();
        if (readId != -1) {
            replyId = pai.getReplies().get(readId).getId();
            replyNickname = pai.getReplies().get(readId).getNickname();
            replyUserId = pai.getReplies().get(readId).getReply_user_id();
        }
        this.windowToken = windowToken;
        this.listAdapter = mAdapter;
        // When the fragment is already added, a second call only updates the target fields.
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        if (!isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, "dialogFragmnet");
            transaction.commitAllowingStateLoss();
            // The 200 ms delay gives the dialog window time to attach, so showKeyboard's
            // window-token check can pass.
            handler.postDelayed(showEmojiRunnable, 200);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Created without an explicit Looper, so it posts to the thread that constructs the fragment.
     * That must be the main thread, because showEmojiRunnable touches views.
     */
    private Handler handler = new Handler();
    private Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            showKeyboard();
        }
    };

    //手动隐藏键盘
    private void hideKeyboard() {
        // Returns silently while the input is not attached to a window, e.g. before the dialog is
        // shown or after it is gone.
        if (etInput == null || etInput.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    private void showKeyboard() {
        if (etInput == null || etInput.getWindowToken() == null) return;

        // Focusable-in-touch-mode must be set before requestFocus, or the focus request can fail
        // in touch mode.
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etInput, 0);
    }

    private void sendReply() {
        // Shown in onBefore and dismissed in onAfter and in onError. Each call is wrapped because
        // the host may already be gone.
        final ProgressDialog progressDialog = new ProgressDialog(this.getContext());//进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在发送回复");
        // The text and the mentioned user ids both come from the mention-aware input. replyId is 0
        // when replying to the post.
        httpRequest.replyPai(paiId, replyId, etInput.getAbbContent(), 2, String.valueOf(latitude), String.valueOf(longitude),
                DeviceInfo.getDeviceName(), DeviceInfo.getOsVersion(), MyApplication.getNetworkName(), "", etInput.getAtUid(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response is cast to SimpleReplyEntity. handleReply calls
                        // super.onSuccess itself.
                        handleReply((SimpleReplyEntity) response);
                    }

                    @Override
                    public void onBefore(com.squareup.okhttp.Request request) {
                        super.onBefore(request);
                        try {
                            progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e, int errorNo) {

                        try {
                            Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            // Re-enabling send after a failure lets the user retry with the same
                            // text.
                            btnSend.setEnabled(true);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    public void handleReply(SimpleReplyEntity response) {
                        super.onSuccess(response);
                        try {
                            // Only ret 0 updates the list and closes the dialog. Any other value
                            // just re-enables send.
                            if (response.getRet() == 0) {


                                if (MyApplication.getInstance().getHasaffair() == 0) {
                                    Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                                }
                                // Builds a local copy of the new reply so the list updates without
                                // refetching. It reads etInput again, which still holds the sent
                                // text.
                                InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                                UserDataEntity userInfo = UserSession.getInstance().getUserData();
                                reply.setContent(etInput.getAbbContent());
                                if (replyId == 0) {
                                    // 回复帖子
                                    reply.setNickname(userInfo.getUsername());
                                } else {
                                    //回复评论
                                    reply.setNickname(userInfo.getUsername());
                                    reply.setReply_nickname(replyNickname);
                                    reply.setReply_user_id(replyUserId);
                                }
                                // Uses the id the server assigned to the new reply.
                                reply.setId(response.getData().getId());
                                reply.setUser_id(UserSession.getInstance().getUid());
                                // Inserted at index 0, so the newest reply shows first, and the
                                // post's counter is raised to match.
                                pai.getReplies().add(0, reply);
                                pai.setReply_num(pai.getReply_num() + 1);
                                listAdapter.notifyDataSetChanged();
                                //回复发送成功立即关闭对话框
                                PaiReplyView.this.dismiss();
                                //清空状态
                                resetReplyState();

                            }
                            // Runs for both ret 0 and other values, leaving send usable.
                            btnSend.setEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    //@相关
    public void onEvent(SelectUserEvent event) {
        // Ignores picker results that were started by other screens.
        if (!getClass().getName().endsWith(event.getTag())) {// 这里多加一个判断是看哪个flag的事件
            return;
        }
        // Position just before the cursor. With text "hi @" and the cursor at 4, index 3 is '@'
        // and gets deleted, leaving "hi ". The mention then brings its own "@" prefix.
        int hasFlag = etInput.getSelectionStart() - 1;
        String input = etInput.getText().toString();
        if (hasFlag >= 0 && hasFlag < input.length() && input.charAt(hasFlag) == '@') {//去除flag
            etInput.getText().delete(hasFlag, hasFlag + 1);
        }
        MentionEntity mentionEntity = new MentionEntity();
        mentionEntity.setPrefix("@");
        mentionEntity.setNickname(event.getUser().getNickname());
        mentionEntity.setUserId(event.getUser().getUser_id());
        // Hands the mention to the input, which keeps it for getAtUid and getAbbContent.
        etInput.setObject(mentionEntity);
        // After the picker returns, the keyboard is reopened after 200 ms and the emoji panel is
        // hidden.
        handler.postDelayed(showEmojiRunnable, 200);
        llEmojiRoot.setVisibility(View.GONE);

    }

    public void onEvent(ShowKeyboardEvent event) {
        handler.postDelayed(showEmojiRunnable, 200);
        llEmojiRoot.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        LogUtils.i("replyView", "onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        LogUtils.i("replyView", "onPause");

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the pending keyboard runnable so it can't fire after the fragment is destroyed.
        handler.removeCallbacks(showEmojiRunnable);
        super.onDestroy();
        hideKeyboard();
        LogUtils.i("replyView", "onDestory");
        // The location client is also stopped in onDestroyView. Nulling it there makes this check
        // skip a second stop.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.i("replyView", "onDismiss");

        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        LogUtils.i("replyView", "onCancel");

        super.onCancel(dialog);
    }

    @Override
    public void onDetach() {
        LogUtils.i("replyView", "onDetach");
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        LogUtils.i("replyView", "onDestoryView");
        super.onDestroyView();
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        MyApplication.getBus().unregister(this);
    }


    /**
     * Used before show() sets a new target and after a successful send.
     */
    private void resetReplyState() {
        replyId = 0;
        paiId = 0;
        replyNickname = "";
    }
}
