/*
 * Turns a synced voice message (type audio) into a QfMessage by the shared mapping, adding the
 * body's url and length to ext.
 */
package converter

import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.pelmevex.app74590.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** Voice messages: the recording's address and length go into ext. */
class ConverterE : MessageConverter() {
    override fun accepts(EmSyncMessage: EmSyncMessage): Boolean = EmSyncMessage.type == "audio"

    override fun convert(EmSyncMessage: EmSyncMessage): QfMessage {
        val message = toQfMessage(EmSyncMessage)
        // Each key is copied only when getString gives a value, so ext may lack either.
        EmSyncMessage.body.getString("url")?.let { message.getExt().put("url", it) }
        EmSyncMessage.body.getString("length")?.let { message.getExt().put("length", it) }
        return message
    }
}
