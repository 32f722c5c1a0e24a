/*
 * Retrofit endpoint that sends group ids as repeated huanxin_group_ids[] query parameters and
 * returns a wrapped GroupIdsEntity.
 */
package com.pelmevex.app74590.qfim.sync

import retrofit2.http.GET
import retrofit2.http.Query
import com.pelmevex.app74590.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

interface GroupIdsApi {
    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(
        @Query("huanxin_group_ids[]") ids: Array<String>
    ): Call<BaseEntity<GroupIdsEntity>>
}
