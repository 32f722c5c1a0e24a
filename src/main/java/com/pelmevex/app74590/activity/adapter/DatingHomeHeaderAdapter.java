/*
 * A one-row module adapter for the dating home's header. It keeps the entity given at construction
 * and binds it into item_dating_home_header each time the row is bound. The layout is a plain
 * linear helper, and every position reports the same view type.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

/** The dating home's header: the user's name, VIP and online marks, and their age, height and job. */
public class DatingHomeHeaderAdapter extends QfModuleAdapter<DatingHomeHeaderEntity, RecyclerView.ViewHolder> {
    private final Context context;
    private final DatingHomeHeaderEntity entity;
    private final ExtItemEntity ext;

    public DatingHomeHeaderAdapter(Context context, DatingHomeHeaderEntity entity, ExtItemEntity ext, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.ext = ext;
    }

    @Override
    public DatingHomeHeaderEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The header is always a single row, whatever the entity holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same fixed type for the only position, so the header's holders are created and
        // reused under one type.
        return 1048;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dating_home_header, parent, false)) {
        };
    }

    @Override
    public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_dating_name)).setText(entity.getUsername());
        // Only a value of exactly 1 shows a mark; any other value hides it, and the online flag
        // below works the same way.
        view.findViewById(R.id.tv_dating_vip).setVisibility(entity.is_vip() == 1 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_dating_online).setVisibility(entity.is_online() == 1 ? View.VISIBLE : View.GONE);
        StringBuilder basic = new StringBuilder();
        // Empty or null parts are skipped, and a separator comes before every part except the
        // first one kept: age "25", an empty height and job "教师" give "25 | 教师". When all three
        // parts are empty, the text is blank.
        for (String part : new String[]{entity.getAge(), entity.getHeight(), entity.getJob()}) {
            if (!TextUtils.isEmpty(part)) {
                // The check on basic's length decides the separator, so no leading " | " appears
                // when the first parts are skipped.
                basic.append(basic.length() > 0 ? " | " : "").append(part);
            }
        }
        ((TextView) view.findViewById(R.id.tv_dating_basic)).setText(basic);
    }
}
