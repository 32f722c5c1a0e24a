package converter

import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.pelmevex.app74590.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** Text messages: the shared mapping (the text is the body's "msg"). */
class ConverterA : MessageConverter() {
    override fun accepts(EmSyncMessage: EmSyncMessage): Boolean = EmSyncMessage.type == "txt"

    override fun convert(EmSyncMessage: EmSyncMessage): QfMessage {
        val message = toQfMessage(EmSyncMessage)
        return message
    }
}
