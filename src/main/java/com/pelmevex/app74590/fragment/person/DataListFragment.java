/*
 * Shows one user's profile in a scrolling page: it loads a single data record for a uid from the
 * server and works out what the viewer may see. It then fills the photo strip, declaration, voice
 * clip, tags, basic info, detail rows and auth groups. updateDisplayState turns the loaded login,
 * join, friend, privacy, review and VIP codes into maskStatus and tipsStatus, which both the
 * rendering in loadUserInfo and the tap handling in handlePhotoClick read. Loading starts in
 * lazyLoad through initView, which creates the adapters that loadUserInfo refills, and login or
 * refresh events on the app bus trigger reloads. Voice playback uses one MediaPlayer kept in a
 * field and released on pause, destroy or completion.
 */
package com.pelmevex.app74590.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.EditPersonInfoActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app74590.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app74590.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app74590.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app74590.fragment.adapter.LikerAdapter;
import com.pelmevex.app74590.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app74590.wedgit.CustomItemDialog;
import com.pelmevex.app74590.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.base.fragment.BaseScrollFragment;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.qianfanyun.base.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollChild;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.EventLogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import id.UserSession;

import api.PaiFriendApi;

import callback.HttpCallback;

import api.FollowApi;

import event.ProfileRefreshEvent;
import event.JoinStatusEvent;

import config.AppSettings;

import retrofit2.Call;

import network.ApiClient;

import event.DistanceEvent;

import com.wangjing.utilslibrary.StringUtil;

/**
 * Implements ScrollChild so an enclosing scroll layout can reach the inner ScrollView through
 * getReplyView and ask canScroll. The annotated view fields are for ButterKnife binding against
 * fragment_dynamiclist; the public fields hold state from the latest profile response.
 */
public class DataListFragment extends BaseScrollFragment implements ScrollChild {
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    @BindView(R.id.ll_auth_jiaoyou)
    LinearLayout vs_auth_jiaoyou;
    @BindView(R.id.ll_auth_info)
    LinearLayout vs_auth_info;
    @BindView(R.id.ll_jiaoyou_info)
    LinearLayout ll_jiaoyou_info;
    @BindView(R.id.div_jiaoyou_info)
    View div_jiaoyou_info;
    @BindView(R.id.ll_age)
    LinearLayout ll_age;
    @BindView(R.id.div_jiaoyou_age)
    View div_jiaoyou_age;
    @BindView(R.id.div_jiaoyou2)
    View div_jiaoyou2;
    /**
     * Not bound: it is pointed at the rv_auth list inside whichever auth container loadUserInfo
     * chose last, and it must be set before setupAuthGroups runs.
     */
    public RecyclerView authRecycler;
    @BindView(R.id.rl_constellation)
    RelativeLayout rl_constellation;
    @BindView(R.id.line_constellation)
    View lineConstellation;

    @BindView(R.id.vs_info)
    ViewStub vs_info;

    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;

    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.ll_jiaoyou_photo)
    LinearLayout ll_jiaoyou_photo;
    @BindView(R.id.tv_photo_num)
    TextView tv_photo_num;
    @BindView(R.id.rv_jiaoyou_photo)
    RecyclerView rv_jiaoyou_photo;

    @BindView(R.id.rl_jiaoyou)
    RelativeLayout rl_jiaoyou;
    @BindView(R.id.div_jiaoyou)
    View div_jiaoyou;
    @BindView(R.id.tv_declaration)
    TextView tv_declaration;

    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.rl_yuyin)
    RelativeLayout rl_yuyin;
    @BindView(R.id.div_yuyin)
    View div_yuyin;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;

    @BindView(R.id.ll_tags)
    LinearLayout ll_tags;
    @BindView(R.id.lbl_label)
    LabelLayout lbl_label;

    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_constellation)
    TextView tv_constellation;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.v_bottom_gradient)
    View v_bottom_gradient;

    /**
     * True when the auth groups were placed in the vs_auth_info block and false when they went
     * into vs_auth_jiaoyou; a response without groups leaves the last value. It is read at the end
     * of onSuc to decide whether the constellation divider is hidden.
     */
    public boolean authInfoShown;
    /**
     * Boxed flags set from the response's 1-or-other values before updateDisplayState runs. That
     * method unboxes adminNeedVip, and isMeetVip on the VIP branch, so they must be assigned
     * first.
     */
    public Boolean adminNeedVip;
    public Boolean isMeetVip;
    public PersonLevelAdapter personLevelAdapter;
    /**
     * Both dialogs are created once in initView and reused by every dialog case in
     * handlePhotoClick, which assigns fresh button listeners each time it shows one.
     */
    public CustomItemDialog tipDialog;
    public Custom2btnDialog twoBtnDialog;
    public MakeFriendsData makeFriendsData;
    public HorizontalPhotoAdapter photoAdapter;
    /**
     * Items for the photo strip: the returned photos followed by empty placeholders up to the
     * server's photo count.
     */
    public ArrayList<PhotoInfoEntity> photoList;
    /**
     * Viewer entries built only from returned photos, in the same order. The list is cleared on
     * each reload and on login.
     */
    public ArrayList<AttachesEntity> attachesList;
    /**
     * Per-field visibility config from the response. When it is null, each detail row depends only
     * on whether its text is empty.
     */
    public MakeFriendsData.UserInfoStatus userInfoStatus;
    /**
     * Output of updateDisplayState. Value 3 unlocks the full attachment list and the detail rows,
     * while 1 and 2 are the restricted values. The current value is also copied onto every photo
     * entity given to the adapter.
     */
    public int maskStatus;
    /**
     * Raw status codes copied from each response. updateDisplayState and the section choice in
     * onSuc compare them against 0, 1 and 2.
     */
    public int joinStatus;
    public int joinStatusMe;
    public int privacyStatus;
    public int isFriend;
    /**
     * -1 means no review code is known. It is the start value and is set back to -1 for a
     * logged-out viewer on the non-VIP branch; handlePhotoClick skips its review dialogs while it
     * stays -1.
     */
    public int reviewStatusMe = -1;
    /**
     * Chooses what a photo tap does (0 opens the viewer; 1, 2, 3, 4 and 6 show a dialog) and how
     * much of the page is rendered (5 hides most sections, 6 shows only photos). The start value
     * -1 matches no case in either place, so it falls to the full rendering branch and a tap does
     * nothing.
     */
    public int tipsStatus = -1;
    public int spareIntA, spareIntB;
    public boolean spareFlag;
    /**
     * Logged-in user's uid, read once in onCreate. updateDisplayState compares it with viewedUid
     * to detect the viewer's own profile.
     */
    public int myUid;
    /**
     * uid of the profile shown, taken from the "uid" argument; it stays 0 when no arguments were
     * set. Both server requests send it.
     */
    public int viewedUid;
    /**
     * Inflated form of vs_info, kept by showUserInfoDetails.
     */
    private View infoView;

    //播放相关
    public AnimationDrawable audioAnimation;
    /**
     * At most one player is held. playAudio releases any previous player before making a new one,
     * and onPause, onDestroy and the completion callback release it and null the field. The
     * callbacks check this field rather than their argument, so a player that was released in the
     * meantime is not started.
     */
    public MediaPlayer mediaPlayer;

    //标签
    public static final int[] labelDrawables = {R.drawable.label_selected_fffa9a9, R.drawable.label_selected_15bfff, R.drawable.label_selected_50d165, R.drawable.label_selected_ff961b};
    /**
     * Parallel to labelDrawables: both have four entries, and tag i takes index i % 4 from each,
     * so the colours repeat every four tags.
     */
    public static final int[] labelColors = {R.color.color_ffa9a9, R.color.color_15bfff, R.color.color_50d165, R.color.color_ff961b};

    /**
     * Created once in initView and shared by setupAuthGroups for whichever auth list is in use.
     */
    public AutoLineFeedLayoutManager labelLayoutManager;
    /**
     * Backing list of likerAdapter, which messageHandler redraws.
     */
    public List<MakeFriendsData.Liker> likers;
    public LikerAdapter likerAdapter;
    //线程数据刷新
    public Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            // Message 1 carries an int under "COUNT", and that count is passed to
            // loadFriendChoices after the liker list is redrawn. Other message codes are ignored.
            if (msg.what == 1) {
                Bundle data = msg.getData();
                likerAdapter.notifyDataSetChanged();//申请加入之后，刷新列表
                int likerCount = data.getInt("COUNT");
                loadFriendChoices(likerCount);
            }
        }
    };


    /**
     * Fills the detail rows of the vs_info block from one user record. Every row except height
     * shows only when its text is non-empty and either no visibility config was loaded or the
     * config's flag for that field is non-zero; height depends on its text alone. onSuc calls this
     * only when maskStatus is 3, and the method first hides tv_more.
     */
    public final void showUserInfoDetails(MakeFriendsData.UserInfo list) {
        tv_more.setVisibility(View.GONE);
        try {
            // A ViewStub can be inflated only once, so the inflated view is kept and its rows are
            // refilled on a later reload.
            if (infoView == null) {
                infoView = vs_info.inflate();
            }
            View inflate = infoView;
            RelativeLayout rl_stature = inflate.findViewById(R.id.rl_stature);
            TextView tv_stature = inflate.findViewById(R.id.tv_stature);
            if (StringUtil.isEmpty(list.getHeight())) {
                rl_stature.setVisibility(View.GONE);
            } else {
                rl_stature.setVisibility(View.VISIBLE);
                tv_stature.setText(list.getHeight());
            }
            RelativeLayout rl_weight = inflate.findViewById(R.id.rl_weight);
            TextView tv_weight = inflate.findViewById(R.id.tv_weight);
            if (!StringUtil.isEmpty(list.getWeight())) {
                // Example: a non-empty weight text with a loaded config whose weight flag is 0
                // hides the row. The same text with no config shows it.
                if (userInfoStatus == null || userInfoStatus.getWeight() != 0) {
                    rl_weight.setVisibility(View.VISIBLE);
                    tv_weight.setText(list.getWeight());
                } else {
                    rl_weight.setVisibility(View.GONE);
                }
            } else {
                rl_weight.setVisibility(View.GONE);
            }
            RelativeLayout rl_education = inflate.findViewById(R.id.rl_education);
            TextView tv_education = inflate.findViewById(R.id.tv_education);
            if (!StringUtil.isEmpty(list.getEducation())) {
                if (userInfoStatus == null || userInfoStatus.getEducation() != 0) {
                    rl_education.setVisibility(View.VISIBLE);
                    tv_education.setText(list.getEducation());
                } else {
                    rl_education.setVisibility(View.GONE);
                }
            } else {
                rl_education.setVisibility(View.GONE);
            }
            RelativeLayout rl_profession = inflate.findViewById(R.id.rl_profession);
            TextView tv_profession = inflate.findViewById(R.id.tv_profession);
            if (!StringUtil.isEmpty(list.getJob())) {
                if (userInfoStatus == null || userInfoStatus.getJob() != 0) {
                    rl_profession.setVisibility(View.VISIBLE);
                    tv_profession.setText(list.getJob());
                } else {
                    rl_profession.setVisibility(View.GONE);
                }
            } else {

                rl_profession.setVisibility(View.GONE);
            }
            RelativeLayout rl_income = inflate.findViewById(R.id.rl_income);
            TextView tv_income = inflate.findViewById(R.id.tv_income);
            if (!StringUtil.isEmpty(list.getIncome())) {
                if (userInfoStatus == null || userInfoStatus.getIncome() != 0) {
                    rl_income.setVisibility(View.VISIBLE);
                    tv_income.setText(list.getIncome());
                } else {
                    rl_income.setVisibility(View.GONE);
                }
            } else {
                rl_income.setVisibility(View.GONE);
            }
            RelativeLayout rl_addr = inflate.findViewById(R.id.rl_addr);
            TextView tv_addr = inflate.findViewById(R.id.tv_addr);
            if (!StringUtil.isEmpty(list.getHouse())) {
                if (userInfoStatus == null || userInfoStatus.getHouse() != 0) {
                    rl_addr.setVisibility(View.VISIBLE);
                    tv_addr.setText(list.getHouse());
                } else {
                    rl_addr.setVisibility(View.GONE);
                }
            } else {
                rl_addr.setVisibility(View.GONE);
            }
            RelativeLayout rl_car = inflate.findViewById(R.id.rl_car);
            TextView tv_car = inflate.findViewById(R.id.tv_car);
            if (!StringUtil.isEmpty(list.getCar())) {
                if (userInfoStatus == null || userInfoStatus.getCar() != 0) {
                    rl_car.setVisibility(View.VISIBLE);
                    tv_car.setText(list.getCar());
                } else {
                    rl_car.setVisibility(View.GONE);
                }
            } else {
                rl_car.setVisibility(View.GONE);
            }
            RelativeLayout rl_feeling = inflate.findViewById(R.id.rl_feeling);
            TextView tv_feeling = inflate.findViewById(R.id.tv_feeling);
            if (!StringUtil.isEmpty(list.getMarital_status())) {
                if (userInfoStatus == null || userInfoStatus.getMarital_status() != 0) {
                    rl_feeling.setVisibility(View.VISIBLE);
                    tv_feeling.setText(list.getMarital_status());
                } else {
                    rl_feeling.setVisibility(View.GONE);
                }
            } else {
                rl_feeling.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stores the uid to show in the arguments bundle. onCreate reads it back into viewedUid, so
     * the fragment needs this factory or an equivalent "uid" argument.
     */
    public static DataListFragment newInstance(int uid) {
        DataListFragment fragment = new DataListFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy. While registered, the onEvent methods
        // receive login and profile-refresh events and reload the page.
        MyApplication.getBus().register(this);
        myUid = UserSession.getInstance().getUid();
        if (getArguments() != null)
            viewedUid = getArguments().getInt("uid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamiclist;
    }

    @Override
    public void lazyLoad() {
        // loadingContainer comes from the base class. The loading view is shown before the request
        // so that onSuc can dismiss it or onFail can replace it with the error state.
        if (loadingContainer != null) {
            loadingContainer.showLoading(false);
        }
        initView();
    }

    @Override
    public void onReselected() {

    }

    @Override
    public void applyModule(Module module) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        beforeActivityCreated();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animation is stopped and the static icon restored before the player is released,
        // matching the teardown in onPause.
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Unregistering last stops bus events from reaching this fragment after it is destroyed.
        MyApplication.getBus().unregister(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback does not survive leaving the page: the animation stops, the speaker icon
        // returns to icon_yuyin3, and the player is stopped and released.
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation = null;
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @OnClick({R.id.rl_photo, R.id.ll_yuyintiao, R.id.tv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_photo:
                // Opens the photo page with the whole photoList, placeholders included, plus the
                // current mask, tips and review codes as extras.
                Intent intent = new Intent(postShareDialog, MakeFriendPhotoActivity.class);
                intent.putExtra("PHOTO_DETAIL", photoList);
                intent.putExtra("MASK_STATUS", maskStatus);
                intent.putExtra("TIPS_STATUS", tipsStatus);
                intent.putExtra("review_status_me", reviewStatusMe);
                startActivity(intent);
                break;
            case R.id.ll_yuyintiao:
                // A tap while audio is playing only logs. Otherwise playback starts over with a
                // new player.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    EventLogUtils.d("正在播放");
                } else {
                    playAudio();
                }
                break;
            case R.id.tv_more:
                try {
                    // tv_more reuses the photo-tap logic with position -1, which is never 0, so
                    // the tap always goes through the review gate and the tipsStatus switch. Any
                    // exception from that path is ignored.
                    handlePhotoClick(-1);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the speaker animation, then prepares the profile's voice clip asynchronously from the
     * audio URL in makeFriendsData. Playback begins in the prepared callback, and the completion
     * callback releases the player and restores the static icon. If setDataSource throws
     * IOException, the player is released, the icon is restored at once, and the method returns
     * before any listener is set.
     */
    private void playAudio() {
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        // getBackground returns the drawable set on the line above. The cast requires that
        // drawable to be an AnimationDrawable.
        audioAnimation = (AnimationDrawable) btn_play_anim.getBackground();
        audioAnimation.start();

        // Releases a player left over from an earlier tap before the field is replaced.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(postShareDialog, Uri.parse(makeFriendsData.getAudio().getUrl()));
            // prepareAsync returns at once. MediaPlayer delivers its events through the Looper of
            // the thread that created it, so listeners set later in this method are in place
            // before that thread handles the prepared event.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            audioAnimation.stop();
            btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The field is null if onPause or onDestroy released the player before preparation
                // finished.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }
                if (btn_play_anim != null) {
                    btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
                }
            }
        });
    }

    /**
     * Creates the dialogs, the horizontal photo strip and the adapters before the first request,
     * because onSuc refills photoList and attachesList and notifies photoAdapter.
     * setPhotoItemListener has to come after photoAdapter is created here.
     */
    private void initView() {
        attachesList = new ArrayList<>();
        tipDialog = new CustomItemDialog(postShareDialog);
        twoBtnDialog = new Custom2btnDialog(postShareDialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(postShareDialog);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_jiaoyou_photo.setLayoutManager(linearLayoutManager);
        photoList = new ArrayList<>();
        photoAdapter = new HorizontalPhotoAdapter(postShareDialog, photoList);
        rv_jiaoyou_photo.setAdapter(photoAdapter);

        likers = new ArrayList<>();
        likerAdapter = new LikerAdapter(postShareDialog, likers);
        // Starts with no groups; setupAuthGroups supplies them on each response.
        personLevelAdapter = new PersonLevelAdapter(postShareDialog, null);
        labelLayoutManager = new AutoLineFeedLayoutManager();
        loadUserInfo();
        setPhotoItemListener();
    }

    /**
     * Logging in changes what updateDisplayState allows, so the page reloads. attachesList is
     * null-checked because the bus registration in onCreate lets this event arrive before initView
     * has run.
     */
    public void onEvent(LoginEvent event) {
        if (attachesList != null) {
            attachesList.clear();
        }
        loadUserInfo();
    }

    /**
     * Reloads the same uid whenever a ProfileRefreshEvent is posted.
     */
    public void onEvent(ProfileRefreshEvent event) {
        loadUserInfo();
    }

    /**
     * Handles a tap on photo position or, with -1, on the more button. updateDisplayState runs
     * first so the decision reflects the current login state, not only the state at load time.
     * Position 0 opens the viewer; any other position passes the review gate and then the
     * tipsStatus switch, which either opens the viewer or shows the matching dialog.
     */
    private void handlePhotoClick(int position) {
        updateDisplayState();
        if (position == 0) {
            //第一张图不控制
            ArrayList<AttachesEntity> list = new ArrayList<>();
            // Without full access (maskStatus 3) only the first attachment goes to the viewer, so
            // attachesList needs at least one entry. Example: with 4 attachments, maskStatus 1
            // passes a list of 1 and maskStatus 3 passes all 4; position stays 0 in both.
            if (maskStatus != 3) {
                list.add(attachesList.get(0));
            } else {
                list.addAll(attachesList);
            }
            Intent intent = new Intent(postShareDialog, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", list);
            intent.putExtra("position", position);
            postShareDialog.startActivity(intent);
        } else {
            // The review gate applies only to restricted access (maskStatus 1) with a known review
            // code. Code 2 offers to edit the profile and code 0 shows a waiting notice, and both
            // return before the switch. Any other code falls through to the switch.
            if (maskStatus == 1 && reviewStatusMe != -1) {
                if (reviewStatusMe == 2) {
                    twoBtnDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                            // When the enterprise setting is 1, a toast replaces the edit screen;
                            // otherwise the edit screen opens with type 2.
                            if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(postShareDialog, postShareDialog.getResources()
                                        .getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(postShareDialog, EditPersonInfoActivity.class);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                } else if (reviewStatusMe == 0) {
                    tipDialog.showTwoItems("资料审核中，请耐心等待", "确定");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }

            }
            // Example: tipsStatus 0 opens the viewer on every attachment at the tapped position.
            // Value 5 and any value not listed do nothing.
            switch (tipsStatus) {
                case 0:
                    Intent intent = new Intent(postShareDialog, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", attachesList);
                    intent.putExtra("position", position);
                    postShareDialog.startActivity(intent);
                    break;
                case 1:
                    tipDialog.showTwoItems("对不起，该用户设置了隐私", "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                // updateDisplayState sets this value when privacy is 1 and isFriend is 0.
                case 2:
                    tipDialog.showTwoItems("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    tipDialog.show();
                    tipDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    break;
                // Set when the viewer's own join status is 0 or 2. The OK button opens the edit
                // screen without a type extra, unless the enterprise setting is 1.
                case 3:
                    twoBtnDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                            if (AppSettings.getInstance().getIsEnterprise() == 1) {
                                Toast.makeText(postShareDialog, postShareDialog.getResources()
                                        .getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                            } else {
                                Intent intent = new Intent(postShareDialog, EditPersonInfoActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                // Assigned only for logged-out viewers; the OK button leads to the login screen.
                case 4:
                    twoBtnDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                            Intent intent = new Intent(postShareDialog, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                // Assigned only on the VIP branch, for another user's profile when the viewer
                // lacks the VIP flag; the OK button leads to the payment screen.
                case 6:
                    twoBtnDialog.showInfo("查看隐藏信息，需要开通特权会员服务哦！", "去开通", "取消");
                    twoBtnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                        }
                    });
                    twoBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoBtnDialog.dismiss();
                            Intent intent = new Intent(postShareDialog, PayMakeFriendsActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Both callbacks are empty, so a list given this listener ignores its scroll events.
     */
    public class NoOpScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }


    /**
     * Fetches the profile of viewedUid and renders it. On failure the loading container shows the
     * error, and a tap on it retries the same request. On success with ret 0 and non-null data,
     * the status fields are copied and updateDisplayState computes the mask and tips codes. The
     * sections are then filled in order: auth groups, photos, declaration, voice, tags, basic
     * info, detail rows, distance. Any other ret leaves the page as it was.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().create(FollowApi.class).getMakeFriendsInfo(viewedUid).enqueue(new HttpCallback<BaseEntity<MakeFriendsData>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<MakeFriendsData>> call, Throwable t, int code) {
                // Each failure sets a new retry listener that resets the loading view before
                // calling loadUserInfo again.
                loadingContainer.showFailed(code);
                loadingContainer.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingContainer.showLoading(false);
                        loadUserInfo();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<MakeFriendsData> baseEntity, int type) {
            }

            @Override
            public void onSuc(BaseEntity<MakeFriendsData> baseEntity) {
                loadingContainer.dismissLoadingView();
                if (baseEntity.getRet() == 0) {
                    makeFriendsData = baseEntity.getData();
                    if (makeFriendsData != null) {

                        userInfoStatus = makeFriendsData.getList_visible();
                        joinStatus = makeFriendsData.getJoin_status();
                        joinStatusMe = makeFriendsData.getJoin_status_me();
                        isFriend = makeFriendsData.getIs_friend();
                        privacyStatus = makeFriendsData.getPrivacy_status();
                        reviewStatusMe = makeFriendsData.getReview_status_me();

                        // Posts the viewer's review code on the app bus as a JoinStatusEvent.
                        MyApplication.getBus().post(new JoinStatusEvent(reviewStatusMe));
                        if (makeFriendsData.getAdmin_need_vip() == 1) {
                            adminNeedVip = true;
                        } else {
                            adminNeedVip = false;
                        }
                        if (makeFriendsData.getIs_meet_vip() == 1) {
                            isMeetVip = true;
                        } else {
                            isMeetVip = false;
                        }
                        // Must run after every status field above is set, because the branches
                        // below read the tipsStatus and maskStatus it produces.
                        updateDisplayState();
                        List<UserTagEntity.GroupsBean> groups=null;
                        if(makeFriendsData.getAuths()!=null){
                             groups= makeFriendsData.getAuths().getGroups();
                        }
                        // When isFriend is 2 or the viewed user's join status is 0 or 2, the
                        // friend-info block is hidden and the groups go into vs_auth_info.
                        // Otherwise the info block shows and the groups go into vs_auth_jiaoyou,
                        // with its top line and the bottom gradient hidden. Without groups,
                        // neither container is touched.
                        if (isFriend == 2 || joinStatus == 2 || joinStatus == 0) {
                            ll_jiaoyou_info.setVisibility(View.GONE);
                            div_jiaoyou_info.setVisibility(View.GONE);

                            if (groups != null && groups.size() > 0) {
                                // The auth layout is added only when this container has no rv_auth
                                // yet, so repeated loads reuse one copy instead of stacking new
                                // ones.
                                if (vs_auth_info.findViewById(R.id.rv_auth) == null) {
                                    View personLevel = LayoutInflater.from(postShareDialog).inflate(R.layout.layout_auth_person, null);
                                    vs_auth_info.addView(personLevel);
                                }
                                authRecycler = vs_auth_info.findViewById(R.id.rv_auth);
                                authInfoShown = true;
                                vs_auth_jiaoyou.setVisibility(View.GONE);
                                setupAuthGroups(groups, vs_auth_info);
                            }
                        } else {
                            ll_jiaoyou_info.setVisibility(View.VISIBLE);
                            div_jiaoyou_info.setVisibility(View.VISIBLE);

                            if (groups != null && groups.size() > 0) {
                                if (vs_auth_jiaoyou.findViewById(R.id.rv_auth) == null) {
                                    View personLevel = LayoutInflater.from(postShareDialog).inflate(R.layout.layout_auth_person, null);
                                    vs_auth_jiaoyou.addView(personLevel);
                                }
                                authRecycler = vs_auth_jiaoyou.findViewById(R.id.rv_auth);
                                vs_auth_jiaoyou.findViewById(R.id.line_top_auth).setVisibility(View.GONE);
                                v_bottom_gradient.setVisibility(View.GONE);
                                authInfoShown = false;
                                vs_auth_info.setVisibility(View.GONE);
                                setupAuthGroups(groups, vs_auth_jiaoyou);
                            }
                        }
                        // Both lists are cleared in place before refilling, so a reload does not
                        // append to the previous response's items.
                        if (photoList != null) {
                            photoList.clear();
                        }
                        if (attachesList != null) {
                            attachesList.clear();
                        }
                        // tipsStatus 5 hides every content section; only the basic info below may
                        // still show.
                        if (tipsStatus == 5) {
                            ll_jiaoyou_photo.setVisibility(View.GONE);
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);
                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            ll_tags.setVisibility(View.GONE);

                        } else if (tipsStatus == 6) {
                            final List<PhotoInfoEntity> photosList = makeFriendsData.getPhotos();

                            if (null == photosList || photosList.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                // The count shown is photos_num from the server, which can be
                                // larger than the number of photos returned.
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");

                                // Each returned photo gets the current maskStatus and a matching
                                // viewer attachment, so for real photos index i is the same in
                                // photoList and attachesList.
                                for (int i = 0; i < photosList.size(); i++) {
                                    AttachesEntity attachesClick = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photosList.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesClick.setUrl(photoInfoEntity.getUrl());
                                    attachesClick.setBig_url(photoInfoEntity.getBig_url());
                                    attachesClick.setWidth(photoInfoEntity.getWidth());
                                    attachesClick.setHeight(photoInfoEntity.getHeight());
                                    attachesClick.setVideo_url(photoInfoEntity.getVideo_url());
                                    attachesList.add(attachesClick);
                                }
                                photoList.addAll(photosList);
                                try {
                                    // Pads photoList with empty entities up to photos_num so every
                                    // counted photo has a slot in the strip; attachesList gets
                                    // nothing for them. Example: photos_num 5 with 2 photos
                                    // returned adds 3 placeholders, giving photoList 5 items and
                                    // attachesList 2. photosList does not grow in the loop, so the
                                    // bound stays fixed.
                                    if (makeFriendsData.getPhotos_num() > photosList.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photosList.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity);
                                        }
                                    }
                                }catch (Exception e){

                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                            tv_declaration.setVisibility(View.GONE);
                            rl_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou.setVisibility(View.GONE);
                            div_jiaoyou2.setVisibility(View.GONE);

                            ll_yuyintiao.setVisibility(View.GONE);
                            rl_yuyin.setVisibility(View.GONE);
                            div_yuyin.setVisibility(View.GONE);
                            tv_more.setVisibility(View.VISIBLE);
                            ll_tags.setVisibility(View.GONE);

                        } else {
                            // Full rendering for every tipsStatus value other than 5 and 6.
                            final List<PhotoInfoEntity> photosList = makeFriendsData.getPhotos();

                            if (null == photosList || photosList.size() == 0) {
                                ll_jiaoyou_photo.setVisibility(View.GONE);
                            } else {
                                ll_jiaoyou_photo.setVisibility(View.VISIBLE);
                                tv_photo_num.setText("共" + makeFriendsData.getPhotos_num() + "张");

                                if (null == attachesList) {
                                    attachesList = new ArrayList<>();
                                }

                                if (null == photoList) {
                                    photoList = new ArrayList<>();
                                }
                                for (int i = 0; i < photosList.size(); i++) {
                                    AttachesEntity attachesClick = new AttachesEntity();
                                    PhotoInfoEntity photoInfoEntity = photosList.get(i);
                                    photoInfoEntity.setMaskStatus(maskStatus);
                                    attachesClick.setUrl(photoInfoEntity.getUrl());
                                    attachesClick.setBig_url(photoInfoEntity.getBig_url());
                                    attachesClick.setWidth(photoInfoEntity.getWidth());
                                    attachesClick.setHeight(photoInfoEntity.getHeight());
                                    attachesClick.setVideo_url(photoInfoEntity.getVideo_url());
                                    attachesList.add(attachesClick);
                                }
                                photoList.addAll(photosList);
                                try {
                                    // Same padding as in the tipsStatus 6 branch: placeholders
                                    // fill the gap between photos_num and the photos returned.
                                    if (makeFriendsData.getPhotos_num() > photosList.size()) {
                                        for (int i = 0; i < makeFriendsData.getPhotos_num() - photosList.size(); i++) {
                                            PhotoInfoEntity photoInfoEntity = new PhotoInfoEntity();
                                            photoInfoEntity.setMaskStatus(maskStatus);
                                            photoList.add(photoInfoEntity);
                                        }
                                    }
                                }catch (Exception e){

                                }
                                if (photoAdapter == null) {
                                    photoAdapter = new HorizontalPhotoAdapter(postShareDialog, photoList);
                                }

                                photoAdapter.notifyDataSetChanged();
                            }

                            // An empty declaration hides the text together with its container and
                            // both dividers.
                            if (StringUtil.isEmpty(makeFriendsData.getDeclaration())) {
                                tv_declaration.setVisibility(View.GONE);
                                rl_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou.setVisibility(View.GONE);
                                div_jiaoyou2.setVisibility(View.GONE);
                            } else {
                                tv_declaration.setVisibility(View.VISIBLE);
                                rl_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou.setVisibility(View.VISIBLE);
                                div_jiaoyou2.setVisibility(View.VISIBLE);
                                tv_declaration.setText(makeFriendsData.getDeclaration());
                            }

                            AudioInfoEntity audio = makeFriendsData.getAudio();
                            // An empty audio URL hides the voice bar, its row and its divider.
                            // Otherwise the bar shows the clip length in seconds followed by two
                            // apostrophes and is widened in step with that length.
                            if (StringUtil.isEmpty(audio.getUrl())) {
                                ll_yuyintiao.setVisibility(View.GONE);
                                rl_yuyin.setVisibility(View.GONE);
                                div_yuyin.setVisibility(View.GONE);
                            } else {
                                ll_yuyintiao.setVisibility(View.VISIBLE);
                                rl_yuyin.setVisibility(View.VISIBLE);
                                div_yuyin.setVisibility(View.VISIBLE);
                                tv_yuyin_time.setText(audio.getAttach_time() + "''");
                                setAudioBarWidth(audio.getAttach_time());
                            }

                            if (makeFriendsData.getTags() != null && makeFriendsData.getTags().size() > 0) {
                                ll_tags.setVisibility(View.VISIBLE);
                                // Colours cycle through the four label styles: tags 0 and 4 share
                                // the first style, tags 1 and 5 the second.
                                for (int i = 0; i < makeFriendsData.getTags().size(); i++) {
                                    TagsData inTag = makeFriendsData.getTags().get(i);
                                    inTag.setTextColor(labelColors[i % 4]);
                                    inTag.setBackground(labelDrawables[i % 4]);
                                }
                                lbl_label.setLabels(makeFriendsData.getTags(), false);
                            } else {
                                ll_tags.setVisibility(View.GONE);
                            }
                        }

                        MakeFriendsData.UserInfo list = makeFriendsData.getList();
                        if (list != null) {

                            tv_gender.setText(makeFriendsData.getList().getGender());
                            // Age text equal to "0岁" hides the age row and its divider. Any other
                            // text, an empty one included, is shown.
                            if ("0岁".equals(makeFriendsData.getList().getAge())) {
                                ll_age.setVisibility(View.GONE);
                                div_jiaoyou_age.setVisibility(View.GONE);
                            } else {
                                ll_age.setVisibility(View.VISIBLE);
                                div_jiaoyou_age.setVisibility(View.VISIBLE);
                                tv_age.setText(makeFriendsData.getList().getAge());
                            }
                            tv_constellation.setText(makeFriendsData.getList().getConstellation());
                            // tv_more is hidden for tipsStatus 5 or when the viewed user's join
                            // status is 0 or 2.
                            if (tipsStatus == 5 || joinStatus == 2 || joinStatus == 0) {
                                tv_more.setVisibility(View.GONE);
                            }

                            // The constellation row follows the config flag only when a config was
                            // loaded; otherwise it keeps its current state.
                            if (null != userInfoStatus) {
                                if (userInfoStatus.getConstellation() == 1) {
                                    rl_constellation.setVisibility(View.VISIBLE);
                                } else {
                                    rl_constellation.setVisibility(View.GONE);
                                }
                            }

                            // Detail rows are filled only with full access.
                            if (maskStatus == 3) {
                                showUserInfoDetails(list);
                            }

                        }
                        // Hides the constellation divider when tv_more is gone, the groups went
                        // into vs_auth_info, and the level adapter has items. Nothing in this
                        // class sets the divider visible again.
                        if (tv_more.getVisibility() == View.GONE && authInfoShown && personLevelAdapter.getItemCount() > 0) {
                            lineConstellation.setVisibility(View.GONE);
                        }
                        // A non-empty distance string is posted on the bus as a DistanceEvent of
                        // type 3. An empty one posts nothing.
                        String distanceEntityNew = makeFriendsData.getDistance();
                        if (!StringUtil.isEmpty(distanceEntityNew)) {
                            DistanceEvent event = new DistanceEvent();
                            event.setType(3);
                            event.setDistance(distanceEntityNew);
                            MyApplication.getBus().post(event);
                        }

                    }
                }
            }
        });
    }

    /**
     * Maps login state, both join codes, friendship, privacy and review codes, uid equality and
     * the two VIP flags to maskStatus and tipsStatus. The checks run in a fixed order and several
     * return early. Some of those returns set only tipsStatus or only maskStatus, leaving the
     * other at its previous value. onSuc calls this after loading, and each photo tap calls it
     * again.
     */
    public final void updateDisplayState() {
        //根据登录、好友、隐私和审核状态计算 maskStatus 与 tipsStatus
        if (!adminNeedVip) {
            // Logged-in viewer with no VIP requirement.
            if (UserSession.getInstance().isLogin()) {
                // If the viewed user's join status is 0 or 2 and the viewer's own is not 2, most
                // content is hidden (tipsStatus 5) and maskStatus is left unchanged.
                if (joinStatus == 2 || joinStatus == 0) {
                    if (joinStatusMe != 2) {
                        tipsStatus = 5;
                        return;
                    }
                }

                // A viewer whose own join status is 0 or 2 gets restricted access (mask 2) and the
                // complete-profile dialog (tips 3). A viewer with status 2 reaches this even when
                // the check above matched the viewed user.
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }

                // On another user's profile, a viewer whose review code is 0 or 2 gets maskStatus
                // 1 and keeps the old tipsStatus, so the review gate in handlePhotoClick shows the
                // matching dialog.
                if (myUid != viewedUid) {
                    if (reviewStatusMe == 0 || reviewStatusMe == 2) {
                        maskStatus = 1;
                        return;
                    }
                }

                if (myUid == viewedUid) {
                    maskStatus = 3;
                    tipsStatus = 0;
                    return;
                }
                // Example: joinStatusMe 1, joinStatus 1, privacyStatus 1 and isFriend 0 give mask
                // 1, tips 2. The same with isFriend 1 gives mask 3, tips 0. privacyStatus 0 gives
                // mask 3, tips 0, and privacyStatus 2 gives mask 1, tips 1. A combination that
                // matches no branch leaves both values unchanged.
                if (joinStatus == 0 || joinStatus == 2 || isFriend == 2) {
                    maskStatus = 1;
                    tipsStatus = 5;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 2) {
                    maskStatus = 1;
                    tipsStatus = 1;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 0) {
                    maskStatus = 1;
                    tipsStatus = 2;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 0) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if ((joinStatusMe == 1 || joinStatusMe == 2) && joinStatus == 1 && privacyStatus == 1 && isFriend == 1) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                }
            } else {
                // Logged-out viewer: a viewed user with join status 2 hides most content.
                // Otherwise access is restricted with the login dialog, and reviewStatusMe goes
                // back to -1 so the review gate is skipped.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
                reviewStatusMe = -1;
            }
        } else {
            // VIP requirement on: the same two join checks run first. Then the viewer gets full
            // access only with the VIP flag or on their own profile; anyone else gets tips 6, the
            // membership dialog.
            if (UserSession.getInstance().isLogin()) {
                if (joinStatus == 2 || joinStatus == 0) {
                    if (joinStatusMe != 2) {
                        tipsStatus = 5;
                        return;
                    }
                }
                if (joinStatusMe == 0 || joinStatusMe == 2) {
                    maskStatus = 2;
                    tipsStatus = 3;
                    return;
                }
                // Example: isMeetVip false on another user's profile gives mask 1, tips 6. With
                // isMeetVip true, the same case gives mask 3, tips 0.
                if (isMeetVip) {
                    maskStatus = 3;
                    tipsStatus = 0;
                } else {
                    if (myUid == viewedUid) {
                        maskStatus = 3;
                        tipsStatus = 0;
                    } else {
                        maskStatus = 1;
                        tipsStatus = 6;
                    }
                }
            } else {
                // Logged out on the VIP branch: the same result as the non-VIP logged-out case,
                // except that reviewStatusMe is kept.
                if (joinStatus == 2) {
                    tipsStatus = 5;
                    return;
                }
                maskStatus = 1;
                tipsStatus = 4;
            }
        }

    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageInvisible() {

    }

    /**
     * Hands the root ScrollView to the ScrollChild caller.
     */
    @Override
    public View getReplyView() {
        return svRoot;
    }

    /**
     * Delegates to the ScrollView: a negative direction asks about scrolling up and a positive one
     * about scrolling down.
     */
    @Override
    public boolean canScroll(int direction) {
        return svRoot.canScrollVertically(direction);
    }

    @Override
    public void scrollToTop() {

    }

    /**
     * Sends every tap in the photo strip to handlePhotoClick with the adapter position, so
     * position 0 takes the first-photo path.
     */
    private void setPhotoItemListener() {
        photoAdapter.setOnPhotoClickListener(new HorizontalPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                handlePhotoClick(position);
            }
        });
    }

    /**
     * Puts the shared layout manager and level adapter on authRecycler, gives the groups to the
     * adapter, and shows rlRoot only if the adapter then reports items; groups that yield no items
     * leave the container hidden. authRecycler must already point into rlRoot.
     */
    public final void setupAuthGroups(List<UserTagEntity.GroupsBean> groups, View rlRoot) {
        authRecycler.setLayoutManager(labelLayoutManager);
        authRecycler.setAdapter(personLevelAdapter);
        personLevelAdapter.setGroups(groups);
        if (personLevelAdapter.getItemCount() > 0) {
            rlRoot.setVisibility(View.VISIBLE);
        } else {
            rlRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 设置音频条长度
     *
     * @param second
     */
    private void setAudioBarWidth(int second) {
        // The width is a 78dp base plus 2dp per second after the first, with the extra fixed at
        // 120dp from 60 seconds on. Example: 10 s gives 78 + 9 × 2 = 96dp, 59 s gives 194dp, 60 s
        // or more gives 198dp, and 0 s gives 76dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        int width = 0;
        if (second < 60) {
            width = AbiUtils.dp2px(postShareDialog, 78) + (second - 1) * AbiUtils.dp2px(postShareDialog, 2);
        } else {
            width = AbiUtils.dp2px(postShareDialog, 78) + AbiUtils.dp2px(postShareDialog, 2) * 60;
        }
        params.width = width;
        ll_yuyintiao.setLayoutParams(params);
    }

    /**
     * Sends a friend-choice request for viewedUid with likerCount between the fixed values 1 and
     * 0. messageHandler calls this for message 1, and none of the four callbacks changes this
     * fragment's state.
     */
    public final void loadFriendChoices(int likerCount) {
        ApiClient.getInstance().create(PaiFriendApi.class).params(viewedUid, 1, likerCount, 0).enqueue(new HttpCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity, int type) {

            }

            @Override
            public void onSuc(BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData> baseEntity) {

            }
        });
    }
}
