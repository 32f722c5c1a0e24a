/*
 * Lays out photo tiles from a list the caller owns. The list is kept by reference, not copied, so
 * the screen edits it through getPhotos and must notify the adapter itself. Each tile is inflated
 * from the given layout, forced to a square a quarter of the screen wide, and bound through
 * ItemPhotosBinding. Bind shows or hides its icons from the photo's url, local path, video fields
 * and status.
 */
package com.pelmevex.app74590.activity.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.databinding.ItemPhotosBinding;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

/**
 * The photo row of the dating profile editor: the add tile (url "ADD") first, then each photo (a local
 * one while it uploads, a video with its play mark, one that failed review marked), tiles a quarter of
 * the screen wide; the first photo is the cover. Taps are handled by the screen.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoHolder> {
    private final int layoutRes;
    private final int tileSize;
    private final List<PhotoInfoEntity> photos;
    private final Handler handler;

    public PhotosAdapter(int layoutRes, int screenWidth, List<PhotoInfoEntity> photos, Handler handler) {
        this.layoutRes = layoutRes;
        // Integer division: a 1080 px wide screen gives 270 px tiles, and 1081 px gives 270 as
        // well.
        this.tileSize = screenWidth / 4;
        this.photos = photos;
        this.handler = handler;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // Inflating with the parent but not attaching gives the view layout params, which are then
        // overwritten so every tile is the same square.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = tileSize;
        params.height = tileSize;
        return new PhotoHolder(ItemPhotosBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        ItemPhotosBinding b = holder.binding;
        boolean add = "ADD".equals(photo.getUrl());
        b.deleteIcon.setVisibility(add ? View.GONE : View.VISIBLE);
        // Position 1 is the first photo after the add tile, so only it carries the cover label.
        b.coverLabel.setVisibility(position == 1 && !add ? View.VISIBLE : View.GONE);
        boolean video = photo.isLocalVideo() || !TextUtils.isEmpty(photo.getVideo_url());
        b.playIcon.setVisibility(video ? View.VISIBLE : View.GONE);
        b.noPassIcon.setVisibility(photo.getStatus() == 2 ? View.VISIBLE : View.GONE);
        // An empty server url together with a local path marks a photo not yet uploaded, which
        // shows the progress view.
        boolean uploading = !add && TextUtils.isEmpty(photo.getUrl()) && !TextUtils.isEmpty(photo.getLoaclUrl());
        b.holderProgress.setVisibility(uploading ? View.VISIBLE : View.GONE);
        if (add) {
            b.photoView.setImageResource(R.mipmap.icon_photo_add);
        } else {
            // The server url is preferred, and the local path is used while the url is empty. The
            // placeholder and the error image are both the grey colour.
            ImageLoader.load(b.photoView, TextUtils.isEmpty(photo.getUrl()) ? photo.getLoaclUrl() : photo.getUrl(),
                    ImageLoaderConfig.Companion.builder().placeholder(R.color.color_bbbbbb).error(R.color.color_bbbbbb).build());
        }
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        final ItemPhotosBinding binding;

        PhotoHolder(ItemPhotosBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
