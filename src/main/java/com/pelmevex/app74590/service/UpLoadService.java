/*
 * Uploads files, picked according to the Intent's type, one by one on a new thread. onStartCommand
 * collects the paths, and for type 11 the block index of each path. upload reads each file, sends
 * it Base64-encoded through FollowApi, and adds the picture's size to the server's record. Every
 * result is posted to the main thread and turned into a bus event there. A final post stops the
 * service for that start.
 */
package com.pelmevex.app74590.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import api.FollowApi;
import avatar.UploadAvatarResultEvent;
import makefriends.PickResultEvent;
import network.ApiClient;
import retrofit2.Response;

/**
 * Uploads files to the server on a worker thread: type 5 the dating photos picked (PUBLISHPICORVIDEOLIST,
 * each answered by a PickResultEvent of type 12 with its key and address), type 7 the avatar picture at
 * MyApplication's sync avatar path (answered by an UploadAvatarResultEvent with from_type), type 11 the
 * pictures of a reply's blocks (MyApplication's forum blocks list; each answered by an EmojiSelectEvent
 * "qiniu_image_key" with its key, address and block, or "comment_image_fail").
 */
public class UpLoadService extends Service {
    public static final int TYPE_DATING_PHOTOS = 5;
    public static final int TYPE_AVATAR = 7;
    public static final int TYPE_COMMENT_IMAGES = 11;
    /**
     * Results go through this handler, so bus events and stopSelf run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null Intent carries nothing to upload, so no work is started.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        final int type = intent.getIntExtra("type", 0);
        final String fromType = intent.getStringExtra("from_type");
        // paths and blocks run in parallel; blocks is filled only for type 11.
        final List<String> paths = new ArrayList<>();
        final List<Integer> blocks = new ArrayList<>();
        if (type == TYPE_DATING_PHOTOS) {
            List<String> list = intent.getStringArrayListExtra("PUBLISHPICORVIDEOLIST");
            if (list != null) {
                paths.addAll(list);
            }
        } else if (type == TYPE_AVATAR && MyApplication.getSync_avatar_path() != null) {
            paths.add(MyApplication.getSync_avatar_path());
        } else if (type == TYPE_COMMENT_IMAGES) {
            for (int i = 0; i < MyApplication.getForumPTList().size(); i++) {
                for (com.pelmevex.app74590.entity.forum.ForumQiNiuKeyEntity image : MyApplication.getForumPTList().get(i).getImagePath()) {
                    // Entries whose url is "add" are skipped.
                    if (!"add".equals(image.getUrl())) {
                        paths.add(image.getUrl());
                        // If block 0 holds two pictures and block 1 holds one, paths is [p0, p1,
                        // p2] and blocks is [0, 0, 1].
                        blocks.add(i);
                    }
                }
            }
        }
        // Files upload one after another, so results are posted in path order.
        new Thread(() -> {
            for (int i = 0; i < paths.size(); i++) {
                final String path = paths.get(i);
                final int block = type == TYPE_COMMENT_IMAGES ? blocks.get(i) : 0;
                JSONObject file = upload(path);
                main.post(() -> {
                    if (type == TYPE_COMMENT_IMAGES) {
                        answerCommentImage(block, file);
                    } else {
                        answer(type, fromType, path, file);
                    }
                });
            }
            // Posted after every result, so it runs after them. stopSelf(startId) stops the
            // service only if no later start request has arrived.
            main.post(() -> stopSelf(startId));
        }).start();
        return START_NOT_STICKY;
    }

    /** The server's record of the uploaded file (key, url, width, height), or null. */
    static JSONObject upload(String path) {
        try {
            File file = new File(path.replace("file://", ""));
            byte[] bytes = Files.readAllBytes(file.toPath());
            Response<BaseEntity<JSONObject>> response = ApiClient.getInstance().create(FollowApi.class)
                    .uploadFile(file.getName(), Base64.encodeToString(bytes, Base64.NO_WRAP)).execute();
            BaseEntity<JSONObject> body = response.body();
            // A missing body, a non-zero ret or missing data returns null, as does any exception.
            if (body == null || body.getRet() != 0 || body.getData() == null) {
                return null;
            }
            JSONObject data = body.getData();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoding bounds only reads the dimensions. For a file that is not a picture they
            // come back as -1, and the clamp turns that into 0.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            data.put("width", Math.max(0, options.outWidth));
            data.put("height", Math.max(0, options.outHeight));
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    private void answerCommentImage(int block, JSONObject file) {
        // The failure event carries no block index.
        if (file == null) {
            MyApplication.getBus().post(new com.pelmevex.app74590.event.publish.EmojiSelectEvent("comment_image_fail"));
            return;
        }
        com.pelmevex.app74590.entity.forum.ForumQiNiuKeyEntity key = new com.pelmevex.app74590.entity.forum.ForumQiNiuKeyEntity();
        key.setKey(file.getString("key"));
        key.setUrl(file.getString("url"));
        key.setPosition(block);
        MyApplication.getBus().post(com.pelmevex.app74590.event.publish.EmojiSelectEvent.uploaded(key));
    }

    private void answer(int type, String fromType, String path, JSONObject file) {
        // An avatar upload is always answered, with a success flag and the key or null. A failed
        // dating photo posts nothing.
        if (type == TYPE_AVATAR) {
            MyApplication.getBus().post(new UploadAvatarResultEvent(file != null, file == null ? null : file.getString("key"), fromType));
        } else if (file != null) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setLoaclUrl(path);
            photo.setKey(file.getString("key"));
            photo.setUrl(file.getString("url"));
            photo.setWidth(file.getIntValue("width"));
            photo.setHeight(file.getIntValue("height"));
            PickResultEvent event = new PickResultEvent(12);
            event.setPhoto(photo);
            MyApplication.getBus().post(event);
        }
    }
}
