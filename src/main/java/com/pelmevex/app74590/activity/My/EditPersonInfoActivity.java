/*
 * Lets the logged-in user edit a make-friends profile on one screen: a horizontal strip of photos
 * and videos, account-style fields, option pickers, a declaration, audio, tags and a free-text
 * remark. After views are bound and the activity joins the app event bus, refreshMakeFriendsData
 * loads the server profile and fills both the labels and the working copy editInfo, and
 * backupEditInfo then snapshots that into originalInfo. Pickers and child screens report back
 * through onEvent(PickResultEvent), whose numeric type picks the field to update. Saving runs
 * onSaveClicked, an optional avatar upload, uploadSelectedPhotos, a handler-driven poll in
 * checkPhotoUploadState and finally submitProfile. hasChanges compares editInfo with originalInfo
 * to decide whether leaving needs confirmation.
 */
package com.pelmevex.app74590.activity.My;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity;
import com.pelmevex.app74590.activity.adapter.PhotosAdapter;
import com.pelmevex.app74590.activity.adapter.TagsAdapter;
import com.pelmevex.app74590.activity.helper.MyItemTouchCallback;
import com.pelmevex.app74590.activity.helper.OnRecyclerItemClickListener;
import com.pelmevex.app74590.entity.my.BasicInfoEntity;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.pelmevex.app74590.service.UpLoadService;
import com.pelmevex.app74590.util.AccountUtil;
import com.pelmevex.app74590.util.KeyboardStateHelper;
import com.pelmevex.app74590.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog2;
import com.pelmevex.app74590.wedgit.dialog.PhotoSourceDialog;
import com.pelmevex.app74590.wedgit.ListChoiceDialog;
import com.pelmevex.app74590.wedgit.OptionPickerDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.event.pai.PaiFriendRefreshEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoBackData;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PermissionHelper;
import com.qianfanyun.base.util.ImageLoaderUtil;
import com.qianfanyun.base.util.CameraModeUtil;
import com.qianfanyun.base.util.CommonUtil;
import com.qianfanyun.base.util.RequestHelper;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskDispatcher;
import com.wangjing.utilslibrary.UrlUtil;
import com.wangjing.utilslibrary.ViewUtil;
import com.wangjing.utilslibrary.video.VideoUtils;

import id.UserSession;
import avatar.AvatarChangedEvent;
import avatar.UploadAvatarResultEvent;
import cache.ObjectCache;
import callback.HttpCallback;
import callback.DownloadCallback;
import constant.AppConstants;
import date.DateUtil;
import db.AccountDbManager;
import dialog.CommonDialog;
import dialog.LoadingDialogFactory;
import event.AlbumRefreshEvent;
import event.PaiFriendUserStatusEvent;
import event.UserRefreshEvent;
import image.ImageCompressor;
import image.ImageFormatUtil;
import image.ImageUrlHelper;
import makefriends.PickResultEvent;
import network.ApiClient;
import picker.PhotoSelector;
import preference.PreferenceHelper;
import storage.PathConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import api.FollowApi;

import okhttp3.Request;

import picker.MediaSelectListener;
import picker.MediaSelector;

/**
 * Implements the drag-finish callback so onFinishDrag can cache the strip order after the user
 * drags a photo.
 */
public class EditPersonInfoActivity extends BaseActivity implements MyItemTouchCallback.DragFinishListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_preview_ablum)
    TextView tvPreview;
    @BindView(R.id.tv_description_content)
    TextView tv_description_content;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.ll_set_header)
    LinearLayout ll_set_header;
    @BindView(R.id.img_head)
    ImageView img_head;
    /**
     * Adapter for the horizontal photo strip; it receives photoList by reference and the handler,
     * so both sides see the same entries.
     */
    public PhotosAdapter photosAdapter;
    public TagsAdapter tagsAdapter;
    /**
     * Backing list of the strip; while the add tile is shown, index 0 holds an entry whose url is
     * CONST_ADD, which is why many methods subtract one from size() to count real photos.
     */
    public List<PhotoInfoEntity> photoList;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_settlements)
    TextView tv_settlements;
    @BindView(R.id.tv_stature)
    TextView tv_stature;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_profession)
    TextView tv_profession;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_feeling)
    TextView tv_feeling;
    @BindView(R.id.tv_hope)
    TextView tv_hope;
    @BindView(R.id.tv_fage)
    TextView tv_fage;
    @BindView(R.id.tv_fheight)
    TextView tv_fheight;
    @BindView(R.id.tv_fincome)
    TextView tv_fincome;
    @BindView(R.id.lab_tags)
    RecyclerView lab_tags;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_commit1)
    TextView tv_commit1;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    /**
     * Account-level user record from UserSession; it supplies the fallback avatar, username,
     * gender and birthday when the profile leaves them empty.
     */
    public UserDataEntity userData;

    /**
     * Sends the finished editInfo in submitProfile.
     */
    public RequestHelper<PhotoBackEntity> photoBackRequest;
    /**
     * Registers a freshly uploaded avatar key with the server in onEvent(UploadAvatarResultEvent).
     */
    public RequestHelper<ResultUploadAvatarEntity> avatarRequest;

    public PhotoSourceDialog photoSourceDialog;
    public ListChoiceDialog listChoiceDialog;
    public OptionPickerDialog optionPickerDialog;
    public String[] statureArray;
    public String[] weightArray;
    public String[] educationArray;
    public String[] professionArray;
    public String[] incomeArray;
    public String[] houseArray;
    public String[] carArray;
    public String[] feelingArray;
    /**
     * Read from the launch intent; after a successful save it makes submitProfile post one
     * PaiFriendRefreshEvent, and it is reset to false so later saves on this screen do not post it
     * again.
     */
    public boolean needRefreshPai;
    public boolean editFlag = false;
    public int currentMode = 1;

    public String pendingPath;

    public boolean isPhotoPicking = false;

    //当前本地视频路径
    public String videoLocalPath = null;
    /**
     * Last server entry with a non-empty video_url in the submit response; it becomes the video
     * FileEntity handed to the share screen.
     */
    public PhotoBackData uploadedVideo;
    /**
     * Read by handler message 3, which swaps ".mp4" in a local file name for this suffix to
     * recognise the compressed copy of that video.
     */
    public String videoNameSuffix;
    //当前同步头像的路径
    public String syncAvatarPath;
    /**
     * Per-field visibility flags from the server's list_visible; applyStatusVisibility shows a row
     * only when its flag equals 1.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Holds the server photo list after a refresh, or the reordered list delivered by event type
     * 13.
     */
    public List<PhotoInfoEntity> photoEntities;
    /**
     * Nickname suggestions from the server, passed as an ArrayList extra to
     * EditDatingNameActivity.
     */
    public List<String> nicknameRecommends;
    /**
     * Server photos whose status is neither 0 nor 2 and that carry no video; only these are
     * offered when the user picks a profile avatar from the album.
     */
    public List<PhotoInfoEntity> passedPhotos = new ArrayList<>();
    /**
     * Option lists keyed by the server's field name, e.g. "education" or "job"; they feed
     * showOptionPicker and turn a displayed label back into its numeric val when the profile
     * loads.
     */
    public Map<String, List<MakeFriendsData.OptionsEntity>> optionsByKey = new HashMap<>();
    /**
     * Url marker that distinguishes the add tile from a real photo in photoList.
     */
    public static final String CONST_ADD = "ADD";
    /**
     * Both tables have four entries; tag i uses index i % 4, so the fifth tag (i = 4) reuses the
     * first colour pair and the sixth (i = 5) the second.
     */
    public static final int[] LABEL_BACKGROUNDS = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b,};
    public static final int[] LABEL_TEXT_COLORS = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};
    //当前勾选状态 1：同步 0：不同步
    public int syncAvatarState;
    /**
     * Working copy that the UI edits and submitProfile sends; its photo list holds the same
     * PhotoInfoEntity objects as photoList, so changes made through either are seen by both.
     */
    public EditInfoEntity editInfo;
    /**
     * Baseline taken by backupEditInfo after loading; hasChanges and submitProfile compare
     * editInfo against it.
     */
    public EditInfoEntity originalInfo;
    @BindView(R.id.tv_bakinfo)
    EditText tv_bakinfo;

    /**
     * Ids of deleted server photos, each followed by a comma (two deletions of ids 12 and 15 give
     * "12,15,"); the whole string goes into editInfo as photo_del_ids.
     */
    public StringBuilder deletedPhotoIds;

    @BindView(R.id.rl_root)
    RelativeLayout rootView;
    @BindView(R.id.sv_con)
    ScrollView scrollView;

    //当前的进入类型
    public int enterType;
    public static final int REQUEST_CODE_OPEN_CAMERA = 1401;

    /**
     * Last successful profile response; it stays null until refreshMakeFriendsData succeeds, and
     * its open_meet_app flag decides whether avatar and nickname are the account's own or separate
     * profile values.
     */
    public MakeFriendsData makeFriendsData;
    /**
     * Files that prefill the share screen after a save; submitProfile clears it and refills it
     * with either one uploaded video or up to nine uploaded images.
     */
    public List<FileEntity> selectedFiles;

    @BindView(R.id.fl_sync_avatar)
    FrameLayout fl_sync_avatar;

    @BindView(R.id.rl_photo_tips)
    FrameLayout rl_photo_tips;

    @BindView(R.id.tv_check_text)
    TextView tv_check_text;

    @BindView(R.id.iv_sync_select)
    ImageView iv_sync_select;
    @BindView(R.id.iv_sync_unselect)
    ImageView iv_sync_unselect;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_value_profile_percent)
    TextView tv_value_profile_percent;
    @BindView(R.id.view_percent)
    View view_percent;
    @BindView(R.id.iv_video_status)
    ImageView iv_video_status;
    @BindView(R.id.iv_dec_status)
    ImageView iv_dec_status;

    /**
     * Spinner shown for the whole save chain; it cannot be cancelled by back or outside taps, so
     * the callbacks along the chain are what dismiss it.
     */
    public ProgressDialog loadingDialog;

    /**
     * refreshMakeFriendsData sets this to 24 or 12 from is_meet_vip, and RewardSuccessEvent raises
     * it to 24; the add tile uses it to limit how many files can still be picked.
     */
    public int maxPhotoCount = 24;  //最大允许上传图片数 ---> 24 vip, 12 非vip

    /**
     * Main-thread message hub: 1 re-runs checkPhotoUploadState, 3 carries a compressed video's
     * path and name, and 4 refreshes the strip after media are appended. It overrides
     * dispatchMessage, so the switch runs for each message dispatched to it.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    //开始轮询
                    checkPhotoUploadState();
                    break;
                case 2:

                    break;
                case 3:
                    // Both values come from the message's data bundle; the name is compared
                    // against each local file name with its ".mp4" replaced by videoNameSuffix.
                    String video_path = msg.getData().getString("COMPRESS_VIDEO_PATH");
                    String video_filename = msg.getData().getString("COMPRESS_VIDEO_NAME");

                    // Stays -1 when no entry matches, in which case nothing is redrawn.
                    int findPos = -1;
                    for (int i = 0; i < photoList.size(); i++) {
                        PhotoInfoEntity entity = photoList.get(i);
                        String key = entity.getUrl();
                        String url = entity.getLoaclUrl();
                        // Only locally picked entries (type 0) can have a compressed copy; server
                        // photos are given type 1 on load, and the add tile is skipped by its url
                        // just below.
                        if (entity.getType() != 0) {
                            continue;
                        }
                        if (CONST_ADD.equals(key)) {
                            continue;
                        }
                        // Example: local path ".../clip.mp4" with suffix "_c.mp4" matches a
                        // compressed name "clip_c.mp4"; the entry then points at the compressed
                        // file and takes its width and height.
                        if (url.substring(url.lastIndexOf("/") + 1).replace(".mp4", videoNameSuffix).equals(video_filename)) {
                            entity.setLoaclUrl(video_path);
                            Pair<Integer, Integer> widthAndHeight = VideoUtils.getVideoSize(video_path);
                            entity.setWidth(widthAndHeight.first);
                            entity.setHeight(widthAndHeight.second);

                            findPos = i;
                            break;
                        }
                    }
                    // Only the matched row is redrawn; the loop stops at the first match.
                    if (findPos != -1) {
                        photosAdapter.notifyItemChanged(findPos);
                    }
                    //压缩完成
                    break;
                case 4:
                    // With the add tile at index 0, 24 photos make 25 entries; removing index 0
                    // then drops the add tile, so a full strip shows no add slot.
                    if (photoList.size() > 24) {
                        photoList.remove(0);
                    }
                    // When the profile uses the account's own avatar (open_meet_app 0), adding
                    // media makes the header hint row visible.
                    if (makeFriendsData.getOpen_meet_app() == 0) {
                        //同个账号，直接更换封面图
                        ll_set_header.setVisibility(View.VISIBLE);
                    }
                    photosAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    @BindView(R.id.rl_gender)
    RelativeLayout rl_gender;
    @BindView(R.id.rl_birthday)
    RelativeLayout rl_birthday;
    @BindView(R.id.rl_settlements)
    RelativeLayout rl_settlements;
    @BindView(R.id.rl_stature)
    RelativeLayout rl_stature;
    @BindView(R.id.rl_weight)
    RelativeLayout rl_weight;
    @BindView(R.id.rl_education)
    RelativeLayout rl_education;
    @BindView(R.id.rl_profession)
    RelativeLayout rl_profession;
    @BindView(R.id.rl_income)
    RelativeLayout rl_income;
    @BindView(R.id.rl_addr)
    RelativeLayout rl_addr;
    @BindView(R.id.rl_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_feeling)
    RelativeLayout rl_feeling;
    @BindView(R.id.rl_hope)
    RelativeLayout rl_hope;
    @BindView(R.id.rl_declaration)
    RelativeLayout rl_declaration;
    @BindView(R.id.rl_friends_age)
    RelativeLayout rl_friends_age;
    @BindView(R.id.rl_friends_height)
    RelativeLayout rl_friends_height;
    @BindView(R.id.rl_income_friends)
    RelativeLayout rl_income_friends;

    /**
     * Animates the width of view_percent from 0 to the given share of rl_photo_tips' width over
     * 1000 ms; e.g. a 600 px track at 75 gives 450 px. If the track has not been laid out yet,
     * getWidth() is 0 and so is the target.
     */
    public final void animateProgress(int percent) {
        int w = rl_photo_tips.getWidth();
        float targetValue = w * (percent * 1.0f / 100);
        ValueAnimator mAnimator = ValueAnimator.ofFloat(0, targetValue);
        mAnimator.setTarget(view_percent);
        mAnimator.setDuration(1000).start();
        mAnimator.addUpdateListener(animation -> {
            float curAnimationValue = (float) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view_percent.getLayoutParams();
            layoutParams.width = (int) curAnimationValue;
            view_percent.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Setup order matters: the layout is inflated and bound before any view field is touched, the
     * bus is joined so events can arrive, and initView runs before setListener because the
     * listeners read photoList and editInfo. A user who is not logged in gets the failure page
     * whose tap opens LoginActivity; onResume later reloads the profile once login has happened.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
        setSlideBack();
        ButterKnife.bind(this);
        // Guards against registering the same activity twice on the bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(true);
        }
        loadingDialog = LoadingDialogFactory.create(this);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("资料上传中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initView();
        setListener();
        // Checked after initView so the strip, editInfo and the loading view already exist when
        // the failure page is shown.
        if (!UserSession.getInstance().isLogin()) {
            mLoadingView.showFailed(1122);
            mLoadingView.setOnFailedClickListener(v -> {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            });
            return;
        }

        initProfileState();
    }

    /**
     * Resets the sync-avatar checkbox to unchecked, mirrors that into editInfo and re-enables save
     * before fetching the server profile, whose response may check the box again. Called from init
     * and from onResume after a late login.
     */
    private void initProfileState() {
        loadUserData();
        syncAvatarState = 0;
        iv_sync_select.setVisibility(View.GONE);
        tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
        editInfo.setSync_avatar(syncAvatarState);
        ll_save.setClickable(true);
        refreshMakeFriendsData();
    }

    /**
     * Shows each optional row whose flag is 1 and hides it for any other value; constellation only
     * toggles its label. Returns without changes when the server sent no flags.
     */
    public final void applyStatusVisibility() {
        if (userInfoStatus == null) {
            return;
        }

        if (userInfoStatus.getConstellation() == 1) {
            tv_constellation.setVisibility(View.VISIBLE);
        } else {
            tv_constellation.setVisibility(View.GONE);
        }

        if (userInfoStatus.getWeight() == 1) {
            rl_weight.setVisibility(View.VISIBLE);
        } else {
            rl_weight.setVisibility(View.GONE);
        }

        if (userInfoStatus.getEducation() == 1) {
            rl_education.setVisibility(View.VISIBLE);
        } else {
            rl_education.setVisibility(View.GONE);
        }

        if (userInfoStatus.getJob() == 1) {
            rl_profession.setVisibility(View.VISIBLE);
        } else {
            rl_profession.setVisibility(View.GONE);
        }

        if (userInfoStatus.getIncome() == 1) {
            rl_income.setVisibility(View.VISIBLE);
        } else {
            rl_income.setVisibility(View.GONE);
        }

        if (userInfoStatus.getHouse() == 1) {
            rl_addr.setVisibility(View.VISIBLE);
        } else {
            rl_addr.setVisibility(View.GONE);
        }

        if (userInfoStatus.getCar() == 1) {
            rl_car.setVisibility(View.VISIBLE);
        } else {
            rl_car.setVisibility(View.GONE);
        }

        if (userInfoStatus.getMarital_status() == 1) {
            rl_feeling.setVisibility(View.VISIBLE);
        } else {
            rl_feeling.setVisibility(View.GONE);
        }
    }

    /**
     * Works out how the screen was opened, then builds the initial state: an empty editInfo and
     * originalInfo, and a strip holding just the add tile so the user can pick media before the
     * profile arrives.
     */
    private void initView() {
        Resources resources = mContext.getResources();
        statureArray = resources.getStringArray(R.array.stature);
        weightArray = resources.getStringArray(R.array.weight);
        educationArray = resources.getStringArray(R.array.education);
        professionArray = resources.getStringArray(R.array.profession);
        incomeArray = resources.getStringArray(R.array.income);
        houseArray = resources.getStringArray(R.array.house);
        carArray = resources.getStringArray(R.array.car);
        feelingArray = resources.getStringArray(R.array.feeling);

        final Intent intent = getIntent();
        if (intent != null) {
            try {
                //判断是否由 VIEW 意图启动
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String entertype = uri.getQueryParameter("entertype");
                        needRefreshPai = uri.getBooleanQueryParameter("refresh", true);
                        if (!TextUtils.isEmpty(entertype)) {
                            enterType = Integer.parseInt(entertype);
                        } else {
                            enterType = 2;
                        }
                    }
                } else {
                    enterType = intent.getIntExtra("type", 0);
                    needRefreshPai = intent.getBooleanExtra("refresh", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        EventLogUtils.info("enterType-->" + enterType + "  isNeedToRefreshPaiFrend-->" + needRefreshPai);
        deletedPhotoIds = new StringBuilder();
        photoSourceDialog = new PhotoSourceDialog(this);
        editInfo = new EditInfoEntity();
        originalInfo = new EditInfoEntity();
        photoList = new ArrayList<>();
        // The add tile is a PhotoInfoEntity whose url is CONST_ADD and is kept at index 0 of
        // photoList.
        PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
        photoInfoEntity.setUrl(CONST_ADD);
        photoList.add(0, photoInfoEntity);
        // The adapter receives the screen width and the handler; the strip scrolls horizontally.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        photosAdapter = new PhotosAdapter(R.layout.item_photos, screenWidth, photoList, handler);
        rv_content.setAdapter(photosAdapter);
        rv_content.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoBackRequest = new RequestHelper<>();
        avatarRequest = new RequestHelper<>();
        selectedFiles = new ArrayList<>();
        setUniversalTitle(tvTitle);
        int bgColor = Color.parseColor("#E5E5E5");
        // Rounded grey track behind the completion bar, with a 6 dp corner radius.
        ViewUtil.setRoundBackground(rl_photo_tips, bgColor, AbiUtils.dp2px(mContext, 6f));
        tagsAdapter = new TagsAdapter(mContext);
        lab_tags.setAdapter(tagsAdapter);
        // Tags wrap onto new lines through the custom layout manager.
        AutoLineFeedLayoutManager ll = new AutoLineFeedLayoutManager();
        lab_tags.setLayoutManager(ll);
    }

    private void setListener() {
        // Only taps on the add tile do anything; taps on real photos fall through without action.
        rv_content.addOnItemTouchListener(new OnRecyclerItemClickListener(rv_content) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                PhotoInfoEntity photoInfoEntity = photoList.get(position);
                if (CONST_ADD.equals(photoInfoEntity.getUrl())) {
                    isPhotoPicking = false;
                    // Counts real photos by removing the add tile; e.g. 12 photos plus the tile
                    // give photoNum 12, and a 12-photo limit leaves 0 free slots, which opens the
                    // upgrade prompt instead of the picker.
                    int photoNum = photoList.size() - 1;

                    if (maxPhotoCount - photoNum == 0) {
                        new ConfirmDialog2(mContext, 0, "", new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
                                return null;
                            }
                        }).show();
                        return;
                    }

                    MediaSelector selector = MediaSelector.getInstance();
                    // Camera mode -1 is used when the FRIEND camera mode is enabled and 0
                    // otherwise.
                    if (CameraModeUtil.isModeEnabled(CameraConfig.CAMERA_USE_MODE.FRIEND)) {
                        selector.setCameraMode(-1);
                    } else {
                        selector.setCameraMode(0);
                    }
                    // The picker may return only as many files as slots remain, e.g. limit 24 with
                    // 5 photos allows 19.
                    selector.setMaxCount(maxPhotoCount - photoNum)
                            .setSingleSelect(false)
                            .setTakePhotoTitle("交友拍摄照片/录制视频")
                            .setRecordVideoTitle("交友录制视频")
                            .setPublishTitle("交友发布图片/视频")
                            .start(new MediaSelectListener() {
                                @Override
                                public void onResult(List<FileEntity> files) {
                                    // Results are handled 500 ms later through TaskDispatcher. If
                                    // the first file has type 2 the result is treated as a single
                                    // video and only that first path is added; otherwise every
                                    // returned path is added as an image.
                                    TaskDispatcher.getInstance().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (files.size() > 0) {
                                                if (files.get(0).getType() == 2) {
                                                    List<String> paths = new ArrayList<>();
                                                    paths.add(files.get(0).getPath());
                                                    addSelectedMedia(paths, true);
                                                } else {
                                                    List<String> paths = new ArrayList<>();
                                                    for (FileEntity file : files) {
                                                        paths.add(file.getPath());
                                                    }
                                                    addSelectedMedia(paths, false);
                                                }
                                            }
                                        }
                                    }, 500L);
                                }
                            });
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });

        // When the soft keyboard appears the ScrollView jumps to its end.
        KeyboardStateHelper.with(this).setListener(new KeyboardStateHelper.KeyboardStateListener() {
            @Override
            public void onKeyboardHide() {

            }

            @Override
            public void onKeyboardShow() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        // Each edit to the remark field is written straight into editInfo, so hasChanges and the
        // submitted profile see the typed text without a separate read step.
        tv_bakinfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editInfo.setRemark(s.toString());
            }
        });
    }

    /**
     * Asks for confirmation only when hasChanges reports edits. Confirming deletes files under the
     * local cache tag and the recorded audio file whose path is stored under "audio_record_path",
     * clears that preference and closes the screen; the left button just closes the dialog.
     */
    private void showExitConfirm() {
        if (hasChanges()) {
            final CommonDialog dialog = new CommonDialog(this);
            dialog.setInfo("提示", "放弃编辑后，本次编辑的内容将会丢失，确定放弃？", "取消", "确定");
            dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        CommonUtil.deleteFiles(AppConstants.LOCAL_CACHE_TAG);
                        String audio_record_path = PreferenceHelper.getInstance().getString("audio_record_path", "");
                        if (!StringUtil.isEmpty(audio_record_path)) {
                            File file = new File(audio_record_path);
                            if (file.exists()) {
                                file.delete();
                                PreferenceHelper.getInstance().putString("audio_record_path", "");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }

                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    /**
     * Dispatches every bound click by view id. Picker rows pass a mode number that equals the type
     * onEvent(PickResultEvent) switches on for the same field, e.g. 3 for education and 20 to 22
     * for the wanted age, height and income.
     */
    @OnClick({2131300872, 2131299232, 2131298249, 2131299475, 2131299526, 2131299288, 2131299402, 2131299337,
            2131299205, 2131299244, 2131299296, 2131299333, 2131300646, 2131299277, 2131297190, 2131300296, 2131298566,
            2131299298, 2131297439, 2131299317, 2131299373, 2131299338, 2131299316, 2131299315, 2131299449, 2131299226})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the label and the frame toggle the sync-avatar choice; the visibility of
            // iv_sync_select is the state that gets read, and the result (1 checked, 0 not) is
            // copied into editInfo.
            case R.id.tv_check_text:
            case R.id.fl_sync_avatar:
                if (iv_sync_select.getVisibility() == View.GONE) {
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarState = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                } else {
                    syncAvatarState = 0;
                    iv_sync_select.setVisibility(View.GONE);
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                }

                editInfo.setSync_avatar(syncAvatarState);
                break;
            // Opens the album preview over the adapter's photo list with reordering allowed and
            // selection off; with no photos it only shows a toast.
            case R.id.tv_preview_ablum:
                List<PhotoInfoEntity> photos = photosAdapter.getPhotos();
                if (photos == null || photos.size() == 0) {
                    Toast.makeText(mContext, "请至少先添加一张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(mContext, DatingalbumActivity.class);
                intent.putExtra("data", (Serializable) photos);
                intent.putExtra("canDrag", true);
                intent.putExtra("canSelect", false);
                intent.putExtra("isAllVisible", true);
                intent.putExtra("isMySelf", true);
                startActivity(intent);
                break;
            // With open_meet_app 0 the avatar belongs to the account, so the account detail screen
            // opens instead. Otherwise the album opens in select mode over passedPhotos,
            // preselecting the current meet_avatar when one is set.
            case R.id.img_head:
                if (makeFriendsData.getOpen_meet_app() == 0) {
                    Intent intent_ = new Intent(this, PersonDetailActivity.class);
                    intent_.putExtra("detail", 2);
                    startActivity(intent_);
                    return;
                }
                List<PhotoInfoEntity> datas = photosAdapter.getPhotos();

                if (datas.size() < 1) {
                    Toast.makeText(mContext, "交友图片为空，不可选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (passedPhotos.size() < 1) {
                    Toast.makeText(mContext, "暂无审核通过的交友图片供选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(mContext, DatingalbumActivity.class);
                intent.putExtra("data", (Serializable) passedPhotos);
                if (!TextUtils.isEmpty(editInfo.getMeet_avatar())) {
                    intent.putExtra("key", editInfo.getMeet_avatar());
                }
                intent.putExtra("canDrag", false);
                intent.putExtra("canSelect", true);
                intent.putExtra("isAllVisible", true);
                intent.putExtra("isMySelf", true);
                startActivity(intent);
                break;
            // open_meet_app 1 opens the separate nickname editor with the suggestions and the
            // shown name; otherwise the account detail screen edits the shared name.
            case R.id.rl_nick:
                if (makeFriendsData.getOpen_meet_app() == 1) {
                    Intent intent_1 = new Intent(this, EditDatingNameActivity.class);
                    intent_1.putStringArrayListExtra("list", (ArrayList) nicknameRecommends);
                    intent_1.putExtra("name", tv_name.getText().toString());
                    startActivity(intent_1);
                } else {
                    Intent intent_2 = new Intent(this, PersonDetailActivity.class);
                    intent_2.putExtra("detail", 2);
                    startActivity(intent_2);
                }
                break;
            case R.id.rl_birthday:
                onBirthdayClick();
                break;
            // Height and weight use fixed resource arrays through ListChoiceDialog; the other
            // pickers use option lists the server sent.
            case R.id.rl_stature:
                showArrayPicker(R.array.stature, 1);
                break;
            case R.id.rl_weight:
                showArrayPicker(R.array.weight, 2);
                break;
            // A missing key gives null, and showOptionPicker then opens nothing.
            case R.id.rl_education:
                showOptionPicker(optionsByKey.get("education"), 3);
                break;
            case R.id.rl_profession:
                showOptionPicker(optionsByKey.get("job"), 4);
                break;
            case R.id.rl_income:
                showOptionPicker(optionsByKey.get("income"), 5);
                break;
            case R.id.rl_addr:
                showOptionPicker(optionsByKey.get("house"), 6);
                break;
            case R.id.rl_car:
                showOptionPicker(optionsByKey.get("car"), 7);
                break;
            // Place of residence is picked in a separate province screen.
            case R.id.rl_settlements:
                Intent province = new Intent(mContext, AddressProvinceActivity.class);
                startActivity(province);
                break;
            case R.id.rl_feeling:
                showOptionPicker(optionsByKey.get("marital_status"), 8);
                break;
            case R.id.rl_hope:
                showOptionPicker(optionsByKey.get("want_gender"), 9);
                break;
            case R.id.rl_friends_age:
                showOptionPicker(optionsByKey.get("want_age"), 20);
                break;
            case R.id.rl_friends_height:
                showOptionPicker(optionsByKey.get("want_height"), 21);
                break;
            case R.id.rl_income_friends:
                showOptionPicker(optionsByKey.get("want_income"), 22);
                break;
            case R.id.rl_finish:
                showExitConfirm();
                break;
            case R.id.rl_gender:
                showOptionPicker(optionsByKey.get("gender"), 17);
                break;
            // Tags are edited in CharacterTagsActivity; onResume reads the shared
            // MyApplication.mTags list afterwards.
            case R.id.tv_label:
                startActivity(new Intent(this, CharacterTagsActivity.class));
                break;
            case R.id.ll_save:
                onSaveClicked();
                break;
            case R.id.ll_audio:
                openAudioRecorder();
                break;
            case R.id.rl_declaration:
                Intent intent_1 = new Intent(this, DeclarationActivity.class);
                intent_1.putExtra("DECLARATION", tv_description_content.getText().toString());
                startActivity(intent_1);
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty option list opens nothing; otherwise a new dialog is created on every call
     * and shown for the given mode.
     */
    public final void showOptionPicker(List<MakeFriendsData.OptionsEntity> datas, int mode) {
        if (datas == null || datas.size() < 1) {
            return;
        }
        optionPickerDialog = new OptionPickerDialog(this, datas);
        optionPickerDialog.showDialog(mode);
    }

    /**
     * Builds a fresh list dialog from a string-array resource on every call and shows it for the
     * given mode.
     */
    public final void showArrayPicker(int res, int mode) {
        listChoiceDialog = new ListChoiceDialog(this, res);
        listChoiceDialog.showList(mode);
    }

    /**
     * Caches the account record and shows its birthday and constellation; a later profile load
     * replaces these labels with the profile's own birthday when one is set. Runs on start and on
     * UpdateUserInfoEvent.
     */
    public final void loadUserData() {
        userData = UserSession.getInstance().getUserData();
        tv_birthday.setText(userData.getBirthday());
        tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
    }

    public final void addSelectedMedia(List<String> paths, boolean isVideo) {
        // The preference "first_enter_edit" is 0 until the first media pick; the prompt shown then
        // checks the sync-avatar option on confirmation, and the flag is written at once so the
        // prompt does not return on later picks.
        int done = PreferenceHelper.getInstance().getInt("first_enter_edit", 0);
        if (done == 0) {
            new ConfirmDialog2(this, 2, "", new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    //点击同意，勾选同步头像
                    iv_sync_select.setVisibility(View.VISIBLE);
                    syncAvatarState = 1;
                    tv_check_text.setTextColor(getResources().getColor(R.color.color_507daf));
                    editInfo.setSync_avatar(syncAvatarState);
                    return null;
                }
            }).show();
            PreferenceHelper.getInstance().putInt("first_enter_edit", 1);
        }

        try {
            // New entries are local (type 0), keep their file path in the local url field and take
            // the current list size as sort; e.g. add tile plus 3 photos gives sort 4 for the
            // first new item. They join editInfo's photo list only when events 11, 12 or 13
            // rebuild it from photoList.
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                PhotoInfoEntity entity = new PhotoInfoEntity();
                entity.setLoaclUrl(path);
                entity.setType(0);
                entity.setSort(photoList.size());
                entity.setLocalVideo(isVideo);
                photoList.add(entity);
            }
            // The strip refresh, and the trim to 24 entries, run through handler message 4.
            handler.sendEmptyMessage(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void extractVideoFrame(String path) {
        try {
            if (path.contains("file://")) {
                path = path.replace("file://", "");//清理可能的file协议
            }

            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            File videoFile = new File(path);
            if (videoFile.exists()) {
                mmr.setDataSource(videoFile.getAbsolutePath());
                // A frame from the video is written as JPEG at quality 80 under
                // ROOT_PATH/edit_person_info with a millisecond timestamp in its name.
                Bitmap bitmap = mmr.getFrameAtTime();
                if (bitmap != null) {
                    String thumb_path = PathConstants.ROOT_PATH + "edit_person_info" + File.separator + System.currentTimeMillis() + "_crop.jpg";
                    //保存Bitmap到文件
                    try {
                        FileOutputStream out = new FileOutputStream(thumb_path);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The upload starts only if the JPEG exists on disk. Its path is stored both
                    // app-wide for UpLoadService and in syncAvatarPath, which lets the avatar
                    // success handler delete the file afterwards.
                    if (new File(thumb_path).exists()) {
                        EventLogUtils.debug("第一帧图片文件存在");
                        MyApplication.setSync_avatar_path(thumb_path);
                        syncAvatarPath = thumb_path;
                        // Type 7 with from_type "type_edit" is the avatar upload; its result comes
                        // back as UploadAvatarResultEvent, which this screen handles only for
                        // "type_edit".
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent); //上传头像
                    } else {
                        //没有取到图片
                        EventLogUtils.debug("第一帧图片文件不存在");
                    }
                }
            } else {
                EventLogUtils.debug("视频文件不存在");
            }
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts real photos in photoList by excluding the add tile, e.g. [ADD, a, b, c] gives 3, and
     * checks that every entry in editInfo's photo list already has an upload key.
     */
    public final void checkPhotoUploadState() {
        //如果相等 并且所有图片上传完成 提交资料
        boolean state = true;
        //图片个数
        int nowPhoto = photoList.size() > 0 ? CONST_ADD.equals(photoList.get(0).getUrl()) ? photoList.size() - 1 : photoList.size() : 0;

        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity p = editInfo.getPhotos().get(i);
            if (StringUtil.isEmpty(p.getKey())) {
                state = false;
                break;
            }
        }

        // Submits only when editInfo lists as many photos as the strip shows and all of them have
        // keys; upload results (event 12) are what fill keys and rebuild that list.
        if (nowPhoto == editInfo.getPhotos().size() && state) {
            submitProfile();
        } else {
            // Otherwise posts message 1 with no delay, which calls this method again on the main
            // thread, so checking repeats until the condition holds.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Save is clickable only with at least one entry besides index 0, a birthday and a height that
     * are not the "请选择" placeholder, and hasChanges reporting an edit.
     */
    public final void updateSaveButtonState() {
        String birthday = tv_birthday.getText().toString();
        String stature = tv_stature.getText().toString();
        if (photoList.size() > 1 && !"请选择".equals(birthday) && !"请选择".equals(stature)) {
            if (hasChanges()) {
                ll_save.setClickable(true);
            } else {
                ll_save.setClickable(false);
            }
        } else {
            ll_save.setClickable(false);
        }
    }

    /**
     * 获取交友资料并刷新页面
     */
    public final void refreshMakeFriendsData() {
        // Loads the profile for the current uid. Failures show the failure page with a retry that
        // calls this method again; a hard failure also resets the strip to just the add tile.
        ApiClient.getInstance().create(FollowApi.class).getMakeFriendsInfo(UserSession.getInstance().getUid()).enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<MakeFriendsData>> call, Throwable e, int id) {
                photoList.clear();
                PhotoInfoEntity entity = new PhotoInfoEntity();
                entity.setUrl(CONST_ADD);
                photoList.add(0, entity);
                ll_set_header.setVisibility(View.GONE);
                photosAdapter.notifyDataSetChanged();
                mLoadingView.showFailed(id);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshMakeFriendsData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> response, int id) {
                mLoadingView.showFailed(response.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshMakeFriendsData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> response) {
                mLoadingView.dismissLoadingView();
                try {
                    if (response.getRet() == 0) {
                        // The strip is emptied first; the add tile is put back only after the
                        // server photos have been added.
                        photoList.clear();
                        makeFriendsData = response.getData();
                        nicknameRecommends = makeFriendsData.getNickname_recommend();
                        userInfoStatus = makeFriendsData.getList_visible();
                        // is_meet_vip 1 allows 24 photos and any other value 12.
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            //高级vip
                            maxPhotoCount = 24;
                        } else {
                            //非高级vip 最多上传12张交友图片
                            maxPhotoCount = 12;
                        }

                        // The label is capped at "100%" while the bar animates to the raw
                        // percentage; without percent data the label shows "0%".
                        if (makeFriendsData.getProfile_percent() != null) {
                            int percent = makeFriendsData.getProfile_percent().getPercent_int();
                            if (percent < 100) {
                                tv_value_profile_percent.setText(percent + "%");
                            } else {
                                tv_value_profile_percent.setText("100%");
                            }
                            //动画部分
                            animateProgress(percent);
                        } else {
                            tv_value_profile_percent.setText("0%");
                        }

                        if (makeFriendsData.getOpen_meet_app() == 1) {
                            //说明头像 昵称各自有一套，显示交友的昵称 头像
                            if (!TextUtils.isEmpty(makeFriendsData.getNickname())) {
                                tv_name.setText(makeFriendsData.getNickname());
                            }
                            if (!TextUtils.isEmpty(makeFriendsData.getMeet_avatar())) {
                                ImageLoaderUtil.INSTANCE.loadImage(img_head, makeFriendsData.getMeet_avatar());
                            }
                            //隐藏封面图
                            ll_set_header.setVisibility(View.GONE);
                        } else {
                            //采用账号本身的头像和昵称
                            if (!StringUtil.isEmpty(userData.getAvatar())) {
                                ImageLoaderUtil.INSTANCE.loadImage(img_head, userData.getAvatar() + "");
                            }
                            tv_name.setText(userData.getUsername());
                        }
                        // 更新照片
                        List<PhotoInfoEntity> datas = makeFriendsData.getPhotos();
                        // Server photos are appended before the add tile exists, so loop index i
                        // is the photo's own position and sort becomes 1-based (i + 1).
                        if (datas != null && datas.size() > 0) {
                            photoEntities = datas;
                            photoList.addAll(datas);
                            if (makeFriendsData.getOpen_meet_app() == 0) {
                                //同个账号，直接更换封面图
                                ll_set_header.setVisibility(View.VISIBLE);
                            }
                            passedPhotos.clear();
                            for (int i = 0; i < photoList.size(); i++) {
                                PhotoInfoEntity photoInfoEntity = photoList.get(i);
                                int status = photoInfoEntity.getStatus();
                                // A photo can be chosen as avatar only if its review status is not
                                // 0 or 2 and it is neither a server video nor a local video.
                                if (status != 0 && status != 2 && StringUtil.isEmpty(photoInfoEntity.getVideo_url()) && !photoInfoEntity.isLocalVideo()) {
                                    passedPhotos.add(photoInfoEntity);
                                }

                                // Relative urls are turned into full urls when the checker rejects
                                // them, for both the thumbnail and the large image.
                                UrlUtil.Checker checker = UrlUtil.checker;
                                if (!checker.check(photoInfoEntity.getUrl())) {
                                    photoInfoEntity.setUrl(ImageUrlHelper.getFullUrl(photoInfoEntity.getUrl()));
                                }
                                if (!checker.check(photoInfoEntity.getBig_url())) {
                                    photoInfoEntity.setBig_url(ImageUrlHelper.getFullUrl(photoInfoEntity.getBig_url()));
                                }

                                // Type 1 marks server entries, which handler message 3 skips; the
                                // same objects are added to editInfo's photo list.
                                photoInfoEntity.setType(1);
                                photoInfoEntity.setSort(i + 1);
                                editInfo.getPhotos().add(photoInfoEntity);
                            }


                            // The add tile is inserted only when fewer than 24 photos came back,
                            // so a full set of 24 shows no add slot.
                            if (datas.size() < 24) {
                                PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                photoInfoEntity.setUrl(CONST_ADD);
                                photoList.add(0, photoInfoEntity);
                            }
                            photosAdapter.notifyDataSetChanged();
                        } else {
                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                            photoInfoEntity.setUrl(CONST_ADD);
                            photoList.add(0, photoInfoEntity);
                            ll_set_header.setVisibility(View.GONE);
                            photosAdapter.notifyDataSetChanged();
                        }

                        // Sync flag 0 unchecks the box and 1 checks it; any other value leaves the
                        // box as it is, while editInfo still receives the raw server value.
                        if (makeFriendsData.getSync_avatar() == 0) {
                            syncAvatarState = 0;
                            iv_sync_select.setVisibility(View.GONE);
                            tv_check_text.setTextColor(getResources().getColor(R.color.color_bbbbbb));
                        } else {
                            if (makeFriendsData.getSync_avatar() == 1) {
                                syncAvatarState = 1;
                                iv_sync_select.setVisibility(View.VISIBLE);
                                tv_check_text.setTextColor(getResources().getColor(R.color.color_ff889b));
                            }
                        }
                        editInfo.setSync_avatar(makeFriendsData.getSync_avatar());

                        MakeFriendsData.UserInfo u = makeFriendsData.getList();
                        // Audio review status 2 shows the rejected icon, 0 the pending icon, and
                        // other values hide it; the declaration status below uses the same
                        // mapping.
                        if (makeFriendsData.getAudio() != null) {
                            editInfo.setAudio(makeFriendsData.getAudio());
                            int vStatus = makeFriendsData.getAudio().getStatus();
                            if (vStatus == 2) {
                                //失败
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                            } else if (vStatus == 0) {
                                //审核中
                                iv_video_status.setVisibility(View.VISIBLE);
                                iv_video_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                            } else {
                                iv_video_status.setVisibility(View.GONE);
                            }
                        }

                        editInfo.setDeclaration(makeFriendsData.getDeclaration());
                        tv_description_content.setText(makeFriendsData.getDeclaration());
                        //签名状态 0审核中、2未通过
                        int dStatus = makeFriendsData.getDeclaration_status();
                        if (dStatus == 2) {
                            //失败
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_no_pass);
                        } else if (dStatus == 0) {
                            //审核中
                            iv_dec_status.setVisibility(View.VISIBLE);
                            iv_dec_status.setBackgroundResource(R.mipmap.icon_video_reviewe);
                        } else {
                            iv_dec_status.setVisibility(View.GONE);
                        }

                        // The option map must be filled before the lookups below, which turn each
                        // displayed label into its numeric val.
                        for (MakeFriendsData.ListOptionsEntity x : makeFriendsData.getList_options()) {
                            optionsByKey.put(x.getName(), x.getOptions());
                        }

                        // Gender prefers the profile value and falls back to the account's; if the
                        // text matches no "gender" option, editInfo gets -1 and the label is
                        // cleared, which onSaveClicked later rejects.
                        if (StringUtil.isEmpty(u.getGender())) {
                            tv_gender.setText(userData.getGender());
                        } else {
                            tv_gender.setText(u.getGender());
                        }

                        boolean mark = false;
                        List<MakeFriendsData.OptionsEntity> genderOptions = optionsByKey.get("gender");
                        for (MakeFriendsData.OptionsEntity option : genderOptions) {
                            if (tv_gender.getText().equals(option.getName())) {
                                editInfo.setGender(Integer.valueOf(option.getVal()));
                                mark = true;
                            }
                        }
                        if (!mark) {
                            editInfo.setGender(-1);
                            tv_gender.setText("");
                        }
                        // An empty birthday shows the "请选择" placeholder and leaves editInfo's
                        // birthday unchanged; otherwise DateUtil's timestamp string is parsed into
                        // a double.
                        if (StringUtil.isEmpty(u.getBirthday())) {
                            tv_birthday.setText("请选择");
                            tv_constellation.setText("");//空
                        } else {
                            tv_birthday.setText(u.getBirthday());
                            tv_constellation.setText(DateUtil.getConstellation(u.getBirthday()));
                            editInfo.setBirthday(Double.valueOf(DateUtil.toTimestamp(u.getBirthday())));
                        }
                        if (StringUtil.isEmpty(u.getHabitation())) {
                            tv_settlements.setText("请选择");
                        } else {
                            tv_settlements.setText(u.getHabitation());
                            editInfo.setHabitation(u.getHabitation());
                        }

                        // The unit text is stripped before parsing, e.g. "175CM" gives 175 and
                        // "150CM以下" gives 150; weight does the same with "KG". A value that still
                        // is not a number throws into the outer catch.
                        if (StringUtil.isEmpty(u.getHeight())) {
                            tv_stature.setText("请选择");
                        } else {
                            tv_stature.setText(u.getHeight());
                            String stature = u.getHeight();
                            if (!StringUtil.isEmpty(stature)) {
                                if (stature.contains("以下")) {
                                    stature = stature.replace("CM以下", "");
                                } else if (stature.contains("以上")) {
                                    stature = stature.replace("CM以上", "");
                                } else {
                                    stature = stature.replace("CM", "");
                                }
                                editInfo.setHeight(Integer.valueOf(stature));
                            }
                        }
                        if (StringUtil.isEmpty(u.getWeight())) {
                            tv_weight.setText("请选择");
                        } else {
                            tv_weight.setText(u.getWeight());
                            String weight = u.getWeight();
                            if (!StringUtil.isEmpty(weight)) {
                                if (weight.contains("以下")) {
                                    weight = weight.replace("KG以下", "");
                                } else if (weight.contains("以上")) {
                                    weight = weight.replace("KG以上", "");
                                } else {
                                    weight = weight.replace("KG", "");
                                }
                                editInfo.setWeight(Integer.valueOf(weight));
                            }
                        }

                        // When no option name equals the stored label, the field in editInfo keeps
                        // whatever it already held; the same holds for the job, income, house,
                        // car, marital, wanted-gender and wanted-age/height/income lookups.
                        if (StringUtil.isEmpty(u.getEducation())) {
                            tv_education.setText("请选择");
                        } else {
                            tv_education.setText(u.getEducation());
                            String edu = u.getEducation();
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("education");
                            for (MakeFriendsData.OptionsEntity edu_1 : list) {
                                if (edu.equals(edu_1.getName())) {
                                    editInfo.setEducation(Integer.valueOf(edu_1.getVal()));
                                }
                            }
                        }
                        if (StringUtil.isEmpty(u.getJob())) {
                            tv_profession.setText("请选择");
                        } else {
                            tv_profession.setText(u.getJob());
                            String job = u.getJob();
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("job");
                            for (MakeFriendsData.OptionsEntity job_1 : list) {
                                if (job.equals(job_1.getName())) {
                                    editInfo.setJob(Integer.valueOf(job_1.getVal()));
                                }
                            }
                        }
                        if (StringUtil.isEmpty(u.getIncome())) {
                            tv_income.setText("请选择");
                        } else {
                            tv_income.setText(u.getIncome());
                            String income = u.getIncome();
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("income");
                            for (MakeFriendsData.OptionsEntity income_1 : list) {
                                if (income.equals(income_1.getName())) {
                                    editInfo.setIncome(Integer.valueOf(income_1.getVal()));
                                }
                            }
                        }
                        if (StringUtil.isEmpty(u.getHouse())) {
                            tv_addr.setText("请选择");
                        } else {
                            tv_addr.setText(u.getHouse());
                            String housing = u.getHouse();
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("house");
                            for (MakeFriendsData.OptionsEntity addr : list) {
                                if (housing.equals(addr.getName())) {
                                    editInfo.setHouse(Integer.valueOf(addr.getVal()));
                                }
                            }
                        }
                        if (StringUtil.isEmpty(u.getCar())) {
                            tv_car.setText("请选择");
                        } else {
                            tv_car.setText(u.getCar());
                            String car = u.getCar();
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("car");
                            for (MakeFriendsData.OptionsEntity car_1 : list) {
                                if (car.equals(car_1.getName())) {
                                    editInfo.setCar(Integer.valueOf(car_1.getVal()));
                                }
                            }
                        }
                        if (StringUtil.isEmpty(u.getMarital_status())) {
                            tv_feeling.setText("请选择");
                        } else {
                            tv_feeling.setText(u.getMarital_status());
                            String feeling = u.getMarital_status();
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("marital_status");
                            for (MakeFriendsData.OptionsEntity feeling_1 : list) {
                                if (feeling.equals(feeling_1.getName())) {
                                    editInfo.setMarital_status(Integer.valueOf(feeling_1.getVal()));
                                }
                            }
                        }
                        if (StringUtil.isEmpty(u.getWant_gender())) {
                            tv_hope.setText("请选择");
                        } else {
                            tv_hope.setText(u.getWant_gender());
                            String hope = u.getWant_gender();
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("want_gender");
                            for (MakeFriendsData.OptionsEntity hope_1 : list) {
                                if (hope.equals(hope_1.getName())) {
                                    editInfo.setWant_gender(Integer.valueOf(hope_1.getVal()));
                                }
                            }
                        }
                        // Tags receive their cycling colours; at 10 or more only the first 10 are
                        // shown and the add-tag label is hidden.
                        if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                            lab_tags.setVisibility(View.VISIBLE);
                            for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                TagsData data = makeFriendsData.getTags().get(i);
                                data.setTextColor(LABEL_TEXT_COLORS[i % 4]);
                                data.setBackground(LABEL_BACKGROUNDS[i % 4]);
                            }
                            if (makeFriendsData.getTags().size() >= 10) {
                                tagsAdapter.setData(makeFriendsData.getTags().subList(0, 10));
                                tv_label.setVisibility(View.GONE);
                            } else {
                                tv_label.setVisibility(View.VISIBLE);
                                tagsAdapter.setData(makeFriendsData.getTags());
                            }
                            // The shared tag list is seeded only while it is empty, so tags edited
                            // in CharacterTagsActivity are not overwritten by a later reload.
                            if (MyApplication.mTags.size() == 0) {
                                MyApplication.mTags.addAll(makeFriendsData.getTags());
                            }
                            editInfo.setTags(makeFriendsData.getTags());
                        } else {
                            lab_tags.setVisibility(View.GONE);
                        }

                        String want_age = u.getWant_age();
                        if (StringUtil.isEmpty(want_age)) {
                            tv_fage.setText("请选择");
                        } else {
                            tv_fage.setText(want_age);
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("want_age");
                            for (MakeFriendsData.OptionsEntity income_1 : list) {
                                if (want_age.equals(income_1.getName())) {
                                    editInfo.setWant_age(Integer.valueOf(income_1.getVal()));
                                }
                            }
                        }

                        if (StringUtil.isEmpty(u.getWant_height())) {
                            tv_fheight.setText("请选择");
                        } else {
                            tv_fheight.setText(u.getWant_height());
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("want_height");
                            for (MakeFriendsData.OptionsEntity income_1 : list) {
                                if (u.getWant_height().equals(income_1.getName())) {
                                    editInfo.setWant_height(Integer.valueOf(income_1.getVal()));
                                }
                            }
                        }

                        String want_income = u.getWant_income();
                        if (StringUtil.isEmpty(want_income)) {
                            tv_fincome.setText("请选择");
                        } else {
                            tv_fincome.setText(want_income);
                            List<MakeFriendsData.OptionsEntity> list = optionsByKey.get("want_income");
                            for (MakeFriendsData.OptionsEntity income_1 : list) {
                                if (want_income.equals(income_1.getName())) {
                                    editInfo.setWant_income(Integer.valueOf(income_1.getVal()));
                                }
                            }
                        }

                        if (!StringUtil.isEmpty(u.getRemark())) {
                            tv_bakinfo.setText(u.getRemark());
                            editInfo.setRemark(u.getRemark());
                        }
                        // The baseline is taken after every field has been filled, so an unedited
                        // screen compares equal to it.
                        backupEditInfo();
                        applyStatusVisibility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void backupEditInfo() {
        // Photos are copied into new objects so later edits to the shared entities do not move the
        // baseline; only id, mask status, type, size, both urls and sort are copied.
        List<PhotoInfoEntity> photos = new ArrayList<>();
        for (int i = 0; i < editInfo.getPhotos().size(); i++) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            PhotoInfoEntity photo_1 = editInfo.getPhotos().get(i);
            photo.setId(photo_1.getId());
            photo.setMaskStatus(photo_1.getMaskStatus());
            photo.setType(photo_1.getType());
            photo.setWidth(photo_1.getWidth());
            photo.setBig_url(photo_1.getBig_url());
            photo.setUrl(photo_1.getUrl());
            photo.setHeight(photo_1.getHeight());
            photo.setSort(photo_1.getSort());

            photos.add(photo);
        }
        originalInfo.setPhotos(photos);

        // The audio baseline is copied only when the server returned audio info.
        if (editInfo.getAudio() != null) {
            AudioInfoEntity audio = new AudioInfoEntity();
            audio.setAttach_time(editInfo.getAudio().getAttach_time());
            audio.setUrl(editInfo.getAudio().getUrl());
            audio.setTxt(editInfo.getAudio().getTxt());
            originalInfo.setAudio(audio);
        }

        originalInfo.setJob(editInfo.getJob());
        originalInfo.setBirthday(editInfo.getBirthday());
        originalInfo.setCar(editInfo.getCar());
        originalInfo.setDeclaration(editInfo.getDeclaration());
        originalInfo.setEducation(editInfo.getEducation());
        originalInfo.setHeight(editInfo.getHeight());
        originalInfo.setHouse(editInfo.getHouse());
        originalInfo.setIncome(editInfo.getIncome());
        originalInfo.setMarital_status(editInfo.getMarital_status());
        originalInfo.setSync_avatar(editInfo.getSync_avatar());
        originalInfo.setPrivacy_status(editInfo.getPrivacy_status());
        originalInfo.setWeight(editInfo.getWeight());
        // Tags are stored by reference, and hasChanges does not look at them; onResume gives
        // editInfo a new tag list rather than changing this one.
        originalInfo.setTags(editInfo.getTags());
        originalInfo.setGender(editInfo.getGender());
        originalInfo.setBasicModify(editInfo.isBasicModify());
        originalInfo.setNickname(editInfo.getNickname());
        originalInfo.setMeet_avatar(editInfo.getMeet_avatar());
        originalInfo.setHabitation(editInfo.getHabitation());
        originalInfo.setWant_age(editInfo.getWant_age());
        originalInfo.setWant_gender(editInfo.getWant_gender());
        originalInfo.setWant_height(editInfo.getWant_height());
        originalInfo.setWant_income(editInfo.getWant_income());
        originalInfo.setRemark(editInfo.getRemark());
    }

    public final boolean hasChanges() {
        // Photo edits are judged first: any difference in count between baseline, working copy and
        // strip counts as a change, and with equal counts a change is reported if any position
        // holds a different id, so baseline [5, 7] against [7, 5] counts as a reorder. Every later
        // check can only turn the result to true.
        boolean r = true;
        List<PhotoInfoEntity> photos = originalInfo.getPhotos();
        List<PhotoInfoEntity> photos2 = editInfo.getPhotos();
        boolean containADD = CONST_ADD.equals(photoList.get(0).getUrl());
        int imgNum = containADD ? photoList.size() - 1 : photoList.size();
        if (photos.size() != photos2.size() || photos.size() != imgNum) {
            r = true;
        } else {
            boolean idChanged = false;
            for (int i = 0; i < photos.size(); i++) {
                PhotoInfoEntity p1 = photos.get(i);
                PhotoInfoEntity p2 = photos2.get(i);
                if (p1.getId() != p2.getId()) {
                    idChanged = true;
                }
            }
            r = idChanged;
        }

        //声明
        if (editInfo.getDeclaration() == null) {
            editInfo.setDeclaration("");
        }
        // Null strings are replaced by "" in both objects, a lasting side effect, so equals() can
        // compare declaration, nickname, habitation and remark.
        if (originalInfo.getDeclaration() == null) {
            originalInfo.setDeclaration("");
        }
        if (!editInfo.getDeclaration().equals(originalInfo.getDeclaration())) {
            r = true;
        }
        // The birthday is read from the label rather than editInfo; an empty timestamp string
        // counts as 0 before comparing with the baseline.
        if (!StringUtil.isEmpty(tv_birthday.getText().toString())) {
            String birthday = DateUtil.toTimestamp(tv_birthday.getText().toString());
            if (StringUtil.isEmpty(birthday)) {
                birthday = "0";
            }
            if (originalInfo.getBirthday() != Double.valueOf(birthday).doubleValue()) {
                r = true;
            }
        }
        // Audio and meet avatar count as changed when the baseline lacks them but the copy has
        // them, or when both exist with different urls.
        if (originalInfo.getAudio() != null) {
            String url = originalInfo.getAudio().getUrl();
            if (editInfo.getAudio() != null) {
                if (!url.equals(editInfo.getAudio().getUrl())) {
                    r = true;
                }
            }
        } else {
            if (editInfo.getAudio() != null)
                r = true;
        }
        if (originalInfo.getMeet_avatar() != null) {
            String baseInfoAvatar = originalInfo.getMeet_avatar();
            if (editInfo.getMeet_avatar() != null) {
                if (!baseInfoAvatar.equals(editInfo.getMeet_avatar())) {
                    r = true;
                }
            }
        } else {
            if (editInfo.getMeet_avatar() != null)
                r = true;
        }
        if (editInfo.getNickname() == null) {
            editInfo.setNickname("");
        }
        if (originalInfo.getNickname() == null) {
            originalInfo.setNickname("");
        }
        if (!editInfo.getNickname().equals(originalInfo.getNickname())) {
            r = true;
        }
        // The numeric fields are compared as primitives with !=, covering gender, height, weight,
        // the option values, privacy and the wanted-partner values.
        if (editInfo.getGender() != originalInfo.getGender()) {
            r = true;
        }
        if (editInfo.getHabitation() == null) {
            editInfo.setHabitation("");
        }
        if (originalInfo.getHabitation() == null) {
            originalInfo.setHabitation("");
        }
        if (!editInfo.getHabitation().equals(originalInfo.getHabitation())) {
            r = true;
        }
        if (editInfo.getHeight() != originalInfo.getHeight()) {
            r = true;
        }
        if (editInfo.getWeight() != originalInfo.getWeight()) {
            r = true;
        }
        if (editInfo.getEducation() != originalInfo.getEducation()) {
            r = true;
        }
        if (editInfo.getJob() != originalInfo.getJob()) {
            r = true;
        }
        if (editInfo.getIncome() != originalInfo.getIncome()) {
            r = true;
        }
        if (editInfo.getHouse() != originalInfo.getHouse()) {
            r = true;
        }
        if (editInfo.getCar() != originalInfo.getCar()) {
            r = true;
        }
        if (editInfo.getMarital_status() != originalInfo.getMarital_status()) {
            r = true;
        }
        //隐私设置
        if (editInfo.getPrivacy_status() != originalInfo.getPrivacy_status()) {
            r = true;
        }

        // A basic-info edit flag on the working copy counts as a change whatever the other fields
        // hold.
        if (editInfo.isBasicModify()) {
            r = true;
        }

        if (editInfo.getWant_gender() != originalInfo.getWant_gender()) {
            r = true;
        }

        //想要对象的年龄 身高 收入
        if (editInfo.getWant_age() != originalInfo.getWant_age()) {
            r = true;
        }
        if (editInfo.getWant_height() != originalInfo.getWant_height()) {
            r = true;
        }
        if (editInfo.getWant_income() != originalInfo.getWant_income()) {
            r = true;
        }

        //remark
        if (editInfo.getRemark() == null) {
            editInfo.setRemark("");
        }
        if (originalInfo.getRemark() == null) {
            originalInfo.setRemark("");
        }
        if (!editInfo.getRemark().equals(originalInfo.getRemark())) {
            r = true;
        }

        return r;
    }

    public final void openAudioRecorder() {
        Intent intent = new Intent(this, RecordAudioActivity.class);
        // The recorder opens only when the loaded profile carries audio info, which is passed as
        // the "audio" extra.
        if (makeFriendsData == null || makeFriendsData.getAudio() == null) {
            return;
        } else {
            intent.putExtra("audio", makeFriendsData.getAudio());
        }
        startActivity(intent);
    }

    public final void onBirthdayClick() {
        // Returns silently when logged out; otherwise the row is disabled so a second tap cannot
        // open another picker until the dialog is dismissed.
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        rl_birthday.setClickable(false);
        openBirthdayPicker(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Only dates from a picker that is still on screen are applied.
                if (view.isShown()) {
                    try {

                        String birthdayString = null;
                        // DatePicker months start at 0, so the string uses month + 1, zero-padded;
                        // year Y, month 2 and day 7 become "Y/03/07".
                        birthdayString = year + "/";
                        if (month + 1 < 10) {
                            birthdayString += "0" + (month + 1) + "/";
                        } else {
                            birthdayString += (month + 1) + "/";
                        }
                        if (day < 10) {
                            birthdayString += "0" + day;
                        } else {
                            birthdayString += day;
                        }
                        // Age is the difference of years only, so any date in the year seventeen
                        // years back gives 17 and is refused.
                        int nowYear = DateUtil.getCurrentYear();
                        int age = nowYear - year;
                        // Out-of-range ages restore the account birthday (dashes turned into
                        // slashes) and show a toast; if the account has no birthday, nothing
                        // changes and no toast appears.
                        if (age < 18) {
                            if (!StringUtil.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                                birthdayString = userData.getBirthday();
                                birthdayString = birthdayString.replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateUtil.toTimestamp(birthdayString)));
                                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                            }

                        } else if (age > 100) {
                            if (!StringUtil.isEmpty(userData.getBirthday())) {
                                tv_birthday.setText(userData.getBirthday());
                                tv_constellation.setText(DateUtil.getConstellation(userData.getBirthday()));
                                birthdayString = userData.getBirthday();
                                birthdayString = birthdayString.replace("-", "/");
                                editInfo.setBirthday(Double.valueOf(DateUtil.toTimestamp(birthdayString)));
                                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // In-range dates update the label, the constellation and editInfo's
                            // timestamp.
                            tv_birthday.setText(birthdayString);
                            tv_constellation.setText(DateUtil.getConstellation(birthdayString));
                            editInfo.setBirthday(Double.valueOf(DateUtil.toTimestamp(birthdayString)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 提交修改
     */
    public final void submitProfile() {
        // Empty declarations are set to "" on both sides so the comparison below cannot meet null.
        if (StringUtil.isEmpty(originalInfo.getDeclaration())) {
            originalInfo.setDeclaration("");
        }
        if (StringUtil.isEmpty(editInfo.getDeclaration())) {
            editInfo.setDeclaration("");
        }
        boolean isChangeDeclaration = !originalInfo.getDeclaration().equals(editInfo.getDeclaration());
        // Voice counts as changed when audio appears or disappears, or when both exist with
        // different urls.
        boolean isChangeVoice = false;
        if (originalInfo.getAudio() == null) {
            //如果原本声音就是空 则判断再次提交的声音信息是否是空，是空代表确实没改变，如果不是空则判定为修改过声音了
            if (editInfo.getAudio() != null) {
                isChangeVoice = true;
            }
        } else {
            //如果原本的声音不为空则判断是否修改过
            if (editInfo.getAudio() == null) {
                //修改后变为空了
                isChangeVoice = true;
            } else {
                //判断是否和原来的一致
                if (!originalInfo.getAudio().getUrl().equals(editInfo.getAudio().getUrl())) {
                    isChangeVoice = true;
                }
            }
        }

        // The avatar counts as changed only when the working copy has one and it differs from a
        // missing or different baseline; clearing it to null does not count.
        boolean isChangeAvatar = false;
        if (originalInfo.getMeet_avatar() == null) {
            if (editInfo.getMeet_avatar() == null) {

            } else {
                isChangeAvatar = true;
            }
        } else {
            if (editInfo.getMeet_avatar() == null) {

            } else {
                if (!originalInfo.getMeet_avatar().equals(editInfo.getMeet_avatar())) {
                    isChangeAvatar = true;
                }
            }
        }

        // The three change flags and the full editInfo go out in one request.
        photoBackRequest.submitEditInfo(isChangeAvatar, isChangeDeclaration, isChangeVoice, editInfo, new HttpCallback<BaseEntity<PhotoBackEntity.DataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<PhotoBackEntity.DataEntity>> call, Throwable e, int id) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PhotoBackEntity.DataEntity> response, int id) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<PhotoBackEntity.DataEntity> response) {
                // Only ret 0 updates the session's gender and birthday, saves the account record
                // and posts the refresh events; the loading dialog is dismissed afterwards in
                // every onSuc call.
                if (response.getRet() == 0) {
                    UserSession.getInstance().setGender(editInfo.getGender());
                    MyApplication.getBus().post(new PaiFriendUserStatusEvent());
                    UserSession.getInstance().setBirthday(tv_birthday.getText().toString());
                    AccountDbManager.getInstance().saveUserData(UserSession.getInstance().getUserData());
                    MyApplication.getBus().post(new AlbumRefreshEvent());
                    MyApplication.getBus().post(new UserRefreshEvent());

                    // New uploads carry id 0 (event 12 sets it), so with open_meet_app 0 any id-0
                    // photo means images were added and the share prompt is offered.
                    boolean hasAddedImgs = false;
                    if (makeFriendsData.getOpen_meet_app() == 0) {
                        //同一个账号，判断是否有新增图片
                        List<PhotoInfoEntity> imgUrl = editInfo.getPhotos();
                        for (int i = 0; i < imgUrl.size(); i++) {
                            PhotoInfoEntity p = imgUrl.get(i);
                            if (p.getId() == 0) {
                                hasAddedImgs = true;
                                break;
                            }
                        }
                    }

                    //当资料修改完成后，清空待分享列表，以免在分享时带上上一次的内容
                    selectedFiles.clear();
                    for (int i = photoList.size() - 1; i >= 0; i--) {
                        PhotoInfoEntity entity = photoList.get(i);
                        if (StringUtil.isEmpty(entity.getLoaclUrl()) || !entity.getLoaclUrl().endsWith(".mp4")) {
                            continue;
                        }

                        if (entity.getLoaclUrl().startsWith("file://")) {
                            videoLocalPath = entity.getLoaclUrl().replace("file://", "");
                        } else {
                            videoLocalPath = entity.getLoaclUrl();
                        }

                        break;
                    }

                    // With a local video, the last entry in the response having a video_url is
                    // packed as an already uploaded video: its key is the file name and its url is
                    // the cover name.
                    if (!StringUtil.isEmpty(videoLocalPath)) {
                        //从后往前找到一个已上传的视频
                        for (int i = response.getData().getAll_photos().size() - 1; i >= 0; i--) {
                            PhotoBackData x = response.getData().getAll_photos().get(i);
                            if (!StringUtil.isEmpty(x.getVideo_url())) {
                                uploadedVideo = x; //拿出已上传的视频
                                break;
                            }
                        }


                        //已上传的视频打包成FileEntity
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setPath(uploadedVideo.getVideo_url());
                        fileEntity.setCoverImage(uploadedVideo.getBig_url());
                        fileEntity.setType(2);
                        fileEntity.setWidth(uploadedVideo.getWidth());
                        fileEntity.setHeight(uploadedVideo.getHeight());
                        fileEntity.setUploadState(2);

                        FileResponse fileResponse = new FileResponse();
                        fileResponse.name = uploadedVideo.getKey();
                        fileResponse.w = uploadedVideo.getWidth();
                        fileResponse.h = uploadedVideo.getHeight();
                        fileEntity.setFileResponse(fileResponse);

                        FileResponse coverResponse = new FileResponse();
                        coverResponse.name = uploadedVideo.getUrl();//封面使用url作为name
                        coverResponse.w = uploadedVideo.getWidth();
                        coverResponse.h = uploadedVideo.getHeight();
                        fileEntity.setCoverImageResponse(coverResponse);

                        selectedFiles.add(fileEntity);
                    } else {
                        //不是视频，最多取9张图片
                        for (PhotoBackData x : response.getData().getAll_photos()) {
                            // Without a video, up to nine uploaded images are packed. The size
                            // goes into the path, e.g. big url "a/b.jpg" with 640x480 gives
                            // "a/b.jpg?width/640/height/480", while a url already containing "?"
                            // gets "/width/640/height/480" appended.
                            if (selectedFiles.size() < 9) {
                                //已上传的图片打包成FileEntity
                                String middle = "";
                                String bigUrl = x.getBig_url();
                                if (bigUrl.contains("?")) {
                                    middle = "/width/";
                                } else {
                                    middle = "?width/";
                                }
                                String bigUrl_1 = x.getBig_url() + middle + x.getWidth() + "/height/" + x.getHeight();
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setPath(bigUrl_1);
                                fileEntity.setType(0);
                                fileEntity.setWidth(x.getWidth());
                                fileEntity.setHeight(x.getHeight());

                                FileResponse fileResponse = new FileResponse();
                                fileResponse.name = x.getKey();
                                fileResponse.w = x.getWidth();
                                fileResponse.h = x.getHeight();
                                fileEntity.setFileResponse(fileResponse);

                                fileEntity.setUploadState(2);
                                selectedFiles.add(fileEntity);
                            }
                        }
                    }

                    if (needRefreshPai) {
                        MyApplication.getBus().post(new PaiFriendRefreshEvent());
                        needRefreshPai = false;
                    }
                    EventLogUtils.info("edit flag:" + hasAddedImgs);
                    // The prompt's left button shares to the publish screen and the right one
                    // cancels.
                    if (hasAddedImgs) {
                        final CommonDialog dialog = new CommonDialog(mContext);
                        dialog.setInfo("提示", "资料更新成功，是否分享动态到" + ConfigHelper.getPaiName(mContext) + "？", "分享", "取消");
                        dialog.setCanceledOnTouchOutside(false);
                        // Cancel removes files under the local cache tag and closes the screen for
                        // enter types 1 to 3.
                        dialog.getRightButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                CommonUtil.deleteFiles(AppConstants.LOCAL_CACHE_TAG);
                                if (enterType == 1) {
                                    finish();
                                    return;
                                }
                                if (enterType == 2) {
                                    finish();
                                    return;
                                }
                                if (enterType == 3) {
                                    finish();
                                    return;
                                }
                            }
                        });
                        dialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Sharing stops, leaving this screen open, when the permission
                                // check or the face-auth limit fails.
                                if (!PermissionHelper.check(mContext, 2)) {
                                    return;
                                }
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
                                    return;
                                }
                                //判断是视频还是图片
                                if (!StringUtil.isEmpty(videoLocalPath)) {
                                    // Video shares pass extras directly and turn off the
                                    // photo-select step; image shares pass the same list and text
                                    // through a Bundle.
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.putExtra("share_text", response.getData().getShare_txt());
                                    intent.putExtra("share_from", true);
                                    intent.putExtra("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("BEFORESELECTLIST", (Serializable) selectedFiles);
                                    bundle.putString("share_text", response.getData().getShare_txt());
                                    bundle.putBoolean("share_from", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                    } else {
                        if (enterType == 1) {
                            finish();

                        } else if (enterType == 3) {
                            finish();

                        } else if (enterType == 2) {
                            finish();

                        }

                    }
                    // After a successful save the selector and cookies are cleared and editInfo's
                    // photo list is emptied.
                    PhotoSelector.getInstance().clear();
                    SystemCookieUtil.removeCookie();
                    editInfo.getPhotos().clear();
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 点击保存
     */
    public final void onSaveClicked() {
        // Checks run in order and the first failure shows a toast and stops: no photos, gender
        // "保密", gender -1, no birthday, age outside 18 to 100, and no height.
        if (photoList.size() == 1 && CONST_ADD.equals(photoList.get(0).getUrl())) {
            Toast.makeText(this, "交友照片没有上传哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (tv_gender.getText().equals("保密")) {
            Toast.makeText(this, "性别不能保密哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (editInfo.getGender() == -1) {
            Toast.makeText(this, "性别没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }
        if (editInfo.getBirthday() == 0) {
            Toast.makeText(this, "生日没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        int nowYear = DateUtil.getCurrentYear();
        String birthday = tv_birthday.getText().toString();
        // Age uses the first four characters of the label as the year, e.g. a label starting
        // "1990" gives 1990.
        if (!StringUtil.isEmpty(birthday) && birthday.length() >= 4) {
            int birthdayYear = Integer.valueOf(birthday.substring(0, 4));
            int age = nowYear - birthdayYear;
            if (age < 18) {
                Toast.makeText(mContext, R.string.age_message_18, Toast.LENGTH_LONG).show();
                return;
            } else if (age > 100) {
                Toast.makeText(mContext, R.string.age_message_100, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (editInfo.getHeight() == 0) {
            Toast.makeText(this, "身高没有填写哦！", Toast.LENGTH_LONG).show();
            return;
        }

        // From here the dialog stays up until submitProfile's callbacks or a failure path dismiss
        // it.
        loadingDialog.show();
        // With a shared account avatar and sync checked, the avatar is uploaded first and photo
        // uploads continue from the avatar result event; otherwise photo uploads start at once.
        if (makeFriendsData.getOpen_meet_app() == 0) {
            //同个账号，直接更换封面图
            if (editInfo.getSync_avatar() == 1) {
                //上传头像
                PhotoInfoEntity entity = photoList.get(1);
                // Index 1 is the first entry after the add tile; an entry with no big url that is
                // not the add tile was picked locally.
                String localUrl = entity.getLoaclUrl();
                if (StringUtil.isEmpty(entity.getBig_url()) && !CONST_ADD.equals(entity.getUrl())) {
                    //本地选择
                    if (localUrl.endsWith(".gif")) {
                        loadingDialog.dismiss();
                        Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // GIF files are refused as avatars; a local ".mp4" gives its frame as avatar,
                    // and other local images are compressed at quality 0.9 into the avatar folder
                    // before upload type 7.
                    if (localUrl.endsWith(".mp4")) {
                        //视频则提取第一帧作为头像
                        extractVideoFrame(localUrl);
                    } else {
                        MyApplication.setSync_avatar_path(
                                ImageCompressor.compress(localUrl.contains("file://") ? localUrl.replace("file://", "") : localUrl,
                                        AppConstants.UPLOAD_AVATAR_DIR, ImageCompressor.parseQuality("0.9"), 0));
                        Intent intent = new Intent(mContext, UpLoadService.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("from_type", "type_edit");
                        startService(intent); //上传头像
                    }

                } else {
                    //选择的交友图片
                    if (entity.getBig_url().contains("http")) {
                        if (ImageFormatUtil.isGif(entity.getBig_url())) {
                            loadingDialog.dismiss();
                            Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A server photo is downloaded into the avatar folder first, then uploaded
                        // like a local file; a download error only dismisses the dialog.
                        CommonUtil.downloadFile(mContext, true, entity.getBig_url(), 1, AppConstants.DOWNLOAD_AVATAR_DIR, new DownloadCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e, int id) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }

                            @Override
                            public void onSuccess(String path) {
                                MyApplication.setSync_avatar_path(path);
                                Intent intent = new Intent(mContext, UpLoadService.class);
                                intent.putExtra("type", 7);
                                intent.putExtra("from_type", "type_edit");
                                startService(intent); //上传头像
                            }
                        });
                    }
                }
            } else {
                uploadSelectedPhotos();
            }
        } else {
            //不同账号，选择交友库图片 上传交友信息
            if (!TextUtils.isEmpty(editInfo.getMeet_avatar())) {
                // With a separate profile avatar, an animated GIF is refused before the photo
                // uploads begin.
                if (ImageFormatUtil.isGif(editInfo.getMeet_avatar())) {
                    loadingDialog.dismiss();
                    Toast.makeText(mContext, "头像不能为动图", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            uploadSelectedPhotos();
        }

    }

    //上传选择过的图片
    public final void uploadSelectedPhotos() {
        // Entries with id 0 and no key are new local files; the add tile has the same traits, so
        // it is skipped by its url.
        ArrayList<String> localSelectPhotoPaths = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            PhotoInfoEntity photoInfoEntity = photoList.get(i);
            //需要判断是已经上传过的图片还是新选择的图片
            if (photoInfoEntity.getId() == 0 && StringUtil.isEmpty(photoInfoEntity.getKey())) {
                if (CONST_ADD.equals(photoInfoEntity.getUrl())) {
                    continue;
                }
                localSelectPhotoPaths.add(photoInfoEntity.getLoaclUrl());
            }
        }
        // New files go to UpLoadService as type 5 under "PUBLISHPICORVIDEOLIST" and polling starts
        // right away; with nothing new the profile is submitted directly.
        if (localSelectPhotoPaths.size() > 0) {
            Intent intent = new Intent(mContext, UpLoadService.class);
            intent.putExtra("type", 5);
            intent.putExtra("PUBLISHPICORVIDEOLIST", localSelectPhotoPaths);
            startService(intent);
            //开始轮询
            checkPhotoUploadState();
        } else {
            submitProfile();
        }
    }

    /**
     * Leaves the bus so no further events reach this destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    // ===================================== EventBus =====================================
    public void onEvent(PickResultEvent event) {
        // Each type number maps to one field: the label is updated and the matching editInfo value
        // set. The picker rows in onClick send the same numbers.
        switch (event.getType()) {
            case 1:
                tv_stature.setText(event.getText());
                // Value 1 stores the fixed height 149 instead of parsing; otherwise "CM" is
                // stripped and the rest parsed, e.g. "172CM" gives 172. Weight works the same with
                // 39 and "KG".
                if (event.getValue() == 1) {
                    editInfo.setHeight(149);
                } else {
                    editInfo.setHeight(Integer.valueOf(event.getText().replace("CM", "")));
                }
                break;
            case 2:
                tv_weight.setText(event.getText());
                if (event.getValue() == 1) {
                    editInfo.setWeight(39);
                } else {
                    editInfo.setWeight(Integer.valueOf(event.getText().replace("KG", "")));
                }
                break;
            case 3:
                tv_education.setText(event.getText());
                editInfo.setEducation(event.getValue());
                break;
            case 4:
                tv_profession.setText(event.getText());
                editInfo.setJob(event.getValue());
                break;
            case 5:
                tv_income.setText(event.getText());
                editInfo.setIncome(event.getValue());
                break;
            case 6:
                tv_addr.setText(event.getText());
                editInfo.setHouse(event.getValue());
                break;
            case 7:
                tv_car.setText(event.getText());
                editInfo.setCar(event.getValue());
                break;
            case 8:
                tv_feeling.setText(event.getText());
                editInfo.setMarital_status(event.getValue());
                break;
            case 9:
                tv_hope.setText(event.getText());
                editInfo.setWant_gender(event.getValue());
                break;
            case 10:
                tv_description_content.setText(event.getText());
                editInfo.setDeclaration(event.getText());
                break;
            case 11:
                // Type 11 is a deletion: a text other than "0" is appended as a server id with a
                // trailing comma, and a local file at the given path is deleted.
                if (!"0".equals(event.getText())) {
                    deletedPhotoIds.append(event.getText()).append(",");
                }

                String path = event.getPath();
                if (!StringUtil.isEmpty(path)) {
                    path = path.replace("file://", "");
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                // editInfo's photo list is rebuilt from photoList as it stands, with sort = i + 1,
                // so behind the add tile the first photo gets sort 2.
                editInfo.setPhoto_del_ids(deletedPhotoIds.toString());
                if (photoList.size() == 1 && CONST_ADD.equals(photoList.get(0).getUrl())) {
                    ll_set_header.setVisibility(View.GONE);
                }
                editInfo.getPhotos().clear();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity p = photoList.get(i);
                    if (!CONST_ADD.equals(p.getUrl())) {
                        p.setSort(i + 1);
                        editInfo.getPhotos().add(p);
                    }
                }
                break;
            case 12:
                // 本地图片上传完成，更新url和key
                editInfo.getPhotos().clear();
                // Type 12 is a finished upload: the entry whose local url matches takes the
                // returned url and key and gets id 0; videos keep their own size.
                PhotoInfoEntity uploaded = event.getPhoto();
                for (int i = 0; i < photoList.size(); i++) {
                    PhotoInfoEntity uploadInfo = photoList.get(i);
                    if (!StringUtil.isEmpty(uploadInfo.getLoaclUrl()) && uploadInfo.getLoaclUrl().equals(uploaded.getLoaclUrl())) {
                        uploadInfo.setUrl(uploaded.getUrl());
                        uploadInfo.setKey(uploaded.getKey());
                        uploadInfo.setId(0);
                        if (!uploadInfo.getLoaclUrl().endsWith(".mp4")) {
                            uploadInfo.setWidth(uploaded.getWidth());
                            uploadInfo.setHeight(uploaded.getHeight());
                        }
                    }
                    // Every non-tile entry is put back into editInfo's list, uploaded or not,
                    // which is what lets checkPhotoUploadState's counts match.
                    if (!CONST_ADD.equals(uploadInfo.getUrl())) {
                        editInfo.getPhotos().add(uploadInfo);
                    }
                }
                photosAdapter.notifyDataSetChanged();
                break;
            case 13:
                // 图片排序
                editInfo.getPhotos().clear();
                photoEntities = event.getPhotoList();
                // Type 13 is a reorder: sort becomes 1-based, the strip is rebuilt from the new
                // order and the add tile is put back at index 0.
                for (int i = 0; i < photoEntities.size(); i++) {
                    PhotoInfoEntity info = photoEntities.get(i);
                    info.setSort(i + 1);
                    editInfo.getPhotos().add(info);
                }
                photoList.clear();
                photoList.addAll(photoEntities);
                PhotoInfoEntity topAdd = new PhotoInfoEntity();
                topAdd.setUrl(CONST_ADD);
                photoList.add(0, topAdd);
                photosAdapter.notifyDataSetChanged();
                break;
            case 14:
                // 隐藏提示
                ll_set_header.setVisibility(View.GONE);
                break;
            case 15:
                editInfo.setAudio(event.getAudio());
                // Audio marked is_delete 1 also hides its review icon.
                if (event.getAudio().getIs_delete() == 1) {
                    iv_video_status.setVisibility(View.GONE);
                }
                break;
            case 17:
                tv_gender.setText(event.getText());
                editInfo.setGender(event.getValue());
                break;

            // Type 18 brings account changes; the birthday goes into the baseline rather than
            // editInfo.
            case 18:
                //基本资料更新：头像，性别，生日
                BasicInfoEntity basicInfo = event.getBasicInfo();

                if (!StringUtil.isEmpty(basicInfo.getHeader())) {
                    ImageLoaderUtil.INSTANCE.loadImage(img_head, basicInfo.getHeader() + "");
                }
                tv_gender.setText(basicInfo.getSex());
                if (!StringUtil.isEmpty(basicInfo.getBirthday())) {
                    String birthdayString = basicInfo.getBirthday();
                    birthdayString = birthdayString.replace("-", "/");
                    tv_birthday.setText(birthdayString);
                    // hasChanges reads the birthday from the label, which now equals this baseline
                    // value, so this update alone does not mark the screen as edited.
                    originalInfo.setBirthday(Double.valueOf(DateUtil.toTimestamp(birthdayString)));
                    tv_constellation.setText(DateUtil.getConstellation(birthdayString));
                }
                break;
            case 19:
                //上传交友照片失败
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // An upload failure only dismisses the dialog and shows a toast when the
                    // dialog is up.
                    loadingDialog.dismiss();
                    Toast.makeText(this, "上传交友照片失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 20:
                tv_fage.setText(event.getText());
                editInfo.setWant_age(event.getValue());
                break;
            case 21:
                tv_fheight.setText(event.getText());
                editInfo.setWant_height(event.getValue());
                break;
            case 22:
                tv_fincome.setText(event.getText());
                editInfo.setWant_income(event.getValue());
                break;
            case 23:
                String name = event.getBasicInfo().getNickname();
                tv_name.setText(name);
                break;
            case 24:
                // Type 24 with a path shows the chosen photo and stores the event text as
                // meet_avatar; without a path the baseline avatar is restored.
                if (!TextUtils.isEmpty(event.getPath())) {
                    ImageLoaderUtil.INSTANCE.loadImage(img_head, event.getPath());
                    editInfo.setMeet_avatar(event.getText());
                } else {
                    editInfo.setMeet_avatar(originalInfo.getMeet_avatar());
                }
                break;
            // Residence is stored as its display text.
            case 25:
                tv_settlements.setText(event.getText());
                editInfo.setHabitation(event.getText());
                break;
            default:
                break;
        }
    }

    public void onEvent(UploadAvatarResultEvent event) {
        // Only uploads started by this screen's "type_edit" requests are handled.
        if ("type_edit".equals(event.getFromType())) {
            if (event.isSuccess()) {
                // The uploaded file key is registered as the account avatar for the current uid.
                avatarRequest.uploadAvatar("" + UserSession.getInstance().getUid(), event.getFileKey(), new HttpCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable e, int id) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(EditPersonInfoActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response, int id) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> response) {
                        // On ret 0 with data the new avatar is shown and stored, the frame JPEG
                        // made from a video is deleted, and AvatarChangedEvent is posted; then the
                        // save continues with uploadSelectedPhotos.
                        if (response.getRet() == 0) {
                            if (response.getData() != null) {
                                PhotoSelector.getInstance().clear();
                                SystemCookieUtil.removeCookie();
                                Uri uri = Uri.parse(response.getData().getAvatar());
                                ImageLoaderUtil.INSTANCE.loadUriImage(img_head, uri, R.mipmap.ic_default_icon);
                                AccountUtil.updateAvatar(response.getData().getIs_avatar_verify(), response.getData().getAvatar());
                                EventLogUtils.log("UploadUserAvatarEvent", "faceUrl===>" + response.getData().getAvatar());
                                Toast.makeText(EditPersonInfoActivity.this, "上传头像成功", Toast.LENGTH_SHORT).show();
                                if (!StringUtil.isEmpty(syncAvatarPath)) {
                                    //删除本地视频封面图
                                    File file = new File(syncAvatarPath);
                                    if (file.exists()) {
                                        file.delete();
                                        EventLogUtils.debug("删除本地视频封面成功");
                                    }
                                }
                                MyApplication.getBus().post(new AvatarChangedEvent());
                                uploadSelectedPhotos();
                            } else {
                                Toast.makeText(EditPersonInfoActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Account data changed elsewhere, so the birthday and constellation labels are reloaded from
     * the session.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        loadUserData();
    }

    /**
     * After a reward the photo limit rises to 24.
     */
    public void onEvent(RewardSuccessEvent event) {
        maxPhotoCount = 24;
    }

    private void openBirthdayPicker(DatePickerDialog.OnDateSetListener dateSetListener) {
        // Builds the picker's starting date from the label: a part after "T" is dropped, an empty
        // string becomes today's date, and a label such as "请选择", too short for substring(0, 4),
        // falls back to today's date.
        String birthdayString = tv_birthday.getText().toString();
        try {
            //兼容处理，若包含T，截取T前的日期部分
            birthdayString = extractDatePart(birthdayString);
            if (TextUtils.isEmpty(birthdayString)) {
                birthdayString = formatDate(new Date());
            }
            String yearStr;
            try {
                yearStr = birthdayString.substring(0, 4);
            } catch (Exception e) {
                e.printStackTrace();
                birthdayString = DateUtil.getCurrentDate("yyyy/MM/dd");
                yearStr = birthdayString.substring(0, 4);
            }
            String monthStr;
            String dayStr;
            // A stored year of "1970" is replaced by the current year minus 23 while keeping month
            // and day.
            if ("1970".equals(yearStr)) {
                yearStr = "" + (DateUtil.getCurrentYear() - 23);
                monthStr = birthdayString.substring(5, 7);
                dayStr = birthdayString.substring(8, 10);
            } else {
                // Month and day come from fixed positions 5-7 and 8-10, which fit both
                // "yyyy/MM/dd" and "yyyy-MM-dd".
                monthStr = birthdayString.substring(5, 7);
                dayStr = birthdayString.substring(8, 10);
            }

            int y = Integer.parseInt(yearStr);
            // DatePickerDialog expects a 0-based month, hence the minus one; any parse error
            // re-enables the row.
            int m = Integer.parseInt(monthStr) - 1;
            int d = Integer.parseInt(dayStr);

            showBirthdayPicker(dateSetListener, y, m, d);
        } catch (Exception e) {
            e.printStackTrace();
            rl_birthday.setClickable(true);
        }
    }

    /**
     * Dates after now cannot be picked, and dismissing the dialog re-enables the birthday row.
     */
    private void showBirthdayPicker(DatePickerDialog.OnDateSetListener listener, int y, int m, int d) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, listener, y, m, d);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rl_birthday.setClickable(true);
            }
        });
        datePickerDialog.show();
    }

    private static String extractDatePart(String dataStamp) {
        try {
            // Example: "yyyy-MM-ddThh:mm" gives "yyyy-MM-dd"; a null input throws inside the try,
            // is caught and null is returned, which the caller treats as empty.
            if (dataStamp.contains("T")) {
                return dataStamp.substring(0, dataStamp.indexOf("T"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataStamp;
    }

    //formatDate
    private static String formatDate(Date date) {
        // Formats as "yyyy-MM-dd" and returns "" if formatting throws.
        try {
            //提取出yyyy-MM-dd部分即可
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If the failure page is still up and the user has logged in since, the page is dismissed
        // and the profile loaded.
        if (mLoadingView != null && mLoadingView.isShowingFailed() && UserSession.getInstance().isLogin()) {
            //登录后，若本界面仍显示失败页，则刷新数据
            mLoadingView.dismissLoadingView();
            initProfileState();
        }

        // The tags as CharacterTagsActivity left them go with the next save.
        editInfo.setTags(new ArrayList<>(MyApplication.mTags));
        // The shared tag list is shown, at most 10 entries; at 10 or more the add-tag label is
        // hidden.
        if (MyApplication.mTags.size() > 0) {
            lab_tags.setVisibility(View.VISIBLE);
            if (MyApplication.mTags.size() >= 10) {
                tv_label.setVisibility(View.GONE);
                tagsAdapter.setData(MyApplication.mTags.subList(0, 10));
            } else {
                tagsAdapter.setData(MyApplication.mTags);
                tv_label.setVisibility(View.VISIBLE);
            }

        } else {
            lab_tags.setVisibility(View.GONE);
        }
    }

    /**
     * Stores photoList, add tile included, under "items" in ObjectCache when a drag ends.
     */
    @Override
    public void onFinishDrag() {
        ObjectCache.get(this).put("items", (ArrayList) photoList);
    }
}
