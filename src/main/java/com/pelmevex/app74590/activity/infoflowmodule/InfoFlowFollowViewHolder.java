/*
 * Shows a follow module as a title over one row per recommended user, each row with a follow
 * button. bindView rebuilds the rows from an InfoFollowEntity on every bind. A tap sends a follow
 * request through FollowApi. When the server reports success, the user id goes to the given
 * OnFollowListener. When the request fails, a short toast is shown.
 */
package com.pelmevex.app74590.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;

import api.FollowApi;
import callback.HttpCallback;
import delegate.ModuleDelegateAdapter;
import listener.FollowHelper;
import network.ApiClient;
import retrofit2.Call;

/**
 * Row of the follow module: the module title and one line per recommended user with a follow
 * button; once the server has the follow, the user leaves the module.
 */
public class InfoFlowFollowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Module title, set on each bind.
     */
    private final TextView tvTitle;
    /**
     * Container for the user rows; bindView refills it on every bind.
     */
    private final LinearLayout llUsers;

    public InfoFlowFollowViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_follow_title);
        llUsers = itemView.findViewById(R.id.ll_follow_users);
    }

    /**
     * Only context, data and listener are read here. The listener must be non-null once a follow
     * succeeds, because onSuc calls it without a check.
     */
    public void bindView(Context context, InfoFollowEntity data, FragmentManager fragmentManager, InfoFlowFollowAdapter adapter,
                         ModuleDelegateAdapter delegateAdapter, RecyclerView.RecycledViewPool pool, final FollowHelper.OnFollowListener listener) {
        // Holders are recycled, so the rows of the previous module are cleared first; otherwise
        // each bind would append another set of rows.
        llUsers.removeAllViews();
        if (data == null) {
            return;
        }
        tvTitle.setText(data.getTitle());
        // A module without a user list still shows its title, just with no rows.
        if (data.getUsers() == null) {
            return;
        }
        for (final InfoFollowEntity.UserEntity user : data.getUsers()) {
            // The row is inflated against llUsers for its layout params but not attached; the
            // addView at the end of the loop attaches it.
            View row = LayoutInflater.from(context).inflate(R.layout.item_info_flow_follow_user, llUsers, false);
            ((TextView) row.findViewById(R.id.tv_follow_name)).setText(user.getUsername());
            row.findViewById(R.id.btn_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uid is sent as a string, with the second argument fixed at 1. Each tap
                    // sends a new request, because nothing here disables the button.
                    ApiClient.getInstance().create(FollowApi.class).followUser(String.valueOf(user.getUid()), 1)
                            .enqueue(new HttpCallback<BaseEntity<String>>() {
                                @Override
                                public void onSuc(BaseEntity<String> response) {
                                    // Only a success reply passes the uid on, so the listener's
                                    // side decides how the row leaves the module.
                                    listener.onUserRemoved(user.getUid());
                                }

                                // Replies with another return code are dropped without any
                                // message.
                                @Override
                                public void onOtherRet(BaseEntity<String> response, int ret) {
                                }

                                @Override
                                public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {
                                    Toast.makeText(itemView.getContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onAfter() {
                                }
                            });
                }
            });
            llUsers.addView(row);
        }
    }
}
