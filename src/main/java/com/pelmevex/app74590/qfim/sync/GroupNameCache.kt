/*
 * Holds a process-wide map from group ids to names. A lookup returns an empty string for unknown
 * ids or before the map is assigned.
 */
package com.pelmevex.app74590.qfim.sync

//环信群组id映射缓存
object GroupNameCache {

    var groupNames:Map<String, String>? = null
        set(value) {
            field = value
        }

    fun getGroupName(emGroupId: String): String{
        var result = ""
        if (null != groupNames) {
            if (groupNames!!.containsKey(emGroupId)) {
                result = groupNames!![emGroupId]!!
            }
        }
        return result
    }

}
