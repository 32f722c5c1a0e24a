package com.pelmevex.app74590.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;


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
                try {
                    if (message.containsKey("red_packet")) {
                        return "[红包]" + message.getJsonObjectExt("red_packet").optString("red_packet_msg");
                    }
                    if (message.containsKey("shareInfo")) {
                        return "[分享]" + message.getJsonObjectExt("shareInfo").optString("shareTitle");
                    }
                } catch (NullPointerException e) {
                    // an ext that is no object (getJsonObjectExt: null): the message's text
                }
                return message.getContent();
        }
    }
}
