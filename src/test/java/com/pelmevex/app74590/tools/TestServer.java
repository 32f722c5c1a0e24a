package com.pelmevex.app74590.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app74590.base.retrofit.HostManager;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The replacement server for tests: {@link #start()} starts a fresh one on a free loopback port and
 * points the app's host setting at it; {@link #await} lets the answers come back on the main thread.
 * Started in @Before, the Application of the test has already run; started in @BeforeClass (stopped in
 * @AfterClass), it is there before the Application starts, as in LaunchApp.
 */
public final class TestServer {
    private static StubServer server;

    public static StubServer start() {
        stop();
        // A tap within half a second of another test's tap would count as a repeated one (ClickUtils).
        try {
            java.lang.reflect.Field last = com.wangjing.utilslibrary.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = StubServer.start(0);
        HostManager.setHost(server.url());
        return server;
    }

    public static void stop() {
        // The app's requests still running answer into this test, not into the next one's start.
        okhttp3.Dispatcher calls = network.ApiClient.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5_000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Signs the seeded user uid in on the running server, as the login screens leave the session. */
    public static void signIn(int uid) {
        com.wangjing.dbhelper.model.UserDataEntity user = new com.wangjing.dbhelper.model.UserDataEntity();
        user.setUser_id(uid);
        user.setUsername(server.state().find("users", "uid", uid).getString("username"));
        user.setToken(server.state().login(server.state().find("users", "uid", uid)));
        id.UserSession.getInstance().updateUserData(user);
    }

    /** The condition, read under the lock that the running server's handlers hold. */
    public static boolean check(BooleanSupplier done) {
        StubServer running = server;
        if (running == null) {
            return done.getAsBoolean();
        }
        synchronized (running.state()) {
            return done.getAsBoolean();
        }
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!check(done)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestServer() {}
}
