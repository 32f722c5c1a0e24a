/*
 * Shows a horizontal strip of square thumbnails for the chosen images in a `RecyclerView`. One
 * position is marked as selected with a border, and entries whose `isChoose()` is false get an
 * overlay drawn on top. `setSelectedPosition` and `setPhotos` redraw the whole list, and thumbnail
 * clicks report their position to an optional listener.
 */
package com.pelmevex.app74590.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.photo.SelectImageEntity;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import display.DisplayConfig;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {

    public List<SelectImageEntity> photos;
    public Context context;
    /**
     * Starts at 0, so the first thumbnail has the border until `setSelectedPosition` changes it.
     */
    public int selectedPosition;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> photos) {
        this.context = context;
        // A null list becomes an empty one, so counting and binding never dereference null.
        if (null != photos) {
            this.photos = photos;
        } else {
            this.photos = new ArrayList<>();
        }
    }

    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        SelectImageEntity s = photos.get(position);
        String path = s.getPath();
        // Exactly one position shows the border; every other bound item hides it, which also
        // clears a border left on a recycled holder.
        if (selectedPosition == position) {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.GONE);
        }
        // Unchosen images get the overlay shape, and chosen ones hide it, so recycled holders
        // never keep a stale overlay.
        if (!photos.get(position).isChoose()) {
            PhotoViewHolder.getTopView(holder).setVisibility(View.VISIBLE);
            PhotoViewHolder.getTopView(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            PhotoViewHolder.getTopView(holder).setVisibility(View.GONE);
        }
        // Loads the thumbnail at 200x200 and uses the same fallback image both while loading and
        // on error.
        ImageLoader.instance.displayImage(
                PhotoViewHolder.getImage(holder),
                photos.get(position).getPath(),
                ImageLoaderConfig.defaults.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).size(200, 200).build()
        );
        PhotoViewHolder.getImage(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time; the full redraws after any
                    // change rebind it with the current value.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, viewGroup, false));
    }

    public void setPhotos(List<SelectImageEntity> photos) {
        // A null list is ignored and the current list and display are kept.
        if (null != photos) {
            this.photos = photos;
            this.notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int i) {
        // Redraws every item so the old border is cleared and the new one drawn.
        this.selectedPosition = i;
        this.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(PreviewPhoto_RecyclerView_Adapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View topView;
        public View borderView;

        public PhotoViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.simpleDraweeView);
            topView = v.findViewById(R.id.view_top);
            borderView = v.findViewById(R.id.view_biankuang);
            // The image, overlay and border share one layout params object, so all three get the
            // same square size.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) image.getLayoutParams();
            // The side is 14.4% of the screen width, cast down to a whole number: a screen 1080 px
            // wide gives 1080 * 0.144 = 155.52, so each side is 155 px.
            layoutParams.width = layoutParams.height = (int) (DisplayConfig.screenWidth * 0.144);
            image.setLayoutParams(layoutParams);
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);
        }

        public static ImageView getImage(PhotoViewHolder holder) {
            return holder.image;
        }

        public static View getBorderView(PhotoViewHolder holder) {
            return holder.borderView;
        }

        public static View getTopView(PhotoViewHolder holder) {
            return holder.topView;
        }
    }

    public static PreviewPhoto_RecyclerView_Adapter.OnItemClickListener getListener(PreviewPhoto_RecyclerView_Adapter previewPhoto_recyclerView_adapter) {
        return previewPhoto_recyclerView_adapter.listener;
    }
}
