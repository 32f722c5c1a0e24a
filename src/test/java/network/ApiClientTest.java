/*
 * Tests the app's Retrofit client against the stub server through FollowApi, with each callback
 * appending a tag to events. A signed-in follow must give onSuc then onAfter and store a follows
 * row. An unsigned follow must give onOtherRet with the need-login ret, then the
 * NetErrorDispatcher delegate with the API path, then onAfter. With no server, onFail gets
 * CODE_NO_RESPONSE; the Rx path must hand the unwrapped user entity to onSuccess.
 */
package network;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app74590.tools.TestServer;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import api.FollowApi;
import callback.HttpCallback;
import id.UserSession;
import neterror.NetErrorDispatcher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import stubserver.Reply;
import stubserver.State;
import stubserver.StubServer;

/** The app's network layer against the replacement server: ApiClient, HttpCallback's dispatch, the Rx path. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Tests compare the whole list, so the set of callbacks and their order are both checked.
     */
    private final List<String> events = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        // NetErrorDispatcher.INSTANCE is shared, so a delegate left in place by one test would
        // record dispatches during the next.
        NetErrorDispatcher.INSTANCE.setDelegate(null);
        UserSession.getInstance().clear();
    }

    /** Signs user 1 in: a session on the server, its token in the app's UserSession. */
    private void signIn() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        // login opens a server session for the users row with uid 1 and returns its token. Storing
        // that token in UserSession is what separates these calls from the need-login case.
        user.setToken(server.state().login(server.state().find("users", "uid", 1)));
        UserSession.getInstance().updateUserData(user);
    }

    private HttpCallback<BaseEntity<String>> recorder() {
        return new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                events.add("suc");
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                // The message text is recorded along with the ret, so the test can check that the
                // server's refusal reaches the app unchanged.
                events.add("ret " + ret + " " + response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {
                events.add("fail " + code);
            }

            @Override
            public void onAfter() {
                events.add("after");
            }
        };
    }

    @Test
    public void signedInFollowSucceedsAndIsStored() {
        signIn();
        ApiClient.getInstance().create(FollowApi.class).followUser("3", 1).enqueue(recorder());
        // Every path asserted here ends with onAfter, so waiting for "after" means the call has
        // finished.
        TestServer.await(() -> events.contains("after"));
        assertEquals(List.of("suc", "after"), events);
        State state = server.state();
        assertEquals(1, state.where("follows", "follow_uid", 3).size());
        assertEquals(1, state.where("follows", "follow_uid", 3).get(0).getIntValue("uid"));
    }

    @Test
    public void anotherRetGoesToOnOtherRetThenTheDispatcher() {
        NetErrorDispatcher.INSTANCE.setDelegate(new NetErrorDispatcher.Delegate() {
            @Override
            public void handleRet(int ret, String msg, String apiPath) {
                events.add("dispatch " + ret + " " + apiPath);
            }

            @Override
            public void onCertificationPass(String certificationPass, String certificationTime) {
            }
        });
        // Following needs a signed-in session: the server refuses with its ret.
        ApiClient.getInstance().create(FollowApi.class).followUser("1", 1).enqueue(recorder());
        TestServer.await(() -> events.contains("after"));
        // onOtherRet runs before the dispatcher, and the dispatcher gets the ret together with the
        // request path. onAfter still comes last.
        assertEquals(List.of("ret " + Reply.RET_NEED_LOGIN + " 请先登录",
                "dispatch " + Reply.RET_NEED_LOGIN + " /user/follow", "after"), events);
    }

    @Test
    public void noServerIsAFailureWithoutStatus() {
        // Stopping the server that setUp started leaves nothing to answer, so the call fails with
        // no HTTP status.
        TestServer.stop();
        ApiClient.getInstance().create(FollowApi.class).followUser("1", 1).enqueue(recorder());
        TestServer.await(() -> events.contains("after"));
        assertEquals(List.of("fail " + HttpCallback.CODE_NO_RESPONSE, "after"), events);
    }

    @Test
    public void rxPathUnwrapsTheEnvelope() {
        signIn();
        UserInfoEntity[] got = new UserInfoEntity[1];
        ApiClient.getInstance().create(FollowApi.class).getUserInfo("device")
                .compose(RxSchedulers.ioToMain())
                .compose(ResultTransformer.handleResult())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        got[0] = entity;
                    }

                    @Override
                    public void onFail(Throwable e, int code) {
                        events.add("fail " + code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity baseEntity, int ret) {
                        events.add("ret " + ret);
                    }

                    @Override
                    public void onAfter() {
                        events.add("after");
                    }
                });
        TestServer.await(() -> events.contains("after"));
        // Only onAfter may be recorded, with no fail and no ret. onSuccess must also have received
        // the entity with login_status 1, because signIn opened a session.
        assertEquals(List.of("after"), events);
        assertEquals(1, got[0].getLogin_status());
    }
}
