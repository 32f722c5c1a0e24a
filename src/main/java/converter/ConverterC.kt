/*
 * Turns a synced picture or file message into a QfMessage: the shared mapping first, then the
 * body's url, thumb and filename are copied into the message's ext under the same keys.
 */
package converter

import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.pelmevex.app74590.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** Pictures and files: the picture's address and its thumbnail go into ext. */
class ConverterC : MessageConverter() {
    override fun accepts(EmSyncMessage: EmSyncMessage): Boolean = EmSyncMessage.type == "img" || EmSyncMessage.type == "file"

    override fun convert(EmSyncMessage: EmSyncMessage): QfMessage {
        val message = toQfMessage(EmSyncMessage)
        // Where getString gives null, that key is left out of ext, so ext may lack any of the
        // three.
        EmSyncMessage.body.getString("url")?.let { message.getExt().put("url", it) }
        EmSyncMessage.body.getString("thumb")?.let { message.getExt().put("thumb", it) }
        EmSyncMessage.body.getString("filename")?.let { message.getExt().put("filename", it) }
        return message
    }
}
