/*
 * Tests the vertical short-video pager reached from a smallvideos link. Most tests open it through
 * openPager and act on the view holder of its first page. Each action is checked both in the stub
 * server's tables (likes, follows, replies, gifts) and on the labels that change once the server
 * answers, with a TestServer.await before each assertion. Dialogs and panels the pager shows are
 * located through the fragment managers or Robolectric's latest dialog. setUp initialises the
 * utilities and the image loader before the server starts, and tearDown clears the session and
 * stops the server.
 */
package com.pelmevex.app74590.pai;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.Pai.VideoDetailActivity;
import com.pelmevex.app74590.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app74590.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app74590.tools.TestServer;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.pelmevex.app74590.wedgit.dialog.gift.GiftDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import id.UserSession;
import imageloader.ImageLoader;
import stubserver.StubServer;

/** The short-video pager (a smallvideos link → VideoDetailActivity → NewDetailVideoFragment): like, follow, gift, share, comment. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoPagerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        com.wangjing.utilslibrary.AppUtils.init(RuntimeEnvironment.getApplication());
        // The image loader is given the same colour resource for both of its drawables before any
        // page binds an image.
        ImageLoader.INSTANCE.init(RuntimeEnvironment.getApplication(), R.color.color_f2f2f2, R.color.color_f2f2f2);
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    /** Opens the link from the main screen and the page it starts; returns the pager's first page. */
    private NewDetailVideoAdapter.VideoViewHolder openPager(VideoDetailActivity[] screen) {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // target_id 3 with target_type 2 is item 3, the video shown as the pager's first page.
        JumpUtils.openUrl(main, "pelmevex://smallvideos?target_id=3&target_type=2");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The link has to resolve to VideoDetailActivity before the intent is built into that
        // screen.
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        screen[0] = controller.get();
        // The pager is the fragment hosted in fl_video_detail, and its list fills in
        // asynchronously.
        Fragment fragment = screen[0].getSupportFragmentManager().findFragmentById(R.id.fl_video_detail);
        RecyclerView list = ((NewDetailVideoFragment) fragment).recyclerView;
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        // Exact 720×1280 specs give each page the full screen size, so position 0 is laid out and
        // has a holder. measure(0, 0) would pass an unspecified size instead.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void likeAndFollowReachTheServerAndTheirLabelsFollow() {
        signIn(1);
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        NewDetailVideoAdapter.VideoViewHolder page = openPager(screen);
        assertEquals("@carol", page.username.getText().toString());
        // With no likes yet, the count label shows its prompt text rather than 0.
        assertEquals("点赞", page.likeNum.getText().toString());

        page.likeIcon.performClick();
        // The wait needs both a pai_likes row for sid 3 and the icon enabled again, and only then
        // is the count read as 1.
        TestServer.await(() -> server.state().where("pai_likes", "sid", 3).size() == 1 && page.likeIcon.isEnabled());
        assertEquals("1", page.likeNum.getText().toString());

        page.followButton.performClick();
        // Follow is done once the button is enabled and shows its followed text. Exactly one
        // follows row from user 1 to user 3 is expected.
        TestServer.await(() -> page.followButton.isEnabled() && "已关注".contentEquals(page.followButton.getText()));
        assertEquals(1, server.state().where("follows", "uid", 1).stream()
                .filter(f -> f.getIntValue("follow_uid") == 3).count());

        page.giftIcon.performClick();
        // The gift dialog is looked for among the child fragments of the pager fragment, not in
        // the activity's own manager.
        TestServer.await(() -> screen[0].getSupportFragmentManager().findFragmentById(R.id.fl_video_detail)
                .getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftDialog));
    }

    @Test
    public void theAuthorsAvatarOpensTheAuthorsPage() {
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        // No sign-in is needed. The avatar starts PersonHomeActivity with the author's uid, 3, as
        // a query parameter of the intent's data URI.
        openPager(screen).avatar.performClick();
        Intent home = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(com.pelmevex.app74590.activity.My.PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("3", home.getData().getQueryParameter("uid"));
    }

    @Test
    public void theShareTapShowsTheVideosShareSheet() {
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        openPager(screen).shareLayout.performClick();
        // The sheet's share link is the smallvideos link for item 3, without target_type.
        ShareDialog sheet = (ShareDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("pelmevex://smallvideos?target_id=3", sheet.getShareEntity().getLink());
    }

    @Test
    public void aLikedPageTakesItsLikeBackAndSignedOutTapsOpenLogin() {
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        // Signed out, a like tap starts LoginActivity instead of sending anything, and the icon
        // stays clickable.
        NewDetailVideoAdapter.VideoViewHolder signedOut = openPager(screen);
        signedOut.likeIcon.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen[0]).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signedOut.likeIcon.isClickable());

        // A like by user 2 is put straight into the table. Reopened as user 2, the pager shows 1,
        // and the tap removes the row and brings the prompt back.
        server.state().table("pai_likes").add(com.alibaba.fastjson.JSON.parseObject("{\"sid\":3,\"uid\":2}"));
        signIn(2);
        NewDetailVideoAdapter.VideoViewHolder page = openPager(screen);
        assertEquals("1", page.likeNum.getText().toString());
        page.likeIcon.performClick();
        TestServer.await(() -> server.state().where("pai_likes", "sid", 3).isEmpty() && page.likeIcon.isEnabled());
        assertEquals("点赞", page.likeNum.getText().toString());
    }

    @Test
    public void aCommentFromThePagerIsStoredAsAReplyOfTheItem() {
        signIn(1);
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        NewDetailVideoAdapter.VideoViewHolder page = openPager(screen);
        // The comment hint shows VideoCommentView under its TAG in the pager's child manager, and
        // idling commits that.
        page.commentHint.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.qianfanyun.base.wedgit.VideoCommentView box = (com.qianfanyun.base.wedgit.VideoCommentView) screen[0].getSupportFragmentManager()
                .findFragmentById(R.id.fl_video_detail).getChildFragmentManager().findFragmentByTag(com.qianfanyun.base.wedgit.VideoCommentView.TAG);
        // 说点什么吧 opens an empty box, not one holding the video's own text
        android.widget.EditText input = box.getDialog().findViewById(R.id.et_content);
        assertEquals("", input.getText().toString());
        input.setText("Nice clip");
        // send() is called directly. The reply count label becomes 1, and the server stores the
        // text as a reply with sid 3.
        box.send();
        TestServer.await(() -> "1".equals(page.replyNum.getText().toString()));
        assertEquals("Nice clip", server.state().find("pai_replies", "sid", 3).getString("content"));
    }

    @Test
    public void theShortVideoTabShowsTheVideosNewestFirstWithoutABack() {
        // Item 9 is a video by user 2, added straight to the table. The tab then holds three
        // pages, with item 9 first and item 3 second.
        server.state().table("pai_items").add(com.alibaba.fastjson.JSON.parseObject("{\"id\":9,\"user_id\":2,\"content\":\"Dough\","
                + "\"video\":{\"url\":\"d.mp4\",\"cover\":\"\",\"width\":720,\"height\":1280},\"created_at\":1}"));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // main_tab_5 shows the fragment tagged tab5, whose child in fl_video_detail is the pager.
        // Reached as a tab, its back control flBack is hidden.
        main.findViewById(R.id.main_tab_5).performClick();
        NewDetailVideoFragment pager = (NewDetailVideoFragment) main.getSupportFragmentManager().findFragmentByTag("tab5")
                .getChildFragmentManager().findFragmentById(R.id.fl_video_detail);
        TestServer.await(() -> pager.adapter.getItemCount() == 3);   // then bob's thread 11 with its video
        assertEquals(View.GONE, pager.flBack.getVisibility());
        assertEquals(9, pager.adapter.getData().get(0).getTarget_id());
        assertEquals(3, pager.adapter.getData().get(1).getTarget_id());
    }

    @Test
    public void theGiftRowsMoreOpensTheGiftListWhoseSupportButtonOpensTheGiftDialog() {
        // Two gifts of type 2 on item 3, both to user 3: 20 gold from user 2 and 10 from user 1.
        // The reward row holds their avatars, and the more entry is child 2.
        server.state().table("gift_logs").add(com.alibaba.fastjson.JSON.parseObject(
                "{\"from_uid\":2,\"to_uid\":3,\"type\":2,\"target_id\":3,\"gold\":20}"));
        server.state().table("gift_logs").add(com.alibaba.fastjson.JSON.parseObject(
                "{\"from_uid\":1,\"to_uid\":3,\"type\":2,\"target_id\":3,\"gold\":10}"));
        signIn(1);
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        NewDetailVideoAdapter.VideoViewHolder page = openPager(screen);
        // The reward row gets its own layout pass so that its children exist before child 2 is
        // clicked.
        page.rewardList.measure(0, 0);
        page.rewardList.layout(0, 0, 400, 100);
        // bob's and alice's avatars, then the more entry
        page.rewardList.getChildAt(2).performClick();
        // The gift list is started for a result, and the test builds it from the recorded intent.
        Intent intent = shadowOf(screen[0]).getNextStartedActivityForResult().intent;
        com.pelmevex.app74590.activity.GiftListActivity list =
                Robolectric.buildActivity(com.pelmevex.app74590.activity.GiftListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1000);
        // Row 0 is bob's 20-gold gift, shown with the gold suffix, and the bottom bar's tv_num
        // counts 2.
        assertEquals("bob", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("20金币", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_gold)).getText().toString());
        View bottom = list.findViewById(R.id.rr_main);
        assertEquals("2", ((TextView) bottom.findViewById(R.id.tv_num)).getText().toString());
        // The bottom button finishes the list with RESULT_OK. Delivering that result back to the
        // video screen makes it show the gift dialog, this time in the activity's own fragment
        // manager.
        bottom.findViewById(R.id.tv_go).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(screen[0]).receiveResult(intent, android.app.Activity.RESULT_OK, shadowOf(list).getResultIntent());
        TestServer.await(() -> screen[0].getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftDialog));
    }

    @Test
    public void theCommentIconListsTheItemsCommentsAndAReplyFromItIsAdded() {
        // Two replies on item 3: one from user 2 and one from user 3, the author. The author's row
        // adds a bracketed mark after the name.
        server.state().table("pai_replies").add(com.alibaba.fastjson.JSON.parseObject("{\"id\":7,\"sid\":3,\"user_id\":2,\"content\":\"Tasty\"}"));
        server.state().table("pai_replies").add(com.alibaba.fastjson.JSON.parseObject("{\"id\":8,\"sid\":3,\"user_id\":3,\"content\":\"Thanks\"}"));
        signIn(1);
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        NewDetailVideoAdapter.VideoViewHolder page = openPager(screen);
        page.replyIcon.performClick();
        com.pelmevex.app74590.wedgit.video.VideoCommentListView list = page.commentList;
        // The list dialog may not exist until the replies load, so the wait checks for null before
        // counting its rows.
        TestServer.await(() -> list.getDialog() != null && list.getDialog().<android.widget.ListView>findViewById(R.id.listView).getCount() == 2);
        android.widget.ListView rows = list.getDialog().findViewById(R.id.listView);
        assertEquals("bob: Tasty", rows.getItemAtPosition(0));
        assertEquals("carol(楼主): Thanks", rows.getItemAtPosition(1));
        ((androidx.appcompat.app.AlertDialog) list.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.qianfanyun.base.wedgit.VideoCommentView box = (com.qianfanyun.base.wedgit.VideoCommentView) screen[0].getSupportFragmentManager()
                .findFragmentById(R.id.fl_video_detail).getChildFragmentManager().findFragmentByTag(com.qianfanyun.base.wedgit.VideoCommentView.TAG);
        // The positive button opened the comment box. Sending from user 1 appends "alice: Me too"
        // as the third row and raises the count to 3.
        box.getDialog().<android.widget.EditText>findViewById(R.id.et_content).setText("Me too");
        box.send();
        TestServer.await(() -> rows.getCount() == 3 && "3".equals(page.replyNum.getText().toString()));
        assertEquals("alice: Me too", rows.getItemAtPosition(2));
    }

    @Test
    public void theRankListShowsTheRewardersOfAThreadAndTheViewersPlace() {
        // A reward of amount 500 from user 3 to user 1 on thread 1. The list shows it as 5.00 with
        // the currency suffix, that is 500 divided by 100 with two decimals.
        server.state().table("rewards").add(com.alibaba.fastjson.JSON.parseObject(
                "{\"from_uid\":3,\"to_uid\":1,\"amount\":500,\"sourcetype\":1,\"sourceid\":1}"));
        signIn(2);
        // The main screen only serves as the context for the router's RankListActivity intent. tid
        // 1, type 1 and the header are passed, and the header becomes the page title.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // as the thread pages open it (SystemPostActivity's RewardListEvent)
        Intent intent = router.QfRouter.getIntent(main, com.qianfanyun.base.router.QfRouterClass.RankListActivity)
                .putExtra("tid", 1).putExtra("type", 1).putExtra("type_header", "打赏排行");
        com.pelmevex.app74590.activity.Forum.RankListActivity ranks =
                Robolectric.buildActivity(com.pelmevex.app74590.activity.Forum.RankListActivity.class, intent).setup().get();
        RecyclerView rows = ranks.findViewById(R.id.recyclerView);
        // The adapter reaches two items. Row 0 is carol with 5.00, and tv_num reads 2.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1000);
        assertEquals("打赏排行", ((TextView) ranks.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("carol", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5.00元", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("2", ((TextView) ranks.findViewById(R.id.tv_num)).getText().toString());
        // no reward's data from the thread page: no reward button
        assertEquals(View.GONE, ranks.findViewById(R.id.ll_go_support).getVisibility());
    }

    @Test
    public void aLandscapeVideoGoesFullScreenAndBack() {
        // Making item 3's video 1280 wide and 720 high, wider than tall, is what makes the
        // full-screen icon visible.
        com.alibaba.fastjson.JSONObject video = server.state().find("pai_items", "id", 3).getJSONObject("video");
        video.put("width", 1280);
        video.put("height", 720);
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        NewDetailVideoAdapter.VideoViewHolder page = openPager(screen);
        assertEquals(View.VISIBLE, page.fullLookIcon.getVisibility());
        // Full screen requests landscape, moves the video body into android.R.id.content and hides
        // the info layout. The tiny icon reverses all three, putting the body back under
        // outerParent.
        page.fullLookIcon.performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen[0].getRequestedOrientation());
        assertEquals(screen[0].findViewById(android.R.id.content), page.body.getParent());
        assertEquals(View.GONE, page.infoLayout.getVisibility());
        page.tinyIcon.performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen[0].getRequestedOrientation());
        assertEquals(page.outerParent, page.body.getParent());
        assertEquals(View.VISIBLE, page.infoLayout.getVisibility());
    }

    /** A single tap on the video (as the gesture detector confirms it once the double-tap time is over). */
    private static void tap(View video) {
        // A down and an up at the same point, 50 ms apart, make a tap. Idling 500 ms lets the
        // double-tap window pass, so the single tap is confirmed.
        long now = android.os.SystemClock.uptimeMillis();
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        video.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    @Test
    public void aTapPausesTheVideoAndTheNextPlaysItOn() {
        NewDetailVideoAdapter.VideoViewHolder page = openPager(new VideoDetailActivity[1]);
        // The first tap pauses through PlayerHelper and shows the play icon, and the second
        // resumes and hides it.
        tap(page.videoView);
        assertTrue(player.PlayerHelper.INSTANCE.paused);
        assertEquals(View.VISIBLE, page.playIcon.getVisibility());
        tap(page.videoView);
        assertEquals(false, player.PlayerHelper.INSTANCE.paused);
        assertEquals(View.GONE, page.playIcon.getVisibility());
    }

    @Test
    public void aThreadItemsLikeIsTheThreadsThumbsUp() {
        signIn(2);
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        openPager(screen);
        // The pager's data is replaced with one thread-type page, type 127, for thread 1, which
        // already has one like. User 2's tap adds a second thread_likes row, so the label reads 2.
        RecyclerView list = ((NewDetailVideoFragment) screen[0].getSupportFragmentManager().findFragmentById(R.id.fl_video_detail)).recyclerView;
        // thread 1 (alice's, liked by carol) as a thread-type page of the pager
        com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity thread = com.alibaba.fastjson.JSON.parseObject(
                "{\"type\":127,\"target_id\":1,\"target_type\":1,\"status\":1,\"content\":\"Welcome\",\"like_num\":1,"
                        + "\"author\":{\"user_id\":1,\"username\":\"alice\"},\"attaches\":[{\"type\":2,\"play_url\":\"v.mp4\"}]}",
                com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity.class);
        ((NewDetailVideoAdapter) list.getAdapter()).setData(java.util.Collections.singletonList(thread));
        // Laying out again binds position 0 to the new data so that its holder can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        NewDetailVideoAdapter.VideoViewHolder page = (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0);
        page.likeIcon.performClick();
        TestServer.await(() -> server.state().where("thread_likes", "tid", 1).size() == 2 && page.likeIcon.isEnabled());
        assertEquals("2", page.likeNum.getText().toString());
    }

    @Test
    public void aThreadVideosCommentWithAPictureShowsOnItsCommentsPage() throws Exception {
        signIn(3);
        VideoDetailActivity[] screen = new VideoDetailActivity[1];
        openPager(screen);
        RecyclerView list = ((NewDetailVideoFragment) screen[0].getSupportFragmentManager().findFragmentById(R.id.fl_video_detail)).recyclerView;
        // Scrolling to position 1 and laying out again binds the second page, bob's thread 11.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // bob's thread 11, whose video's comments are the thread's page (reply_url): the composer with pictures
        NewDetailVideoAdapter.VideoViewHolder page = (NewDetailVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(1);
        page.commentHint.performClick();
        // On this page the comment hint shows an AlertDialog composer with a picture button, and
        // getLatestDialog returns it.
        androidx.appcompat.app.AlertDialog composer = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.io.File picture = java.io.File.createTempFile("stage", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The temp picture is queued, add is tapped, and the queue is emptied right away so later
        // picker opens get nothing. The label then shows 1/9.
        t8.ImageSelector.give(java.util.Collections.singletonList(picture.getPath()));
        TextView add = composer.findViewById(R.id.tv_add_image);
        add.performClick();
        t8.ImageSelector.give(new java.util.ArrayList<>());
        TestServer.await(() -> "添加图片 1/9".contentEquals(add.getText()));
        composer.<android.widget.EditText>findViewById(R.id.et_content).setText("Great stage");
        // Sending stores a thread_replies row for tid 11 with the uploaded picture's path, and the
        // page's reply count becomes 1.
        composer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "1".equals(page.replyNum.getText().toString()));
        String image = server.state().find("thread_replies", "tid", 11).getJSONArray("images").getString(0);
        // The reply icon shows a dialog whose WebView loads the thread's comments page. Fetching
        // that URL, the HTML must hold the text followed by an img tag with the stored picture.
        page.replyIcon.performClick();
        String url = shadowOf((android.webkit.WebView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Great stage<img class=\"picture\" src=\"" + image));
        }
    }
}
