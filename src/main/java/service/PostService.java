package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PostData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/** The server's thread page. */
public interface PostService {
    /**
     * One page of a thread as HTML with what the screen shows beside it. page counts from 1; order 1 shows
     * the newest replies first; position/page_size pick a window of replies; is_full 1 asks for the whole
     * thread; fid the board the thread was opened from ("0" any); like_state the like the viewer had set.
     */
    @GET("forum/thread-detail")
    Call<BaseEntity<PostData>> getPostDetail(@HeaderMap Map<String, String> headers, @Query("tid") String tid, @Query("page") int page,
                                             @Query("order") int order, @Query("position") int position, @Query("page_size") int pageSize,
                                             @Query("is_full") int isFull, @Query("fid") String fid, @Query("like_state") int likeState);
}
