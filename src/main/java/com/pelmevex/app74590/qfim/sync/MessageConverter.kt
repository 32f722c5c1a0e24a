/*
 * Base for converters that turn a synced EmSyncMessage into a QfMessage: subclasses decide through
 * accepts and produce the result through convert, and can reuse toQfMessage for the shared
 * mapping. toQfMessage maps chat type, message type, direction, read state and send status to
 * numeric codes, rewrites a group recipient through GroupNameCache, and builds an ext JSON from
 * selected renamed keys plus every remaining non-meta key. GroupNameCache must be filled before
 * group messages are converted, or the group recipient becomes an empty string.
 */
package com.pelmevex.app74590.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.GroupAtHelper
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

abstract class MessageConverter {

    abstract fun accepts(EmSyncMessage: EmSyncMessage): Boolean

    abstract fun convert(EmSyncMessage: EmSyncMessage): QfMessage

    /**
     * Writes under the new key only when the source key exists and is non-empty, so absent or
     * blank fields leave no key in the output JSON.
     */
    fun copyExtField(json: JSONObject, eMMsg: EmSyncMessage, FieldOut: String, FieldIn: String) {
        val value = getExtString(eMMsg, FieldIn)
        if (value.isNotEmpty()) {
            json[FieldOut] = value
        }
    }

    /**
     * A missing key yields an empty string, which copyExtField treats the same as absent.
     */
    fun getExtString(eMMsg: EmSyncMessage, name: String): String {
        return if (eMMsg.ext.containsKey(name)) {
            eMMsg.ext.getString(name)
        } else ""
    }

    /**
     * 把环信同步消息转换为QfMessage
     *
     * @param eMMsg
     * @return
     */
    fun toQfMessage(eMMsg: EmSyncMessage): QfMessage {
        //聊天类型
        val qfChatType = if (eMMsg.msgType == 0) 1 else 2
        //消息类型
        val qfType = when (eMMsg.type) {
            "txt" -> 1
            "cmd" -> 0
            "img" -> 2
            "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            else -> 1
        }
        //发送/接收
        val qfDirection = if (eMMsg.msgDirection == 0) 1 else 0
        //已读
        val qfHasRead = if (eMMsg.isRead == 1) 2 else 1
        //消息时间
        val qfTime = eMMsg.msgTime
        //消息内容
        val qfContent = if (eMMsg.type == "txt") eMMsg.body.getString("msg") else ""
        //发送方
        val qfFrom = eMMsg.from
        //接收方
        var qfTo = eMMsg.to
        if (qfChatType == 2) {
            // group：转换为数据库id
            qfTo = GroupNameCache.getGroupName(qfTo)
        }
        //发送状态
        val qfSendStatus = if (eMMsg.status == 2) 2 else 3
        val JSONExt = JSONObject()
        //放入ext中
        copyExtField(JSONExt, eMMsg, "from_uid", "fromid")
        copyExtField(JSONExt, eMMsg, "from_nickname", "from")
        copyExtField(JSONExt, eMMsg, "from_avatar", "fheadimg")
        // to_uid is always written, even when GroupNameCache returned an empty string for a group
        // id.
        JSONExt.put("to_uid", qfTo)
        //接收者头像
        copyExtField(JSONExt, eMMsg, "to_avatar", "theadimg")
        if (qfChatType == 1) {
            copyExtField(JSONExt, eMMsg, "to_nickname", "to") //单聊，to为接收者昵称
        } else {
            //群聊
            copyExtField(JSONExt, eMMsg, "group_name", "groupname")
            copyExtField(JSONExt, eMMsg, "group_avatar", "groupimage")
            if (qfType == 1) {
                // Only group text messages get group_at, because the at-users are parsed from the
                // text content, which is empty for other types.
                val array = GroupAtHelper.getAtUsers(qfContent)
                JSONExt.put("group_at", array)
            }
        }
        //复制其余ext字段
        copyExtFields(eMMsg, JSONExt)
        return QfMessage(
            eMMsg.msgId, //消息id
            qfChatType, //聊天类型: 单聊/群聊
            qfFrom, //发送者id
            qfTo, //接收者id
            qfType, //消息类型
            qfSendStatus, //发送状态
            qfHasRead, //是否已读
            qfTime, //时间
            qfContent, //文本消息内容
            JSONExt.toJSONString(), //消息自定义内容: json
            qfDirection, //消息是收到的还是发出的
        )
    }

    /** 把EM原本所有非基础字段复制到扩展字段
     * @param eMMsg
     * @param JSONExt json新的ext
     */
    fun copyExtFields(eMMsg: EmSyncMessage, JSONExt: JSONObject) {
        // Runs after the mapped keys are written, so any ext key with the same name as an output
        // key, for example to_uid, overwrites the value set earlier.
        val metaFields = listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        eMMsg.ext.forEach {
            val key = it.key
            val value = it.value
            //ext中的原始字段（如fromid等）不需要存下来
            if (key !in metaFields) {
                // A string that validates as JSON is stored parsed; for example, the string
                // {"a":1} becomes a nested object. Any other value is copied unchanged.
                if (value is String && JSONValidator.from(value).validate()) {  //合法json的字符串转回json
                    JSONExt[key] = JSON.parse(value.toString())
                } else {
                    JSONExt[key] = value
                }
            }
        }
    }

}
