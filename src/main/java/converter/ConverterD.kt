/*
 * Turns a synced video message into a QfMessage by the shared mapping, then copies the body's url,
 * thumb and length into ext under the same keys.
 */
package converter

import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.pelmevex.app74590.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** Videos: the video's address, its cover and length go into ext. */
class ConverterD : MessageConverter() {
    override fun accepts(EmSyncMessage: EmSyncMessage): Boolean = EmSyncMessage.type == "video"

    override fun convert(EmSyncMessage: EmSyncMessage): QfMessage {
        val message = toQfMessage(EmSyncMessage)
        EmSyncMessage.body.getString("url")?.let { message.getExt().put("url", it) }
        EmSyncMessage.body.getString("thumb")?.let { message.getExt().put("thumb", it) }
        // length is stored as the text the body gives; nothing here parses it.
        EmSyncMessage.body.getString("length")?.let { message.getExt().put("length", it) }
        return message
    }
}
