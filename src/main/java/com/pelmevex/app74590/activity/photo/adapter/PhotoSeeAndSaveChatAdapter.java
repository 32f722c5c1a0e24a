/*
 * Shows a swipeable pager of chat photos, each of which can load its full-size original on demand
 * into a local cache file. Each page starts with the smaller `src` image and, when a different
 * `big_src` exists and is not cached yet, asks the server for the original's info to fill in the
 * "view original" control. Tapping that control downloads the original through `PicDownloader`,
 * shows progress in the label and swaps the image in when done. Progress is kept on the shared
 * `PhotoPreviewEntity` (`state`, `progress`), so a page that is rebuilt can show where its
 * download stands.
 */
package com.pelmevex.app74590.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app74590.entity.QiNiuImageInfo;
import com.pelmevex.app74590.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app74590.wedgit.dialog.ActionDialog;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.TaskDispatcher;

import cache.CacheConfig;

import listener.FileReadyListener;
import listener.TapListener;

import downloader.DownloadCallback;
import downloader.PicDownloader;

import imageinfo.ImageInfoRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiClient;

import phototap.OutsidePhotoTapListener;

import stats.CacheKeys;

import format.FormatUtil;

import java.io.File;
import java.util.List;

/**
 * Pager adapter whose page object is the inflated item view itself, which `destroyItem` and
 * `isViewFromObject` both rely on.
 */
public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * Receives message 1203 whenever the photo or the area around it is tapped.
     */
    public PhotoSeeAndSaveChatActivity.PhotoHandler handler;
    public List<PhotoPreviewEntity> photos;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> photos, PhotoSeeAndSaveChatActivity.PhotoHandler handler) {
        this.activity = activity;
        this.photos = photos;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
    }

    // Local cache file of the original image; gifs keep their extension
    public String getCachePath(String url) {
        // The check matches ".gif" anywhere in the URL, so "a.gif?w=1" is cached as key + ".gif"
        // and every other URL gets ".png"; the same URL always maps to the same file, and that
        // file is what the download writes and the cache check reads.
        if (url.contains(".gif") || url.contains(".GIF")) {
            return CacheConfig.cacheDir + CacheKeys.toCacheKey(url) + ".gif";
        } else {
            return CacheConfig.cacheDir + CacheKeys.toCacheKey(url) + ".png";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by `instantiateItem`, so removing it tears the page
        // down.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because `instantiateItem` returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoPreviewEntity photo = photos.get(position);
        View view = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        PhotoImageView imageView = (PhotoImageView) view.findViewById(R.id.image);
        RelativeLayout rl_orignal = (RelativeLayout) view.findViewById(R.id.rl_orignal);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        // The long-press action is registered only once the image file is ready, so a long press
        // before then does nothing from here.
        imageView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, String sourceUrl) {
                EventLogUtils.log("onFileReady");
                imageView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onLongClick() {
                        new ActionDialog(AppUtils.getContext()).setPicUrl(photo.getDownLoadPic());
                    }
                });

            }
        });
        // With no separate original (empty `big_src`, or the same URL as `src`), there is nothing
        // extra to fetch, so the original control stays hidden.
        if (StringUtil.isEmpty(photo.big_src) || photo.big_src.equals(photo.src)) {
            rl_orignal.setVisibility(View.GONE);
            imageView.setImagePath(photo.src);
        } else {
            String cachePath = getCachePath(photo.big_src);
            File cache = new File(cachePath);
            // An original downloaded earlier is shown straight from the cache and the control is
            // hidden without any network call.
            if (cache.exists()) {
                imageView.setImagePath(cachePath);
                rl_orignal.setVisibility(View.GONE);
            } else {
                // Show the smaller image right away while the original's info is requested.
                imageView.setImagePath(photo.src);
                String imageInfoUrl;
                if (photo.big_src.contains("?")) {
                    imageInfoUrl = photo.big_src + "|imageInfo";
                } else {
                    imageInfoUrl = photo.big_src + "?imageInfo";
                }
                ApiClient.getInstance().create(ImageInfoRequest.class).url(imageInfoUrl).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // On HTTP 200 the label follows the photo's download state: 0 shows the
                        // plain label with the formatted size, 1 shows the last saved percent, and
                        // any other value shows the done text.
                        if (response.code() == 200) {
                            rl_orignal.setVisibility(View.VISIBLE);
                            QiNiuImageInfo qiNiuImageInfo = response.body();
                            if (photo.state == 0) {
                                tv_state.setText("查看原图" + "(" + FormatUtil.formatSize(qiNiuImageInfo.size) + ")");
                            } else if (photo.state == 1) {
                                tv_state.setText(photo.progress);
                            } else {
                                tv_state.setText("已完成");
                            }
                        } else {
                            // A non-200 reply or a failed request still shows the control, with
                            // the plain label and no size.
                            rl_orignal.setVisibility(View.VISIBLE);
                            tv_state.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        rl_orignal.setVisibility(View.VISIBLE);
                        tv_state.setText("查看原图");
                    }
                });
            }
        }

        rl_orignal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 starts a download; clicks while one is running (1) or after it
                // finished (2) are ignored, so one photo never starts two downloads.
                if (photo.state == 0) {
                    photo.state = 1;
                    tv_state.setText("0%");
                    String cachePath = getCachePath(photo.big_src);
                    PicDownloader.instance
                            .download(photo.big_src, cachePath, new DownloadCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(@NonNull String filePath) {
                                    // Work is posted through `TaskDispatcher` and skipped if the
                                    // activity has been destroyed, so the image view of a closed
                                    // screen is not touched.
                                    TaskDispatcher.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (getActivity(PhotoSeeAndSaveChatAdapter.this).isDestroyed()) {
                                                return;
                                            }
                                            // State 2 means the original is in the cache, so
                                            // rebuilding this page later takes the cached-file
                                            // branch.
                                            photo.state = 2;
                                            imageView.setImagePath(filePath, false);
                                        }
                                    });

                                }

                                @Override
                                public void onFailure(@NonNull String msg) {
                                    EventLogUtils.logError("PicDownloader............." + msg);
                                    TaskDispatcher.getInstance().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Going back to state 0 lets the user tap again to
                                            // retry.
                                            photo.state = 0;
                                            tv_state.setText("查看原图");
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(int progress) {
                                    // At 100 the state is set to done and the control is hidden
                                    // after 1000 ms; below 100 the percent text is saved on the
                                    // entity so a rebuilt page can show it in its state-1 label.
                                    if (progress == 100) {
                                        photo.state = 2;
                                        tv_state.setText("已完成");
                                        TaskDispatcher.getInstance().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                rl_orignal.setVisibility(View.GONE);
                                            }
                                        }, 1000L);
                                    } else {
                                        photo.progress = progress + "%";
                                        tv_state.setText(progress + "%");
                                    }
                                }
                            });
                }
            }
        });
        imageView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                // Tapping the photo and tapping outside it send the same message.
                handler.sendEmptyMessage(1203);
            }
        });
        imageView.setOutsidePhotoTapListener(new OutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                handler.sendEmptyMessage(1203);
            }
        });
        // The page fills the pager and the same view is returned as the page key.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    /**
     * Static accessors that let code holding only the adapter reach its activity and handler.
     */
    public static Activity getActivity(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.activity;
    }

    public static PhotoSeeAndSaveChatActivity.PhotoHandler getHandler(PhotoSeeAndSaveChatAdapter adapter) {
        return adapter.handler;
    }
}
