/*
 * Binds a horizontal row of photos from a list it does not copy. For each photo it decides whether
 * to show the image or cover it with a mask view. The first photo and any photo with maskStatus 3
 * are loaded, with a placeholder colour while loading or on error. Other photos get no URL and a
 * visible mask. Any tap on a tile passes its position to the optional listener.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

/**
 * A row of a dating profile's photos. The first photo always shows; the others show only when the
 * viewer may see them in full (maskStatus 3), else a masked tile. A tap tells the listener.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PhotoInfoEntity> photos;
    /**
     * Optional; with no listener set, taps are ignored.
     */
    private OnPhotoClickListener onPhotoClickListener;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.onPhotoClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null photo list counts as empty.
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PhotoInfoEntity photo = photos.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_photo);
        View mask = holder.itemView.findViewById(R.id.v_photo_mask);
        // Position 0 always shows; for example the photo at position 2 with maskStatus 1 gets the
        // mask and no URL.
        boolean shown = position == 0 || photo.getMaskStatus() == 3;
        // Visibility is set in both directions because views are reused: a tile that was masked
        // before can show the next photo.
        mask.setVisibility(shown ? View.GONE : View.VISIBLE);
        ImageLoader.load(image, shown ? photo.getUrl() : null,
                ImageLoaderConfig.Companion.builder().placeholder(R.color.color_bbbbbb).error(R.color.color_bbbbbb).build());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhotoClickListener != null) {
                    // Passes the position bound here, not a value re-read at tap time.
                    onPhotoClickListener.onPhotoClick(position);
                }
            }
        });
    }
}
