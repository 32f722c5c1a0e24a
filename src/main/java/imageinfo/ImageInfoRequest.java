package imageinfo;

import com.pelmevex.app74590.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** A stored picture's facts (size in bytes, width, height, format): its address with "?imageInfo". */
public interface ImageInfoRequest {
    @GET
    Call<QiNiuImageInfo> url(@Url String url);
}
