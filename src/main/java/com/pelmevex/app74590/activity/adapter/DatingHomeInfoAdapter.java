/*
 * Shows one row in a vlayout page stating how the viewer and the profile's user relate, worked out
 * from the flags of the ext entity given at construction. The module reports a single item in a
 * linear layout helper and inflates item_dating_home_info for it. On bind it picks one string
 * resource from the flags and sets it on tv_dating_relation.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.home.DatingHomeHeaderEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity.ExtItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/** The dating home's last part: the viewer's relation to the user (following, followed by, blacklisted). */
public class DatingHomeInfoAdapter extends QfModuleAdapter<ExtItemEntity, RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The only source of the relation flags; getEntity hands this same object back.
     */
    private final ExtItemEntity ext;
    private final DatingHomeHeaderEntity header;

    public DatingHomeInfoAdapter(Context context, ExtItemEntity ext, DatingHomeHeaderEntity header, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.ext = ext;
        this.header = header;
    }

    @Override
    public ExtItemEntity getEntity() {
        return ext;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1049;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_home_info, parent, false)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
        // The checks run in a fixed order, so a blacklist flag on either side wins over any follow
        // flags. After that, both follow flags give mutual, one alone gives following or followed
        // by, and none gives the default. Example: is_follow 1, is_be_followed 1 and both
        // blacklist flags 0 give dating_home_mutual; setting in_her_blacklist to 1 turns it into
        // dating_home_blacklisted.
        int text = ext.getIn_blacklist() == 1 || ext.getIn_her_blacklist() == 1 ? R.string.dating_home_blacklisted
                : ext.getIs_follow() == 1 && ext.getIs_be_followed() == 1 ? R.string.dating_home_mutual
                : ext.getIs_follow() == 1 ? R.string.dating_home_following
                : ext.getIs_be_followed() == 1 ? R.string.dating_home_followed_by : R.string.dating_home_none;
        ((TextView) holder.itemView.findViewById(R.id.tv_dating_relation)).setText(text);
    }
}
