/*
 * Shows liker avatars using the same photo cell layout as HorizontalPhotoAdapter, with that
 * layout's mask always hidden. The list is not copied and may be null, which counts as empty. Each
 * avatar loads with the default avatar image as both placeholder and error image.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

/** The avatars of the users who liked a dating profile. */
public class LikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<MakeFriendsData.Liker> likers;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.context = context;
        this.likers = likers;
    }

    @Override
    public int getItemCount() {
        return likers == null ? 0 : likers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the photo cell layout, which is why the mask view in it must be hidden when
        // binding.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_horizontal_photo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageLoader.load((ImageView) holder.itemView.findViewById(R.id.iv_photo), likers.get(position).getAvatar(),
                ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        // Avatars are never masked, so the mask view is hidden on every bind.
        holder.itemView.findViewById(R.id.v_photo_mask).setVisibility(android.view.View.GONE);
    }
}
