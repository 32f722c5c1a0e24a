/*
 * Calls FollowApi directly through the shared ApiClient against the stub server and checks the
 * rules its answers carry. These are the photo limit without a meet VIP, removing a fan, private
 * homes, and which photos each viewer gets. signIn from TestServer sets the session user before
 * each request, and a nonzero ret marks a refusal.
 */
package com.pelmevex.app74590.person;

import static com.pelmevex.app74590.tools.TestServer.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app74590.tools.TestServer;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.FollowApi;
import com.alibaba.fastjson.JSON;
import id.UserSession;
import network.ApiClient;
import stubserver.StubServer;

/** The rules the profile and dating jobs rest on, as the app's requests meet them. */
@RunWith(RobolectricTestRunner.class)
public class DatingRulesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clear();
        TestServer.stop();
    }


    private static FollowApi api() {
        return ApiClient.getInstance().create(FollowApi.class);
    }

    /**
     * Builds an edit payload with count photos, each keyed "k" plus its index and pointing at a
     * loopback URL; only the number of photos matters to these checks.
     */
    private static EditInfoEntity withPhotos(int count) {
        EditInfoEntity info = new EditInfoEntity();
        for (int i = 0; i < count; i++) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setKey("k" + i);
            photo.setUrl("http://127.0.0.1/p" + i + ".png");
            info.getPhotos().add(photo);
        }
        return info;
    }

    @Test
    public void moreThanTwelvePhotosNeedTheMeetVip() throws Exception {
        signIn(3);
        // Thirteen photos exceed twelve and are refused while uid 3 has no meet_vips row.
        BaseEntity<?> refused = api().editInfo(JSON.toJSONString(withPhotos(13)), 0, 0, 0).execute().body();
        assertTrue(refused.getRet() != 0);
        // Adding the row straight into the table grants the VIP without a request, and the same
        // payload then saves all 13 photos.
        server.state().table("meet_vips").add(JSON.parseObject("{\"uid\":3}"));
        BaseEntity<com.qianfanyun.base.entity.my.PhotoBackEntity.DataEntity> saved =
                api().editInfo(JSON.toJSONString(withPhotos(13)), 0, 0, 0).execute().body();
        assertEquals(0, saved.getRet());
        assertEquals(13, saved.getData().getAll_photos().size());
    }

    @Test
    public void onlyAFanCanBeRemovedAndOnlyOnce() throws Exception {
        signIn(1);
        // The first removal of fan 2 succeeds. The second fails because the follow row is already
        // gone, and no row following uid 1 is left.
        assertEquals(0, api().removeFans("1", 2, 2).execute().body().getRet());
        assertTrue(api().removeFans("1", 2, 2).execute().body().getRet() != 0);
        assertTrue(server.state().where("follows", "follow_uid", 1).isEmpty());
    }

    @Test
    public void privateHomeAnswersOnlyItsBasicFields() throws Exception {
        // Marks uid 1's home private. Viewer 2 gets ret 10006 but still receives the username and
        // is_follow 1, while the owner gets ret 0.
        server.state().find("users", "uid", 1).put("home_private", 1);
        signIn(2);
        BaseEntity<com.qianfanyun.base.entity.my.CompanyActivityEntity.DataEntity> home = api().getUserHome("1").execute().body();
        assertEquals(10006, home.getRet());
        assertEquals("alice", home.getData().getUsername());
        assertEquals(1, home.getData().getIs_follow());
        signIn(1);
        assertEquals(0, api().getUserHome("1").execute().body().getRet());
    }

    @Test
    public void theOwnerSeesAllPhotosAndAViewerWithoutAProfileOnlyTheFirst() throws Exception {
        signIn(1);
        // The owner receives all three seeded photos and a non-empty option list.
        MakeFriendsData own = api().getMakeFriendsInfo(1).execute().body().getData();
        assertEquals(3, own.getPhotos().size());
        assertTrue(own.getList_options().size() > 0);
        signIn(3);
        MakeFriendsData other = api().getMakeFriendsInfo(1).execute().body().getData();
        // Viewer 3 without a profile gets only the first photo, while photos_num still reports 3.
        assertEquals(1, other.getPhotos().size());
        assertEquals(3, other.getPhotos_num());
        try (java.io.InputStream in = new java.net.URL(other.getPhotos().get(0).getUrl()).openStream()) {   // the seeded picture is served
            // Reading with ISO-8859-1 maps byte 0x89 to a single char, so the four bytes compare
            // directly with the PNG signature.
            assertEquals("\u0089PNG", new String(in.readNBytes(4), java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        // For this viewer, join_status_me is expected to be 0.
        assertEquals(0, other.getJoin_status_me());
    }
}
