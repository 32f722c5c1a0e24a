/*
 * Keeps its own copy of the picture paths and shows each as a square, center-cropped ImageView
 * loaded from the path parsed as a Uri.
 */
package com.pelmevex.app74590.activity.Forum.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The pictures picked for a reply of the legacy thread page, one tile each. */
public class PostAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * A private copy, so later changes to the caller's list do not show until setImages is called
     * again; setImages(null) empties it.
     */
    private final List<String> images = new ArrayList<>();

    public PostAlbumAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<String> paths) {
        images.clear();
        if (paths != null) {
            images.addAll(paths);
        }
        notifyDataSetChanged();
    }

    public void clearImages() {
        images.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView tile = new ImageView(context);
        // 80 dp in pixels: at density 2.0 this gives 160 px, with any fraction dropped by the
        // cast.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        tile.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    /**
     * The picture is set with setImageURI on every bind, without any caching.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(Uri.parse(images.get(position)));
    }
}
