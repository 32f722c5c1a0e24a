package converter

import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.pelmevex.app74590.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** Any old message: the shared mapping alone (the first converter; a later one that accepts wins). */
class ConverterB : MessageConverter() {
    override fun accepts(EmSyncMessage: EmSyncMessage): Boolean = true

    override fun convert(EmSyncMessage: EmSyncMessage): QfMessage = toQfMessage(EmSyncMessage)
}
