package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The server's user endpoints (also imported as com.pelmevex.app74590.api.FollowApi). */
public interface FollowApi {
    /** The signed-in state of this session (login_status 1, else 0); token is the device's push token. */
    @GET("user/info")
    Observable<BaseEntity<UserInfoEntity>> getUserInfo(@Query("device_token") String token);

    /** type 1 follows the user, 0 stops following. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int type);

    /** The users the signed-in user follows, to mention one (@). */
    @GET("user/contacts")
    Call<BaseEntity<java.util.List<com.pelmevex.app74590.entity.chat.ContactsDetailEntity>>> getContacts();

    /** The user's real-name (face) authentication status. */
    @GET("user/face-auth")
    Call<BaseEntity<com.qianfanyun.base.entity.my.FaceAuthResultEntity>> setType(@Query("type") int type);

    /** A user's dating home: its header module (154) and the viewer's relation to the user. */
    @GET("meet/home")
    Call<BaseEntity<com.qianfanyun.base.entity.my.CompanyActivityEntity.DataEntity>> getDatingHome(@Query("uid") String uid);

    /** A user's home page (header modules, tabs, the viewer's relation to the user). */
    @GET("user/home")
    Call<BaseEntity<com.qianfanyun.base.entity.my.CompanyActivityEntity.DataEntity>> getUserHome(@Query("uid") String uid);

    /** The signed-in user uid removes fan_uid from their fans (type 2: a fan). */
    @FormUrlEncoded
    @POST("user/remove-fans")
    Call<BaseEntity<String>> removeFans(@Field("uid") String uid, @Field("type") int type, @Field("fan_uid") int fanUid);

    /** The dating profile of uid as the signed-in user may see it. */
    @GET("meet/user-info")
    Call<BaseEntity<com.qianfanyun.base.entity.my.MakeFriendsData>> getMakeFriendsInfo(@Query("uid") int uid);

    /** Saves the signed-in user's dating profile (info: EditInfoEntity as JSON). */
    @FormUrlEncoded
    @POST("meet/edit-info")
    Call<BaseEntity<com.qianfanyun.base.entity.my.PhotoBackEntity.DataEntity>> editInfo(@Field("info") String info, @Field("avatar_changed") int avatarChanged,
            @Field("declaration_changed") int declarationChanged, @Field("voice_changed") int voiceChanged);

    /** Makes the uploaded file the avatar of uid. */
    @FormUrlEncoded
    @POST("user/upload-avatar")
    Call<BaseEntity<com.qianfanyun.base.entity.my.ResultUploadAvatarEntity.AvatarEntity>> uploadAvatar(@Field("uid") String uid, @Field("key") String key);

    /** Saves the signed-in user's account details (gender 1 男, 2 女, 0 保密; birthday yyyy/MM/dd). */
    @FormUrlEncoded
    @POST("user/edit-info")
    Call<BaseEntity<String>> editUserInfo(@Field("username") String username, @Field("gender") int gender, @Field("birthday") String birthday);

    /** Uploads a file (its bytes in Base64); the answer has its key and address. */
    @FormUrlEncoded
    @POST("upload/file")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> uploadFile(@Field("name") String name, @Field("data") String base64);

    /** The signed-in user's remark name for uid (empty: none). */
    @FormUrlEncoded
    @POST("user/remark")
    Call<BaseEntity<String>> setRemark(@Field("uid") int uid, @Field("remark") String remark);

    /** The pictures of uid's album, newest first (each: id, url). */
    @GET("user/album")
    Call<BaseEntity<com.alibaba.fastjson.JSONArray>> getAlbum(@Query("uid") int uid);

    /** A page of uid's works (page from 1; cursor: where the last page ended). */
    @GET("user/articles")
    Call<BaseEntity<com.qianfanyun.base.entity.my.PayListEntity.DataEntity>> getPersonArticles(@Query("uid") String uid, @Query("page") int page, @Query("cursor") int cursor);
}
