/*
 * Screen for writing a reply to a forum thread as one or more text-and-image blocks, with emoji,
 * @-mentions and an optional location, and for sending it. The blocks live in contentItems and are
 * shown through contentAdapter; picker results in onActivityResult replace a block's images, and
 * bus events handled by the onEvent overloads bring back focus changes, emoji picks, mentions and
 * uploaded image keys. Publishing has two stages: submitPublish strips placeholder images and
 * counts the real ones, then either starts UpLoadService or calls sendPublishRequest directly;
 * each uploaded key arrives as an event, and the request goes out once the count matches. finish()
 * is overridden so that leaving with unsent content asks for confirmation unless a publish
 * succeeded. Application-wide lists of selected images, all images and forum blocks are read and
 * cleared here as well.
 */
package com.pelmevex.app74590.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.api.ForumPublishClient;
import com.pelmevex.app74590.activity.Forum.adapter.EmojiPagerAdapter;
import com.pelmevex.app74590.activity.Forum.adapter.ImageTextAdapter;
import com.pelmevex.app74590.activity.LoginActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.pelmevex.app74590.emoji.util.EmojiUtils;
import com.pelmevex.app74590.event.ContentChangedEvent;
import com.pelmevex.app74590.event.contacts.AtEvent;
import com.pelmevex.app74590.event.forum.ForumPublishedEvent;
import com.pelmevex.app74590.event.publish.EmojiSelectEvent;
import com.pelmevex.app74590.entity.BaiduEntity;
import com.pelmevex.app74590.entity.chat.ContactsDetailEntity;
import com.wangjing.dbhelper.model.AddImgTextEntity;
import com.pelmevex.app74590.entity.forum.ForumQiNiuKeyEntity;
import com.pelmevex.app74590.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app74590.service.UpLoadService;
import com.pelmevex.app74590.util.AtContentParser;
import com.pelmevex.app74590.util.AtInsertHelper;
import com.pelmevex.app74590.util.AppConfig;
import com.pelmevex.app74590.util.DeviceInfo;
import com.pelmevex.app74590.util.LocationHelper;
import id.UserSession;
import com.pelmevex.app74590.util.StringUtils;
import com.pelmevex.app74590.wedgit.CircleIndicator;
import dialog.ConfirmDialog;
import com.pelmevex.app74590.wedgit.CustomRecyclerView;
import com.pelmevex.app74590.wedgit.PasteEditText;
import com.baidu.location.LocationClient;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers on the app bus in init and unregisters in onDestroy, so the onEvent methods receive
 * events only between those two calls.
 */
public class PostPublicActivity extends BaseActivity {

    /**
     * Intent extra keys read once in init; each missing string extra becomes an empty string
     * there, except F_ID, which is read with getStringExtra.
     */
    public static final String T_ID = "t_id";
    public static final String P_ID = "p_id";
    public static final String R_ID = "r_Id";
    public static final String R_NAME = "r_Name";
    /**
     * This key fills the replyId field, while R_ID fills replyUserId; init compares the two
     * values.
     */
    public static final String TOUCH_ID = "replyId";
    public static final String F_ID = "fid";
    public static final String F_TITLE = "threadtitle";
    public static final String R_HINT_NAME = "r_hint_Name";

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_add_content)
    CustomRecyclerView rv_add_content;

    @BindView(R.id.img_photo)
    ImageView img_photo;

    @BindView(R.id.tv_add_image_text)
    TextView tv_add_image_text;

    @BindView(R.id.emoji_viewpager)
    ViewPager emoji_viewpager;

    @BindView(R.id.lin_face)
    LinearLayout linFace;

    @BindView(R.id.img_face)
    ImageView imgFace;

    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;
    @BindView(R.id.rl_finish)
    Button rl_finish;

    @BindView(R.id.img_at)
    ImageView img_at;
    @BindView(R.id.sv_root)
    ScrollView sv_root;

    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    /*非控件变量*/
    public static final int REQUEST_CODE_PHOTO = 520;
    /**
     * Both request codes take the same path in onActivityResult, which reads BACK_POSITION from
     * the result to find the block the picked images belong to.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 522;


    private EmojiPagerAdapter emojiAdapter;
    private ImageTextAdapter contentAdapter;

    /**
     * Ordered blocks of the reply. initContentList creates the first block, and that block's text
     * is what publishing and closing check; the 9-block limit in onClick is measured on this
     * list's size.
     */
    private ArrayList<AddImgTextEntity> contentItems;
    /**
     * Text field last reported by a type_focus event; while it is null, emoji insertion and
     * showInputKeyboard do nothing.
     */
    private PasteEditText inputEditText;
    /**
     * Index of the block owning inputEditText, passed as a string to the @ picker;
     * onEvent(AtEvent) parses the event's position string back into a block index.
     */
    private int focusPosition;
    private ConfirmDialog confirmDialog;
    private ProgressDialog progressDialog;

    private String replyHint;
    private String forumId;

    /*发布帖子的请求*/
    private ForumPublishClient<ResultPublishForumEntity> publisher = new ForumPublishClient<>();

    /**
     * Keys from qiniu_image_key events for the current publish. submitPublish clears it, and the
     * request is sent when its size reaches pendingImageCount.
     */
    private List<ForumQiNiuKeyEntity> uploadedKeys = new ArrayList<>();

    //话题id
    private String threadId = "";

    private String postId = "";

    //回复者用户id
    private String replyId = "";

    private String replyUserId = "";

    private String replyUserName = "";

    private String extraText = "";

    private String threadTitle = "";

    private Handler mainHandler = new Handler();
    private boolean publishRequested = false;

    /**
     * Count of real images across all blocks for the current publish, with placeholders excluded.
     * For example, blocks holding 2 and 3 images give 5, and the request waits for 5 key events;
     * zero skips the upload service.
     */
    private int pendingImageCount;

    private String contentJson;

    /**
     * Boxed so they stay null until a location fix arrives; sendPublishRequest sends
     * String.valueOf of each, which is the text "null" while unset.
     */
    private Double latitude;
    private Double longitude;

    private LocationHelper locationHelper;
    private LocationClient locationClient;

    /**
     * One shared instance, so AtEvent and ContentChangedEvent both schedule the same keyboard
     * runnable with a 300 ms delay.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            showInputKeyboard();
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_public);
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0,0);

        /*注册Bus，模拟观察者*/
        MyApplication.getBus().register(this);

        // getExtras() returns null when the intent carries no extras, and the catch then falls
        // back to an empty string; each extra is read in its own try.
        try {
            threadId = getIntent().getExtras().getString(T_ID, "");
        } catch (Exception e) {
            threadId = "";
        }
        try {
            postId = getIntent().getExtras().getString(P_ID, "");
        } catch (Exception e) {
            postId = "";
        }
        try {
            replyUserId = getIntent().getExtras().getString(R_ID, "");
        } catch (Exception e) {
            replyUserId = "";
        }
        try {
            replyUserName = getIntent().getExtras().getString(R_NAME, "");
        } catch (Exception e) {
            replyUserName = "";
        }
        try {
            replyId = getIntent().getExtras().getString(TOUCH_ID, "");
        } catch (Exception e) {
            replyId = "";
        }
        try {
            threadTitle = getIntent().getExtras().getString(F_TITLE, "");
        } catch (Exception e) {
            threadTitle = "";
        }

        // The literal hint is used only when reading throws; a bundle that lacks this key yields
        // an empty hint instead.
        try {
            replyHint = getIntent().getExtras().getString(R_HINT_NAME, "");
        } catch (Exception e) {
            replyHint = "回复";
        }

        // When the replied-to user id equals the reply id, "0" is sent as the user id. Two empty
        // strings also match, so a reply opened without either extra sends "0".
        if (replyUserId.equals(replyId)) {
            replyUserId = "0";
        }

        // Created before requestLocation uses them; onDestroy stops the client.
        locationHelper = new LocationHelper();
        locationClient = new LocationClient(this);

        // Non-cancelable dialog shown in submitPublish and dismissed on a request error, an upload
        // failure event or any response.
        progressDialog = new ProgressDialog(this);
        // 设置进度条风格，风格为圆形，旋转的
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog 提示信息
        progressDialog.setMessage("评论发布中...");
        progressDialog.setCancelable(false);
        // 设置ProgressDialog 是否可以取消
        progressDialog.setCanceledOnTouchOutside(false);

        /*获取论坛id*/
        forumId = getIntent().getStringExtra(F_ID);

        // Built before initViews because initViews attaches it to the emoji pager.
        emojiAdapter=new EmojiPagerAdapter(getSupportFragmentManager());
        /*初始化视图*/
        initViews();
        /*申请地理位置*/
        requestLocation();
    }

    private void initViews() {
        // Created here because showDiscardDialog, onBackPressed and closeActivity all use it, so
        // it must exist before any finish() call.
        confirmDialog = new ConfirmDialog(mContext);
        setupFaceToggle();
        /*初始化内容区域的RecyclerView*/
        initContentList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        emoji_viewpager.setAdapter(emojiAdapter);
        // Bound after the pager has its adapter, so the indicator can read the page count.
        circleIndicator.setViewPager(emoji_viewpager);
    }

    /**
     * 切换表情栏显示/隐藏
     */
    private void setupFaceToggle() {
        // The emoji panel starts hidden. Each toggle swaps the icon tint and hides the keyboard,
        // so the panel and the keyboard are not both shown.
        linFace.setVisibility(View.GONE);
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linFace.getVisibility() == View.VISIBLE) {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext,R.color.color_999999));
                    linFace.setVisibility(View.GONE);
                } else {
                    imgFace.setColorFilter(ContextCompat.getColor(mContext,R.color.color_pai_zan_tint));
                    linFace.setVisibility(View.VISIBLE);
                }
                hideKeyboard();
            }
        });
    }

    /**
     * 获取地理位置
     */
    private void requestLocation() {
        // Coordinates are stored only when the result's error code is 61 or 161; any other code
        // keeps the previous values, which start as null. Exceptions are caught and logged.
        locationHelper.startLocation(locationClient, new LocationHelper.LocationCallback() {
            @Override
            public void response(BaiduEntity baiduEntity) {
                try {
                    if (baiduEntity.getErrorCode() == 61 || baiduEntity.getErrorCode() == 161) {
                        latitude = baiduEntity.getLatitude();
                        longitude = baiduEntity.getLongitude();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initContentList() {
        contentItems = new ArrayList<>();
        // Only this first block gets the reply hint; blocks added later in onClick are created
        // without one.
        AddImgTextEntity addImgTextEntity = new AddImgTextEntity();
        addImgTextEntity.setHintName(replyHint);
        contentItems.add(addImgTextEntity);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_add_content.setLayoutManager(linearLayoutManager);

        // The adapter receives the same list object and the main handler.
        contentAdapter = new ImageTextAdapter(this, contentItems, 2, mainHandler);
        rv_add_content.setAdapter(contentAdapter);
    }

    @OnClick({R.id.img_photo, R.id.rl_finish, R.id.tv_forum_publish, R.id.tv_add_image_text, R.id.img_at})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
            case R.id.tv_add_image_text:
                /*隐藏表情*/
                if (linFace.getVisibility() == View.VISIBLE) {
                    linFace.setVisibility(View.GONE);
                    imgFace.setColorFilter(ContextCompat.getColor(mContext,R.color.color_999999));
                }
                /*图文进行限制*/
                if (contentItems.size() >= 9) {
                    Toast.makeText(this, "最多只能添加9个图文", Toast.LENGTH_LONG).show();
                    return;
                }
                AddImgTextEntity addImgTextEntity = new AddImgTextEntity();

                contentAdapter.addItem(addImgTextEntity);

                // Posted so the scroll runs on a later pass of the main loop, after the adapter
                // change has been handled, and can reach the new row.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        /*立即滑动到底部*/
                        sv_root.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                break;

            case R.id.tv_forum_publish:
                // publishRequested is set in handleResult on success, so that finish() then
                // closes without the discard prompt. A failed attempt leaves it false.
                hideKeyboard();
                submitPublish();
                break;

            case R.id.rl_finish:
                finish();
                break;

            case R.id.img_at:
                // Sends the focused block's index and the cursor position; the chosen contact
                // comes back as an AtEvent.
                AtInsertHelper.openAtPicker(mContext,String.valueOf(focusPosition),inputEditText.getSelectionStart());
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
            case REQUEST_CODE_ADD_PHOTO:
                if (data != null) {
                    // A result without BACK_POSITION gives -1 and is ignored, since there is no
                    // block to update.
                    int lastPositin = data.getIntExtra("BACK_POSITION", -1);
                    Log.e("LUYS", "lastPositin : " + lastPositin);
                    if (lastPositin != -1) {

                        // When the selection is at its maximum size, the trailing "add" entry is
                        // removed from the block's current image list.
                        if (MyApplication.getmSeletedImg().size() == AppConfig.getInstance().getMaxSelectCount()) {
                            List<ForumQiNiuKeyEntity> removeSource = contentItems.get(lastPositin).getImagePath();
                            ForumQiNiuKeyEntity forumQiNiuKeyEntity = removeSource.get(removeSource.size() - 1);
                            if (forumQiNiuKeyEntity.getUrl().equals("add")) {
                                removeSource.remove(forumQiNiuKeyEntity);
                            }
                        }

                        // The block's images are replaced by a new list with one entity per path
                        // in the shared selection, in the same order.
                        List<ForumQiNiuKeyEntity> imagePath = new ArrayList<>();
                        for(int i = 0; i < MyApplication.getmSeletedImg().size(); i++){
                            ForumQiNiuKeyEntity temp = new ForumQiNiuKeyEntity();
                            temp.setUrl( MyApplication.getmSeletedImg().get(i) );
                            imagePath.add(temp);
                        }
                        contentItems.get(lastPositin).setImagePath(imagePath);
                        contentAdapter.updateImages(lastPositin);
                        // Rebuilds the global image list from every block, skipping "add"
                        // placeholders: block 0 [a, add] and block 1 [b, c] give [a, b, c].
                        MyApplication.getAllImageList().clear();
                        for(int i = 0; i < contentItems.size(); i++) {
                            List<ForumQiNiuKeyEntity> temp = contentItems.get(i).getImagePath();
                            for (int j = 0; j < temp.size(); j++) {
                                if(temp.get(j).getUrl().equals("add")){
                                    continue;
                                }
                                MyApplication.getAllImageList().add( temp.get(j).getUrl() );
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * Dispatches on the event's type string; types not listed here are ignored.
     */
    public void onEvent(EmojiSelectEvent event) {
        // The send check uses equality, so it fires once when the last expected key arrives. With
        // zero images this path is not used, because submitPublish sends directly.
        if ("qiniu_image_key".equals(event.getType())) {
            ForumQiNiuKeyEntity forumQiNiuKeyEntity = event.getQiNiuKey();
            uploadedKeys.add(forumQiNiuKeyEntity);
            if(uploadedKeys.size() == pendingImageCount){
                sendPublishRequest();
            }
        } else if ("type_hide_emoji".equals(event.getType())) {
            linFace.setVisibility(View.GONE);
            imgFace.setColorFilter(ContextCompat.getColor(mContext,R.color.color_999999));
        } else if ("type_emoji".equals(event.getType())) {
            if (null != inputEditText) {
                // The last cell of the emoji grid acts as backspace: with 21 items, position 20
                // deletes and positions 0 to 19 insert.
                if (event.getPosition() + 1 != event.getEmojiList().size()) {
                    EmojiUtils.insert(inputEditText, (Emojicon) event.getGridView().getAdapter().getItem(event.getPosition()));
                } else {
                    EmojiUtils.backspace(inputEditText);
                }
            }
        } else if ("type_focus".equals(event.getType())) {
            // The panel is hidden only when a field gains focus, but the block index and field are
            // recorded for every focus event.
            if (event.isFocused() && linFace.getVisibility() == View.VISIBLE) {
                linFace.setVisibility(View.GONE);
                imgFace.setColorFilter(ContextCompat.getColor(mContext,R.color.color_999999));
            }
            this.focusPosition = event.getPosition();
            this.inputEditText = (PasteEditText) event.getEditText();
        } else if ("comment_image_fail".equals(event.getType())) {
            Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * Focuses the last recorded field, opens the soft keyboard and hides the emoji panel; any
     * exception is logged.
     */
    private void showInputKeyboard() {
        try {
            if (inputEditText != null) {
                inputEditText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(inputEditText, 0x0002);
                imgFace.setColorFilter(ContextCompat.getColor(mContext,R.color.color_999999));
                linFace.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard() {
        // Uses the toolbar's window token, so this works whichever field holds focus; it is called
        // from clicks and from several lifecycle methods.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }


    /**
     * 提交发布帖子
     */
    private void submitPublish() {
        // A logged-out user is sent to LoginActivity, and nothing is uploaded or sent.
        if (!UserSession.getInstance().isLogin()) {
            Toast.makeText(this, "请先登录...", Toast.LENGTH_SHORT).show();
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        // Only the first block's text is required; text in other blocks or images alone do not
        // allow publishing.
        if (StringUtils.isEmpty(contentItems.get(0).getInputContent())) {
            Toast.makeText(this, "评论内容不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Resets the shared list and both counters, so a repeated attempt does not reuse keys or
        // counts from an earlier try.
        MyApplication.getForumPTList().clear();
        pendingImageCount = 0;
        uploadedKeys.clear();
        try{
            for(int i = 0;i < contentItems.size(); i++){

                List<ForumQiNiuKeyEntity> temp = contentItems.get(i).getImagePath();
                // Strips a trailing "add" placeholder in place, so [x, y, add] becomes [x, y] and
                // adds 2 to the count.
                if (temp.size() >= 1) {
                    ForumQiNiuKeyEntity forumQiNiuKeyEntity = temp.get(temp.size() - 1);
                    if (forumQiNiuKeyEntity.getUrl().equals("add")) {
                        temp.remove(forumQiNiuKeyEntity);
                    }
                }
                pendingImageCount += temp.size();
            }
            // Filled after the placeholders are stripped, so this list and contentJson hold only
            // real images.
            MyApplication.getForumPTList().addAll(contentItems);
            contentJson = JSON.toJSONString(MyApplication.getForumPTList());
            progressDialog.show();
            // When there are images, the location goes to the upload service and the request is
            // sent later from onEvent; otherwise it is sent now.
            if(pendingImageCount > 0) {
                Intent intent6 = new Intent(mContext, UpLoadService.class);
                intent6.putExtra("type", 11);
                intent6.putExtra("latitude", latitude); // 纬度
                intent6.putExtra("longitude", longitude);
                startService(intent6);
            }else{
                sendPublishRequest();
            }

        }catch(Exception e){

        }
    }

    /**
     * Builds new entities that copy only text and @-content, then reattaches images from
     * uploadedKeys by their position.
     */
    private void sendPublishRequest(){
        List<AddImgTextEntity> publishItems = new ArrayList<AddImgTextEntity>();
        for(int i = 0; i < contentItems.size(); i++){
            AddImgTextEntity tempImgText = new AddImgTextEntity();
            tempImgText.setInputContent(contentItems.get(i).getInputContent());
            tempImgText.setAtContent(contentItems.get(i).getAtContent());
            publishItems.add(tempImgText);
        }
        // A key goes to the block whose index equals the key's position, for example position 1 to
        // block 1. setPosition runs only inside this loop, so with no keys the blocks keep their
        // default position.
        for (int i = 0; i < uploadedKeys.size(); i++) {
            ForumQiNiuKeyEntity temp = uploadedKeys.get(i);
            for (int j = 0; j < publishItems.size(); j++) {
                AddImgTextEntity tempImgText = publishItems.get(j);
                tempImgText.setPosition(j);
                if (temp.getPosition() == j) {
                    tempImgText.addImage(temp);
                }
            }
        }

        // Where a block has @-content, that content replaces its plain text; the user ids parsed
        // from every block's @-content are collected into one list.
        List<String> atIds = new ArrayList<>();
        for(int i = 0; i<publishItems.size();i++){
            String content = publishItems.get(i).getAtContent();
            if(!StringUtils.isEmpty(content)) {
                publishItems.get(i).setInputContent(content);
            }
            List<String> atId = AtContentParser.parseUserIds( content );
            atIds.addAll(atId);
        }
        // Each id must parse as an integer for Integer.valueOf to succeed; an empty list gives an
        // empty array.
        int atUsers[] = new int[atIds.size()];
        if(atIds.size() > 0) {
            for (int j = 0; j < atIds.size(); j++) {
                atUsers[j] = Integer.valueOf(atIds.get(j));
            }
        }

        // Final so the callback can pass the same JSON in ForumPublishedEvent.
        final String json = JSON.toJSONString(publishItems);
        publisher.publishPost(forumId, threadId, threadTitle, postId, replyId, json, replyUserId, null, 3, String.valueOf(latitude), String.valueOf(longitude), DeviceInfo.getDeviceModel(), DeviceInfo.getSystemVersion(), MyApplication.getNetworkName(), "310", atUsers, new ResponseCallback() {

            @Override
            public void onSuccess(Object response) {
                handleResult((ResultPublishForumEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Clears the shared image selection after every response, whether it succeeded or
                // failed.
                if (MyApplication.getmSeletedImg() != null)
                    MyApplication.getmSeletedImg().clear();

            }

            @Override
            public void onError(Request call, Exception e, int id) {
                super.onError(call, e, id);
                Toast.makeText(getApplicationContext(), "帖子回复失败", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }

            // Only a ret of 0 counts as success: it clears the global image list, posts the event,
            // sets the flag and closes. Any other value just dismisses the dialog and keeps the
            // screen open.
            public void handleResult(ResultPublishForumEntity ret) {
                super.onSuccess(ret);
                progressDialog.dismiss();
                if (ret.getRet() == 0) {
                    MyApplication.getAllImageList().clear();
                    int hasaffair = MyApplication.getInstance().getHasaffair();
                    MyApplication.getBus().post(new ForumPublishedEvent(null, json, hasaffair,postId));
                    publishRequested = true;
                    PostPublicActivity.this.finish();
                }
            }
        });
    }

    /**
     * An empty position string means block 0. Any exception, such as an index outside the list, is
     * logged and the mention is dropped.
     */
    public void onEvent(AtEvent event) {
        try {
            int pid = event.getCursorPosition();
            String pos = event.getPosition();
            ContactsDetailEntity s = event.getContact();
            int i;
            if (!StringUtils.isEmpty(pos)) {
                i = Integer.valueOf(pos);
            } else {
                i = 0;
            }
            AddImgTextEntity imgTextEntity = (AddImgTextEntity) contentItems.get(i);
            // When the block holds only the "@" that opened the picker, that text is cleared and
            // the mention is inserted at 0, so it replaces the trigger character.
            if ("@".equals(imgTextEntity.getInputContent())){
                imgTextEntity.setInputContent("");
                pid = 0;
            }
            contentAdapter.insertAt(s.getNickname(), s.getUser_id(), pid);
            contentAdapter.notifyContentChanged( i );
            // Delayed so the keyboard opens after the inserted text is applied.
            mainHandler.postDelayed(showKeyboardRunnable, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every exit goes through here: after a successful publish the screen closes at once,
     * otherwise the discard check runs. The keyboard is hidden in both cases.
     */
    @Override
    public void finish() {
        if (publishRequested) {
            closeActivity();
        } else {
            showDiscardDialog();
        }
        hideKeyboard();
    }

    /**
     * Closes at once when the first block is empty and no images are selected; otherwise the
     * confirmation dialog's OK closes and Cancel only dismisses it.
     */
    private void showDiscardDialog() {
        if(StringUtils.isEmpty(contentItems.get(0).getInputContent()) && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0))
            closeActivity();
        else{
            confirmDialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
            confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });

            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
    }

    /**
     * Calls super.finish() so that closing does not go back through the overridden finish() and
     * its discard check.
     */
    private void closeActivity(){
        hideKeyboard();
        confirmDialog.dismiss();
        super.finish();
    }

    /**
     * Uses the same emptiness test as showDiscardDialog; in the empty case finish() runs that test
     * again and closes.
     */
    @Override
    public void onBackPressed() {
        if(StringUtils.isEmpty(contentItems.get(0).getInputContent()) && (MyApplication.getmSeletedImg() == null || MyApplication.getmSeletedImg().size() == 0))
            finish();
        else{
            confirmDialog.showInfo(mContext.getString(R.string.forum_publish_finish_remind), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
            confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });

            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        }
    }

    /**
     * Reopens the keyboard 300 ms after the adapter reports a content change.
     */
    public void onEvent(ContentChangedEvent event){
        mainHandler.postDelayed(showKeyboardRunnable, 300);
    }

    /**
     * Unregisters from the bus and stops location updates; nulling the client keeps a second stop
     * from running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        /*取消注册Bus*/
        MyApplication.getBus().unregister(this);
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected void configure() {
    }

    /**
     * The keyboard is hidden whenever the screen is paused or stopped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideKeyboard();
    }
}
