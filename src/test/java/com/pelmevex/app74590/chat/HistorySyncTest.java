/*
 * Tests for moving old IM history into the current message model. The first asks the server,
 * through GroupIdsApi, for new ids of old group ids and puts the answer into the GroupNameCache
 * singleton. ConverterRegistry then turns each EmSyncMessage into a QfMessage, using that cache to
 * find a group's new recipient id. The cache is shared state, so tearDown resets it to null and
 * one test's mapping does not reach the next.
 */
package com.pelmevex.app74590.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.qfim.entity.EmSyncMessage;
import com.pelmevex.app74590.qfim.entity.GroupIdsEntity;
import com.pelmevex.app74590.qfim.sync.ConverterRegistry;
import com.pelmevex.app74590.qfim.sync.GroupIdsApi;
import com.pelmevex.app74590.qfim.sync.GroupNameCache;
import com.pelmevex.app74590.tools.TestServer;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import network.ApiClient;

/** Migrating the old IM's history: the old group ids from the server, then each message's mapping. */
@RunWith(RobolectricTestRunner.class)
public class HistorySyncTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        GroupNameCache.INSTANCE.setGroupNames(null);
        TestServer.stop();
    }

    /**
     * Builds an old message with a fixed id, direction 1, read set, status 2, sender "alice" and
     * ext fromid/from; callers set the type, msgType and recipient. The tests show direction 1
     * turning into direct 0 and status 2 kept as send_status 2.
     */
    private static EmSyncMessage message(String type, int msgType, String to) {
        EmSyncMessage m = new EmSyncMessage();
        m.setMsgId("m1");
        m.setType(type);
        m.setMsgType(msgType);
        m.setMsgDirection(1);
        m.setRead(1);
        m.setStatus(2);
        m.setFrom("alice");
        m.setTo(to);
        m.getExt().put("fromid", "1");
        m.getExt().put("from", "Alice");
        return m;
    }

    @Test
    public void aGroupTextComesOverToTheGroupsNewIdWithItsMentions() throws Exception {
        // Of the two old ids asked for, the server maps only one.
        BaseEntity<GroupIdsEntity> ids = ApiClient.getInstance().create(GroupIdsApi.class)
                .fetchGroupIds(new String[]{"hx3", "hx9"}).execute().body();
        assertEquals(1, ids.getData().getGroup_ids().size());
        // The converter reads its group mapping from this cache, so the cache must be filled
        // before convertMessage is called.
        GroupNameCache.INSTANCE.setGroupNames(ids.getData().getGroup_ids());

        // msgType 1 to "hx3" gives a group message (chat_type 2) to "g3", the new id mapped from
        // hx3.
        EmSyncMessage old = message("txt", 1, "hx3");
        old.getBody().put("msg", "@bob @carol hello @bob");
        old.getExt().put("card", "{\"title\":\"t\"}");
        QfMessage converted = ConverterRegistry.INSTANCE.convertMessage(old);
        assertEquals(2, converted.getChat_type());
        assertEquals("g3", converted.getTo());
        assertEquals(1, converted.getType());
        assertEquals(0, converted.getDirect());
        assertEquals(2, converted.getSend_status());
        // The content is kept as it was, and group_at lists each mentioned name once in first-seen
        // order: "@bob @carol hello @bob" gives ["bob","carol"].
        assertEquals("@bob @carol hello @bob", converted.getContent());
        assertEquals("1", converted.getStringExt("from_uid"));
        assertEquals("[\"bob\",\"carol\"]", converted.getExt().getJSONArray("group_at").toString());
        // The card string from the old ext is parsed into a JSON object ext.
        assertEquals("t", converted.getJsonObjectExt("card").getString("title"));
        // The old key fromid is not carried over; its value shows up as from_uid instead.
        assertFalse(converted.containsKey("fromid"));
    }

    @Test
    public void mediaKeepTheirAddressesAndAnUnknownTypeBecomesAnEmptyText() {
        // msgType 0 to a user name gives a one-to-one message (chat_type 1), and "img" becomes
        // type 2 with its url kept in ext and empty content.
        EmSyncMessage picture = message("img", 0, "bob");
        picture.getBody().put("url", "http://127.0.0.1/p.png");
        QfMessage converted = ConverterRegistry.INSTANCE.convertMessage(picture);
        assertEquals(2, converted.getType());
        assertEquals(1, converted.getChat_type());
        assertEquals("http://127.0.0.1/p.png", converted.getStringExt("url"));
        assertEquals("", converted.getContent());

        // An unknown type becomes a text (type 1) with empty content, and it still carries to_uid.
        QfMessage unknown = ConverterRegistry.INSTANCE.convertMessage(message("custom", 0, "bob"));
        assertEquals(1, unknown.getType());
        assertEquals("", unknown.getContent());
        assertTrue(unknown.containsKey("to_uid"));
    }
}
