package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.HashMap;
import java.util.Map;

/** Keeps the like state and the newest reply of items, so other screens showing them agree. */
public class LikeHelper {
    private static final Map<Integer, Boolean> LIKES = new HashMap<>();
    private static final Map<Integer, PaiReplyEntity> REPLIES = new HashMap<>();

    /** liked: whether the item is now liked by the viewer. */
    public static void syncLike(int targetId, boolean liked) {
        LIKES.put(targetId, liked);
    }

    public static void syncReply(int targetId, PaiReplyEntity reply) {
        REPLIES.put(targetId, reply);
    }

}
