/*
 * Keeps an ordered list of message converters and turns a synced EmSyncMessage into a QfMessage by
 * asking each converter in turn whether it accepts the message.
 */
package com.pelmevex.app74590.qfim.sync

import com.pelmevex.app74590.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.ConverterA
import converter.ConverterB
import converter.ConverterC
import converter.ConverterD
import converter.ConverterE
import converter.ConverterF

object ConverterRegistry {
    var converters: MutableList<MessageConverter> = ArrayList()

    var converterHelper: ConverterD = ConverterD()

    /**
     * The order of registration sets precedence: ConverterD is added last, so when it accepts, its
     * output replaces that of any earlier matching converter.
     */
    init {
        converters.add(ConverterB())
        converters.add(ConverterA())
        converters.add(ConverterE())
        converters.add(ConverterF())
        converters.add(ConverterC())
        converters.add(ConverterD())
    }

    /**
     * 依次匹配，最后一个能处理的转换器的结果生效
     */
    fun convertMessage(eMMessage: EmSyncMessage): QfMessage? {
        // Stays null when no converter accepts. Every accepting converter's convert is still
        // called, even when a later one overwrites its result.
        var result: QfMessage?= null
        converters.forEach {
            if (it.accepts(eMMessage)){
                result = it.convert(eMMessage)
            }
        }
        return result
    }

}
