package com.pelmevex.app74590.qfim.sync

import bm.f_2
import bm.t_2
import com.pelmevex.app74590.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

interface GroupIdsApi {
    /**
     * Each id is sent under the key huanxin_group_ids[].
     */
    @f_2("chatgroup/im-group-ids")
    fun fetchGroupIds(
        @t_2("huanxin_group_ids[]") ids: Array<String>
    ): Call<BaseEntity<GroupIdsEntity>>
}
