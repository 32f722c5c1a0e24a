package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Forum requests.
 */
public interface ForumApi {

    /**
     * One page of a forum board: on page 1 the head modules, tabs, types, sorts and share info
     * (ext), then the threads of tab tabid (0: the board's default tab) as feed modules, filtered by
     * typeid (0: all) and ordered by sortid; cursors is the cursor of the previous page.
     */
    @GET("forum/plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlate(@Query("page") int page, @Query("typeid") int typeId, @Query("fid") String fid,
                                                                @Query("tabid") int tabId, @Query("sortid") int sortId, @Query("cursors") String cursors);
}
