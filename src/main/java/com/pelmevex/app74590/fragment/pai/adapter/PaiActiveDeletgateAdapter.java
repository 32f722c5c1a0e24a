/*
 * Turns info-flow modules into list sections. Each module of the active-user type becomes one
 * single-row adapter, and modules of other types add nothing here. Each user's adapter keeps the
 * user it was made for, so a removal by uid can find and drop it. Context and module lookups come
 * from the delegate base class.
 */
package com.pelmevex.app74590.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.entity.pai.Pai24hActiveEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

import delegate.ModuleDelegateAdapter;

/**
 * The active users' list as modules: each module of type {@link #MODULE_ACTIVE_USER} is one user
 * (name, item count); a tap opens the user's home.
 */
public class PaiActiveDeletgateAdapter extends ModuleDelegateAdapter {

    public static final int MODULE_ACTIVE_USER = 1;

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {
        // A module of another type falls through without adding anything to the list.
        if (entity.getType() == MODULE_ACTIVE_USER) {
            // The module's data is converted to a user entity; when the conversion gives null, the
            // module is skipped rather than shown empty.
            Pai24hActiveEntity.DataEntity user = getInfoFlowEntity(entity.getData(), Pai24hActiveEntity.DataEntity.class);
            if (user != null) {
                list.add(new UserAdapter(mContext, user));
            }
        }
    }

    @Override
    public void deleteUserWithId(int uid) {
        // Every user adapter whose uid matches is removed, so duplicate entries for one user all
        // go.
        for (QfModuleAdapter adapter : findAdaptersByType(UserAdapter.class)) {
            if (((UserAdapter) adapter).user.uid == uid) {
                removeQfAdapter(adapter);
            }
        }
    }

    /** One active user's row. */
    static class UserAdapter extends QfModuleAdapter<Pai24hActiveEntity.DataEntity, RecyclerView.ViewHolder> {
        private final Context context;
        final Pai24hActiveEntity.DataEntity user;

        /**
         * The user is fixed at construction, and the binding, the click, and removal by uid all
         * read this same object.
         */
        UserAdapter(Context context, Pai24hActiveEntity.DataEntity user) {
            this.context = context;
            this.user = user;
        }

        @Override
        public Pai24hActiveEntity.DataEntity getModuleData() {
            return user;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // Each user is exactly one row, laid out by a plain linear helper.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 1201;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_active, parent, false)) {
            };
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(user.username);
            ((TextView) holder.itemView.findViewById(R.id.tv_num)).setText(context.getString(R.string.pai_active_num, user.num));
            // The tap passes the uid as a string extra, the same way the plain active list does.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + user.uid);
                context.startActivity(intent);
            });
        }
    }
}
