package com.pelmevex.app74590.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.json.JSONObject;

/**
 * A message in one line, as a quote of it shows it: a text its text (a red packet "[红包]" and its
 * wish, a share "[分享]" and its title), the other types a word in brackets.
 */
public class MessageSummaryUtils {

    public static String getSummary(QfMessage message) {
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                JSONObject packet = message.getJsonObjectExt("red_packet");
                if (packet != null) {
                    return "[红包]" + packet.optString("red_packet_msg");
                }
                JSONObject share = message.getJsonObjectExt("shareInfo");
                if (share != null) {
                    return "[分享]" + share.optString("shareTitle");
                }
                return message.getContent();
        }
    }
}
