package network;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.retrofit.rx.BaseObserver;
import com.qianfanyun.base.retrofit.rx.ResultTransformer;
import com.qianfanyun.base.retrofit.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import api.FollowApi;
import callback.HttpCallback;
import neterror.NetErrorDispatcher;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import stubserver.Reply;

/** The app's network layer against the replacement server: ApiClient, HttpCallback's dispatch, the Rx path. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
        NetErrorDispatcher.INSTANCE.setDelegate(null);
    }

    private HttpCallback<BaseEntity<String>> recorder() {
        return new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                events.add("suc");
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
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
    public void anotherRetGoesToTheDispatcherThenOnOtherRet() {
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
        assertEquals(List.of("dispatch " + Reply.RET_NEED_LOGIN + " /user/follow",
                "ret " + Reply.RET_NEED_LOGIN + " please sign in first", "after"), events);
    }

    @Test
    public void noServerIsAFailureWithoutStatus() {
        TestServer.stop();
        ApiClient.getInstance().create(FollowApi.class).followUser("1", 1).enqueue(recorder());
        TestServer.await(() -> events.contains("after"));
        assertEquals(List.of("fail " + HttpCallback.CODE_NO_RESPONSE, "after"), events);
    }

    @Test
    public void rxPathUnwrapsTheEnvelope() {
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
        assertEquals(List.of("after"), events);
        assertEquals(0, got[0].getLogin_status());
    }
}
