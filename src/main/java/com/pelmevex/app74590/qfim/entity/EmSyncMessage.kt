package com.pelmevex.app74590.qfim.entity

import com.alibaba.fastjson.JSONObject

/**
 * One message of the old IM's (Easemob's) history, as the migration reads it: chat type (msgType 0 single
 * chat, else group), type (txt, cmd, img, file, audio, video, loc), direction (0 sent, 1 received), read
 * (1 read), time, send status (2 sent), sender and receiver (user names, or the old group id), body (its
 * "msg" the text of a txt message; for media their url, ...) and ext.
 */
class EmSyncMessage {
    var msgId: String = ""
    var msgType: Int = 0
    var type: String = "txt"
    var msgDirection: Int = 0
    var isRead: Int = 0
    var msgTime: Long = 0
    var status: Int = 0
    var from: String = ""
    var to: String = ""
    var body: JSONObject = JSONObject()
    var ext: JSONObject = JSONObject()
}
