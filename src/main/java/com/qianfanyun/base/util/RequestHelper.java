package com.qianfanyun.base.util;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import api.FollowApi;
import callback.HttpCallback;
import network.ApiClient;

/** The dating editor's requests: saving the profile, setting an uploaded picture as the avatar. */
public class RequestHelper<T> {

    /** Saves the profile; the flags say whether its avatar, declaration or voice changed. */
    public void submitEditInfo(boolean avatarChanged, boolean declarationChanged, boolean voiceChanged, EditInfoEntity info,
                               HttpCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        ApiClient.getInstance().create(FollowApi.class)
                .editInfo(JSON.toJSONString(info), avatarChanged ? 1 : 0, declarationChanged ? 1 : 0, voiceChanged ? 1 : 0)
                .enqueue(callback);
    }

    /** Makes the uploaded file fileKey the avatar of uid. */
    public void uploadAvatar(String uid, String fileKey, HttpCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        ApiClient.getInstance().create(FollowApi.class).uploadAvatar(uid, fileKey).enqueue(callback);
    }
}
