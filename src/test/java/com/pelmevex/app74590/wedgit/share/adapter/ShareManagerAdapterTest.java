/*
 * Runs ShareManagerAdapter's collect row end to end against the test server. User 2 is signed in
 * with a real server token, and the adapter gets action 7 and a share entity for thread "1". A
 * click on the bound row's icon must then post a message with what 7 to the handler, add one
 * thread_favors row for uid 2, and set the entity's collect flag to 1.
 */
package com.pelmevex.app74590.wedgit.share.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import id.UserSession;
import stubserver.StubServer;

/** The share sheet's collect row: a click collects the thread on the server and reports back. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerAdapterTest {

    @After
    public void tearDown() {
        // Clearing the session and stopping the server after every test keeps the signed-in user
        // and the server state out of the next test.
        UserSession.getInstance().clear();
        TestServer.stop();
    }

    @Test
    public void collectRowCollectsTheThreadAndReportsTheNewState() {
        StubServer server = TestServer.start();
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(2);
        user.setToken(server.state().login(server.state().find("users", "uid", 2)));
        UserSession.getInstance().updateUserData(user);
        List<Message> got = Collections.synchronizedList(new ArrayList<>());
        // Looper recycles each message once handleMessage returns, so the handler stores a copy
        // made with Message.obtain.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(Message.obtain(msg));
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list holds a single action, 7, which is what position 0 binds below.
        List<Integer> actions = new ArrayList<>(Collections.singletonList(7));
        ShareManagerAdapter adapter = new ShareManagerAdapter(activity, handler, actions);
        LocalShareEntity entity = new LocalShareEntity("1", "", 0, 0, false, 0, null);
        adapter.setShareEntity(entity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        ((ShareManagerAdapter.ShareViewHolder) holder).icon.performClick();
        // The collect request completes asynchronously, so the test waits for the handler's what-7
        // message before it reads the server and the entity.
        TestServer.await(() -> got.stream().anyMatch(m -> m.what == 7));
        assertEquals(1, server.state().where("thread_favors", "uid", 2).size());
        assertEquals(1, entity.getIsCollect());
    }
}
