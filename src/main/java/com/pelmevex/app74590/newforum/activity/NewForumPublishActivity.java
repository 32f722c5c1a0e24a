/*
 * Hosts the forum post editor. The static nav methods put a ForumPublishPageParmer in the intent,
 * and init picks a load path by its forumPublishEnterFrom: 3 fetches page data by forumId and then
 * the board config, 4 builds an empty post for board fid, and 2 restores a saved draft. Each path
 * stores the fetched PublishInitConfig in ForumPublishDataManager and then calls updataUi.
 * publishForumPageData is the shared state: the header title field, the toolbar pickers and the
 * board-change event all write into it, and updataUi redraws the list, header and toolbar icons
 * from it. The bus registration in init must be matched by the unregister in onDestroy. Back and
 * cancel both go through checkInputPublishContent, which can save a draft before finishing.
 */
package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app74590.activity.My.SelectContactsActivity;
import com.pelmevex.app74590.activity.Pai.MapAddressPicker;
import com.pelmevex.app74590.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app74590.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app74590.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app74590.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app74590.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app74590.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app74590.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app74590.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;
import com.qianfanyun.base.retrofit.rx.RxSubscriber;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.EventLogUtils;

import java.util.ArrayList;
import java.util.List;

import api.ForumService;

import callback.MapAddressCallback;

import config.AppConstants;

import draft.DraftManager;

import event.ForumSelectEvent;

import io.reactivex.functions.Function;

import keyboard.KeyboardUtil;

import network.ApiClient;

import io.reactivex.Observable;

import config.AppSettings;

import id.UserSession;

/**
 * The bound views are filled by ButterKnife.bind in init. The header views below are filled later,
 * by initHeardView, which runs only on the first updataUi.
 */
public class NewForumPublishActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    //扩展布局相关
    private View heardView;
    /**
     * topTip, zhifu_tip_message, et_title, typeRecycleView and line live in the header inflated by
     * initHeardView. They stay null until the first successful config load builds the adapter, so
     * updataUi is the earliest code that may touch them.
     */
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    private EditText et_title;
    TypesBeanAdapter typesBeanAdapter;
    private RecyclerView typeRecycleView;
    private View line;
    private ForumPublishAdapter adapter;
    /**
     * True while the expression panel is open. The emoji button toggles it, and it is reset to
     * false whenever the soft keyboard reports a positive height.
     */
    private boolean isShowExpression = false;
    /**
     * The post being edited. It is set per entry path in init, mutated by every picker callback
     * and the title watcher, and serialized whole into the draft by insertIntoMyDraft.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Refers to publishForumPageData.items_data. The adapter and the drag callback receive this
     * list when updataUi first builds them.
     */
    private List<ForumItemEntity> forumItemEntities;
    private ForumPublishPageParmer pageParmer;
    /**
     * Stays -1 unless the editor was opened from a draft, in which case init sets it to that
     * draft's id; it is the first argument to DraftManager.insertDraft.
     */
    Long draftId = -1L;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    /**
     * When true and AppUtils.getAppType() returns 1, finishForumPublishActivity opens
     * MainTabActivity before closing.
     */
    private boolean isGoToMain = false; //回到主界面

    /**
     * The save-draft prompt created by checkInputPublishContent; finishForumPublishActivity
     * dismisses it if it is still showing.
     */
    private Custom2btnDialog dialog;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    /**
     * 前往new发帖页面入口
     *
     * @param context
     */
    public static void navToActivityWithFid(Context context, int fid) {

        // When FaceAuthLimitUtil reports a limit for 0, the editor is simply not started and the
        // caller gets no signal.
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        // Enter-from 4 makes init build an empty post in board fid locally instead of fetching
        // page data.
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /** As navToActivityWithFid, with the thread type typeId already picked (the board's open type, SelectTypeActivity). */
    public static void navToActivityWithFid(Context context, int fid, int typeId) {
        // typeId travels as the type_id extra, which the enter-from-4 branch of init copies into
        // target_sid; 0 means no thread type is preselected.
        openNewThread(context, newThreadPage(fid), typeId);
    }

    /** As navToActivityWithFid, with a link's ext and topic id sid kept in the page parameters. */
    public static void navToActivityWithFid(Context context, int fid, String ext, int sid) {
        ForumPublishPageParmer pageParmer = newThreadPage(fid);
        pageParmer.ext = ext == null ? "" : ext;
        pageParmer.sid = sid;
        openNewThread(context, pageParmer, 0);
    }

    /** As navToActivityWithFid, with the files picked from the album kept in the page parameters. */
    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> files) {
        ForumPublishPageParmer pageParmer = newThreadPage(fid);
        // A non-null list is copied into a new ArrayList before being stored; null stays null.
        pageParmer.list = files == null ? null : new ArrayList<>(files);
        openNewThread(context, pageParmer, 0);
    }

    /** The page parameters of a new thread in board fid (forumPublishEnterFrom 4, as navToActivityWithFid). */
    private static ForumPublishPageParmer newThreadPage(int fid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        pageParmer.forumPublishEnterFrom = 4;
        return pageParmer;
    }

    /** Opens the editor on pageParmer with the thread type typeId (0: none), unless FaceAuthLimitUtil reports a limit. */
    private static void openNewThread(Context context, ForumPublishPageParmer pageParmer, int typeId) {
        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        intent.putExtra("pageParmer", pageParmer);
        intent.putExtra("type_id", typeId);
        context.startActivity(intent);
    }

    /**
     * 前往new发帖页面入口
     *
     * @param context
     */
    public static void navToActivityWithTid(Context context, int forumId) {

        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Enter-from 3 makes init fetch page data by this forumId first, then the config for the
        // board that the page data names.
        pageParmer.forumId = forumId;
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityFromDraft(Context context, NewDraftEntity newDraftEntity) {

        if (FaceAuthLimitUtil.Companion.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Enter-from 2 makes init parse the draft's publish JSON back into PublishForumPageData
        // and reuse the draft's id when saving.
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = newDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_new_forum_publish);
        // bind must run before initView, which calls into the bound expression_view and
        // recyclerView.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        initView();
        // Precondition: the intent carries a pageParmer extra, as every nav method above puts one;
        // without it the read of forumPublishEnterFrom below throws.
        this.pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until updataUi dismisses it after a successful config load. In
        // every branch, failures replace it with the failed state.
        mLoadingView.showLoading(true);
        // Only the values 2, 3 and 4 start a load; any other value matches no branch, so the
        // loading view stays up.
        int forumPublishEnterFrom = pageParmer.forumPublishEnterFrom;

        // Two requests are chained here: page data by forumId, then the config for its target_fid.
        // The flatMap saves the page data on the activity field before the second request starts.
        if (3 == forumPublishEnterFrom) {
            //我的论坛入口有tid
            ApiClient.getInstance().create(ForumService.class)
                    .getPublishForumPageData(0, pageParmer.forumId)
                    .compose(ResultTransformer.handleResult())
                    .flatMap(new Function<PublishForumPageData, Observable<PublishInitConfig>>() {
                        @Override
                        public Observable<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                            // Saved here because onSuccess receives only the config and reads the
                            // page data back from this field.
                            NewForumPublishActivity.this.publishForumPageData = publishForumPageData;
                            EventLogUtils.d("currentthread" + Thread.currentThread());
                            return ApiClient.getInstance().create(ForumService.class)
                                    .getPublishInitConfig(publishForumPageData.target_fid,
                                            0, 1)
                                    .compose(ResultTransformer.handleResult());
                        }
                    })
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);

                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity o, int code) {
                            mLoadingView.showFailed(code);

                        }

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            //此处可能需要保存一下config数据。
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            // Board name and thread types are taken from the config, not from the
                            // page data, before updataUi draws the page.
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            updataUi();

                        }
                    });
        } else if (4 == forumPublishEnterFrom) {
            //板块入口没有tid
            publishForumPageData = new PublishForumPageData();
            // forumItemEntities refers to the items_data list of the fresh page data, so the text
            // item added below is in the list the adapter will show.
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = this.pageParmer.fid;//在这设置了fid
            // type_id defaults to 0 when absent, as from the two-argument navToActivityWithFid.
            publishForumPageData.target_sid = getIntent().getIntExtra("type_id", 0);
            ForumItemEntity itemEntity = new ForumItemEntity();
            // Type 7 is the item kind that checkInputPublishContent and insertIntoMyDraft check
            // for text and attachments. Its attaches list starts empty but non-null, because
            // insertIntoMyDraft calls size() on it.
            itemEntity.setType(7);
            itemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(itemEntity);

            // Only the board config is requested here; the page data was built locally above.
            ApiClient.getInstance().create(ForumService.class)
                    .getPublishInitConfig(publishForumPageData.target_fid,
                            0, 1)
                    .compose(RxSchedulers.ioToMain())
                    .compose(ResultTransformer.handleResult())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity o, int code) {
                            mLoadingView.showFailed(code);

                        }

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            //此处可能需要保存一下config数据。
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            updataUi();

                        }
                    });

        } else if (2 == forumPublishEnterFrom) {
            //草稿箱入口要看Page
            this.publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            // The draft id is kept so that a later save passes it to insertDraft.
            // checkInputPublishContent also deletes this draft by its id before exiting.
            draftId = pageParmer.myDraftEntity.getDraftId();
            // target_fid and items_data come straight from the parsed draft JSON.
            ApiClient.getInstance().create(ForumService.class)
                    .getPublishInitConfig(publishForumPageData.target_fid,
                            0, 1)
                    .compose(RxSchedulers.ioToMain())
                    .compose(ResultTransformer.handleResult())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity o, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            //此处可能需要保存一下config数据。
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.forum_name = data.forum_name;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            updataUi();

                        }
                    });
        }
    }

    /**
     * Runs before pageParmer is read and before any data loads. The adapter used in the emoji
     * callback is only assigned by updataUi.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new MapAddressCallback<Emojicon>() {
            @Override
            public void getData(Emojicon emojicon) {
                EventLogUtils.d("" + emojicon.getEmojiStr());

                // Adds the chosen emoji through the adapter, which places it in the post content.
                adapter.addEmojicon(emojicon);
            }
        });

        KeyboardUtil.registerSoftInputChangedListener(this, new KeyboardUtil.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive height means the keyboard is showing. The panel is then hidden and
                // the flag reset, so the next emoji click opens the panel again instead of closing
                // it.
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                    isShowExpression = false;
                }

            }
        });

    }

    /**
     * Called after every config load and after most picker callbacks. The first call builds the
     * adapter with its header and drag support; later calls only notify the adapter. It then
     * redraws the header and toolbar from publishForumPageData.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        mLoadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            // initHeardView runs only here, so the header fields exist only from the first
            // successful load onward.
            adapter.addHeaderView(initHeardView());
            // The touch callback gets the same list as the adapter, so a drag moves items in the
            // data the adapter displays.
            ItemTouchHelper.Callback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // For show_range "3", the payment tip is shown, otherwise it is hidden. The anonymous setting is fetched only if
        // the matching config entry has a non-empty need_cash.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            //此处匿名显示标签设置
            for (ShowRangeBean showRangeBean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (showRangeBean.type.equals("3")) {
                    if (!StringUtil.isEmpty(showRangeBean.need_cash)) {
                        ConfigHelper.getAnonymous(mContext);
                    }
                }
            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        // An empty address shows the placeholder 显示位置, the same text that the address picker
        // callback treats as no address.
        if (StringUtil.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        // A show_type of -1 means no cover is set. Any other value, such as one returned by
        // SetCoverActivity, shows the selected cover icon.
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);//设置封面
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        if (StringUtil.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        // publishForumPageData.music must be non-null here; the icon only reflects whether its url
        // is set.
        if (StringUtil.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        et_title.setText(publishForumPageData.title);
        // Type chips appear only when the board has a type list. The entry whose typeid equals
        // target_sid is marked selected; for example, target_sid 12 selects the type with typeid
        // 12.
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean bean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == (bean.getTypeid())) {
                    bean.setSelect(true);
                }
            }
            // A new horizontal layout manager and chip adapter are created on every call.
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new MapAddressCallback<Integer>() {
                @Override
                public void getData(Integer t) {
                    //选择的是typeid
                    publishForumPageData.target_sid = t;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }
        // A getForumTitleRequired() value of 1 picks the hint for a required title; any other
        // value picks the optional-title hint.
        if (AppSettings.getInstance().getForumTitleRequired() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }

    /**
     * Inflated with a null parent because the adapter adds it as a header view rather than
     * attaching it to a layout.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is written straight into the page data, so the preview, the cover
                // picker and the saved draft all see the current title.
                publishForumPageData.title = editable.toString();

            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        return heardView;
    }


    /**
     * Receives a ForumSelectEvent from the app bus registered in init. It applies the event's
     * board id, name and types, resets show_range, then refetches that board's config. onSuccess
     * replaces the name and types with the config's values and redraws.
     */
    public void onEvent(ForumSelectEvent event) {
        try {
            // A non-numeric fid throws here before any field changes, and the catch below only
            // prints the trace.
            publishForumPageData.target_fid = Integer.valueOf(event.getFid());
            publishForumPageData.forum_name = event.getForumName();
            publishForumPageData.themeTypeEntity = event.getThemeTypeEntity();
            // With the range reset to "0", updataUi will not show the payment tip for the new
            // board until a range is picked again.
            publishForumPageData.show_range = "0";
            ApiClient.getInstance().create(ForumService.class)
                    .getPublishInitConfig(publishForumPageData.target_fid,
                            0, 1)
                    .compose(RxSchedulers.ioToMain())
                    .compose(ResultTransformer.handleResult())
                    .subscribe(new RxSubscriber<PublishInitConfig>() {
                        @Override
                        public void onFail(Throwable e, int code) {
                            // On failure the failed state covers the editor, even though the board
                            // fields above already hold the new board.
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onOtherRet(BaseEntity o, int code) {
                            mLoadingView.showFailed(code);
                        }

                        @Override
                        public void onSuccess(PublishInitConfig data) {
                            //此处可能需要保存一下config数据。
                            ForumPublishDataManager.getInstance().publishInitConfig = data;
                            forumItemEntities = publishForumPageData.items_data;
                            publishForumPageData.themeTypeEntity = data.forum_type;
                            publishForumPageData.forum_name = data.forum_name;
                            updataUi();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not call super. The activity closes only through finishForumPublishActivity, or through
     * finish() when the check throws.
     */
    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }


    /**
     * One handler for the title and every toolbar button. Each picker's callback writes its result
     * into publishForumPageData, and most then call updataUi to refresh the icons.
     */
    @OnClick({R.id.tv_cancel, R.id.publish_forum_title,
            R.id.tv_choose_watch_limit, R.id.iv_fengmian,
            R.id.iv_zaiyao, R.id.iv_huati, R.id.iv_at, R.id.iv_emoje, R.id.iv_yingyue, R.id.iv_dashang, R.id.tv_forum_preview, R.id.tv_choose_address, R.id.iv_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel takes the same path as back, including the save-draft prompt.
                onBackPressed();
                break;
            case R.id.publish_forum_title:
                Intent intent = new Intent(mContext, ForumPublishSelectActivity.class);
                intent.putExtra("fid", publishForumPageData.target_fid);
                intent.putExtra("has_classify", 0);
                startActivity(intent);
                break;
            case R.id.iv_fengmian:
                // Collects attachments from all items in list order, skipping items with null or
                // empty attaches. For example, items with 2, 0 and 1 attachments give 3 cover
                // candidates.
                List<CommonAttachEntity> attachEntities = new ArrayList<>();
                for (ForumItemEntity itemEntity : forumItemEntities) {

                    if (itemEntity.attaches == null || itemEntity.attaches.size() == 0) {
                        continue;
                    }

                    attachEntities.addAll(itemEntity.attaches);
                }
                SetCoverActivity.navToActivity(mContext, attachEntities, publishForumPageData.title, (attachEntity, showType) -> {
                    // The cover page returns the chosen attachments and a show_type, and updataUi
                    // then switches the cover icon.
                    publishForumPageData.attaches = attachEntity;
                    publishForumPageData.show_type = showType;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                SummaryActivity.Instance.navToActivity(mContext, !StringUtil.isEmpty(publishForumPageData.summary), publishForumPageData.summary, summary -> {
                    publishForumPageData.summary = summary;
                    updataUi();
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(this, new MapAddressCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity data) {
                        adapter.addTopic(data);
                    }
                });
                break;
            case R.id.iv_at:
                // The keyboard is hidden and the shared selections in AppSettings are cleared, so
                // the contact picker starts with nothing chosen.
                hideKeyboard();
                AppSettings.selectedContacts.clear();
                AppSettings.selectedContactUids.clear();
                SelectContactsActivity.navToActivityFromForum(this, new MapAddressCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> data) {
                        // A null result means nothing was picked. Otherwise each contact is added
                        // to the content through the adapter as an @ mention.
                        if (data == null) {
                            return;
                        }
                        for (ContactsDetailEntity item : data) {
                            if (adapter != null) {
                                adapter.addAtPerson(item);
                            }
                        }
                    }
                });
                break;
            case R.id.iv_emoje:
                // Toggles the panel. Opening it also hides the keyboard; closing it does not bring
                // the keyboard back.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_yingyue:
                // Holds true when a music url is already set; it is passed to the picker as its
                // flag.
                boolean isEmpty = !StringUtil.isEmpty(this.publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, isEmpty, publishForumPageData.music, Position.FORUM, (musicEntity) -> {
                    // Only the url is copied from the picked entry; the other fields of music keep
                    // their values.
                    this.publishForumPageData.music.url = musicEntity.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.iv_dashang:
                break;
            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) passes. Otherwise
                // unablePublishTip(2) supplies the toast text.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.tv_choose_address:
                // The current coordinates are passed so the picker can start from them. The
                // result's lontitude field feeds longitude.
                MapAddressPicker.pickAddress(this, publishForumPageData.latitude, publishForumPageData.longitude, AppConstants.MapPicker.From.FORUM, new MapAddressCallback<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        publishForumPageData.latitude = data.latitude;
                        publishForumPageData.longitude = data.lontitude;
                        tv_choose_address.setText(data.poi_name);
                        // A poi_name equal to the placeholder text counts as no address: address
                        // is cleared and the delete icon hidden. Any other name becomes the
                        // address.
                        if ("显示位置".equals(data.poi_name)) {
                            publishForumPageData.address = "";
                            iv_delete_address.setVisibility(View.GONE);
                        } else {
                            publishForumPageData.address = data.poi_name;
                            iv_delete_address.setVisibility(View.VISIBLE);
                        }
                        EventLogUtils.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);
                    }
                });
                break;
            case R.id.iv_delete_address:
                // Address and both coordinates become empty strings, matching the state updataUi
                // shows as the placeholder.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_watch_limit:
                // After the new range is stored, updataUi redraws everything, including the
                // payment tip when the range is "3".
                ChooseWatchLimitsActivity.navToActivity(this, publishForumPageData.show_range, (showRange) -> {
                    publishForumPageData.show_range = showRange;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the recycler view's window token, which serves for the whole window whichever view
        // has focus.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in init; without it the bus would keep a reference to the
        // destroyed activity.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 检查输入发帖的内容
     */
    private void checkInputPublishContent() {
        // Any exception while checking items or building the dialog falls back to a plain
        // finish(), with no prompt and no save.
        try {
            // An item of type 7 with non-empty content or attachments, or any item of another type,
            // counts as input. With no such item, the page closes without asking to save.
            boolean hasInput = false;
            for (ForumItemEntity itemEntity : publishForumPageData.items_data) {
                if (itemEntity.getItemType() == 7) {
                    if (!StringUtil.isEmpty(itemEntity.content) || (itemEntity.attaches != null && !itemEntity.attaches.isEmpty())) {
                        hasInput = true;
                    }
                }
                if (itemEntity.getItemType() != 7) {
                    hasInput = true;
                }
            }
            // When entered from a draft, both buttons delete the draft being edited. OK then
            // inserts the current content as a draft, so the saved copy replaces the old one.
            if (hasInput) {
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pageParmer.forumPublishEnterFrom == 2) {//是草稿发帖删除本草稿
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertIntoMyDraft();
                        finishForumPublishActivity();
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //不保存，就删除数据库草稿
                        if (pageParmer.forumPublishEnterFrom == 2) {//是草稿发帖删除本草稿
                            DraftManager.deleteDraft(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishForumPublishActivity();
                    }
                });
            } else {
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            finish();
        }
    }

    //插入草稿
    private void insertIntoMyDraft() {
        // Defaults used when there is no text item or it has no attachment: empty preview text,
        // empty url and attach type 0.
        String addContent = "";
        String attachUrl = "";
        int attachType = 0;
        // only the first text item is stored as the draft preview
        for (ForumItemEntity itemEntity : this.publishForumPageData.items_data) {
            if (itemEntity.getItemType() == 7) {
                // The text without HTML is stored as the preview, not content.
                addContent = itemEntity.contentWithOutHtml;
                // The first attachment of the first text item supplies the draft's attach type and
                // url.
                if (itemEntity.attaches.size() > 0) {
                    attachType = itemEntity.attaches.get(0).getType();
                    attachUrl = itemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }
        // The whole page is stored as JSON, which the from-draft branch of init parses back. The
        // other arguments repeat the title, preview text, board id and name, and the first
        // attachment; 0 and 2 are passed as literals.
        Long result = DraftManager.insertDraft(draftId, this.publishForumPageData.target_id,
                String.valueOf(UserSession.getInstance().getUid()), this.publishForumPageData.title,
                addContent, 0, "" + this.publishForumPageData.target_fid, this.publishForumPageData.forum_name,
                attachType, attachUrl,
                JSON.toJSONString(this.publishForumPageData), 2);
        EventLogUtils.d("插入返回的resultId" + result);
    }

    /**
     * Shared exit path: dismisses the prompt if showing, returns to MainTabActivity when
     * isGoToMain is set and the app type is 1, hides the keyboard, then finishes.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isGoToMain && AppUtils.getAppType() == 1) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Hides the keyboard before finish() so it does not stay open over the previous screen.
        KeyboardUtil.hideSoftInput(this);
        finish();
    }
}
