package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Info-flow requests.
 */
public interface InfoFlowApi {

    /**
     * One page of the home info flow of a channel tab: the modules after cursor cursors (0: from the
     * top); block_ids names boards the user chose; extra holds the client's extra parameters.
     */
    @GET("home/infoflow")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeInfoFlow(@Query("channel_id") int channelId, @Query("tab_id") int tabId, @Query("page") int page,
                                                                 @Query("cursors") String cursors, @Query("block_ids") String blockIds, @Query("extra") String extra);

    /**
     * The modules of a content tab (tab_id): the first page's ext tells what the tab shows (target_id,
     * content_type, and the link and title of a web tab).
     */
    @GET("home/module-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getModuleData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page,
                                                               @Query("cursors") String cursors, @Query("select_name") String selectName, @Query("extra") String extra);
}
