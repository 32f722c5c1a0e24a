package com.pelmevex.app74590.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.base.PlainScreenActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import callback.MapAddressCallback;

/**
 * ChooseMusicActivity in its plainest working form: it opens and shows its title and extras (picks the background music of a post); the caller's
 * callback is kept for what it would hand back.
 */
public class ChooseMusicActivity extends PlainScreenActivity {
    public static final Companion Instance = new Companion();

    /** The music picked: its file's address. */
    public static class MusicEntity {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }

    public static MapAddressCallback<MusicEntity> callback;

    public static class Companion {
        public void navToActivity(Context context, boolean hasMusic, PublishForumPageData.Music music, String position, MapAddressCallback<MusicEntity> musicCallback) {
            callback = musicCallback;
            Intent intent = new Intent(context, ChooseMusicActivity.class);
            intent.putExtra("has_music", hasMusic);
            intent.putExtra("url", music.url);
            intent.putExtra("position", position);
            context.startActivity(intent);
        }
    }
}
