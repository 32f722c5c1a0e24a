/*
 * Turns a synced location message (type loc) into a QfMessage by the shared mapping, adding the
 * place and its coordinates to ext.
 */
package converter

import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.pelmevex.app74590.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** Locations: the place's address and coordinates go into ext. */
class ConverterF : MessageConverter() {
    override fun accepts(EmSyncMessage: EmSyncMessage): Boolean = EmSyncMessage.type == "loc"

    override fun convert(EmSyncMessage: EmSyncMessage): QfMessage {
        val message = toQfMessage(EmSyncMessage)
        // The body's addr goes in under address, unlike the other keys, which keep their names;
        // lat and lng stay text.
        EmSyncMessage.body.getString("addr")?.let { message.getExt().put("address", it) }
        EmSyncMessage.body.getString("lat")?.let { message.getExt().put("lat", it) }
        EmSyncMessage.body.getString("lng")?.let { message.getExt().put("lng", it) }
        return message
    }
}
