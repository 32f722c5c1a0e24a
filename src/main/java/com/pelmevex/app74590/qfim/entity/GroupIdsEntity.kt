package com.pelmevex.app74590.qfim.entity

/** The current group ids of old IM (Easemob) group ids: old id -> id. */
class GroupIdsEntity {
    var group_ids: Map<String, String> = HashMap()
}
