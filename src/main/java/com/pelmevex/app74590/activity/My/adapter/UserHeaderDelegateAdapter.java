/*
 * Shows one profile header row, parsed from the first top module of a page's data. Its name,
 * avatar and follow state come from the entity's user and can later be overridden by setters.
 * bindHeader adds HeaderAdapter only when an entity exists, so null data or an empty top leaves no
 * row. Every setter stores its value and calls notifyDataSetChanged, and the row is redrawn from
 * these fields. The follow button defers to PersonHomeActivity when that is the context, picking
 * unfollow or follow from followState.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

/**
 * The header of a user's home page: the first module of the page's top list is the person header
 * (avatar, name, remark, signature, fans and follows, the follow button on someone else's page).
 */
public class UserHeaderDelegateAdapter extends BaseQfDelegateAdapter {
    private final ScrollableLayout scrollableLayout;
    /**
     * When true, the follow button is hidden even on another user's page.
     */
    private final boolean anonymous;
    private final HeaderAdapter headerAdapter = new HeaderAdapter();
    /**
     * Values are kept by key; getMenuValue returns null for a key never set.
     */
    private final Map<String, String> menu = new HashMap<>();
    private PersonHeadItemEntity header;
    private String userName;
    /**
     * Set only through the setters; bindHeader never touches it, so a remark survives a rebind.
     */
    private String remarkName;
    private String avatar;
    /**
     * -1 until a header with a user is bound; any value other than 1 shows the follow text.
     */
    private int followState = -1;

    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, ScrollableLayout scrollableLayout, boolean anonymous) {
        super(context, viewPool, layoutManager);
        this.scrollableLayout = scrollableLayout;
        this.anonymous = anonymous;
    }

    /** The header of a profile that hides who it is (anonymous: the name its link gives, no follow button). */
    public UserHeaderDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, boolean anonymous) {
        this(context, viewPool, layoutManager, null, anonymous);
    }

    /** Shows the page's header (its first top module). */
    public void setData(CompanyActivityEntity.DataEntity data) {
        bindEntity(data);
    }

    public void bindEntity(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> top = data == null ? null : data.getTop();
        // Only the first top module is used. Null data, a null top or an empty top all lead to
        // bindHeader(null), which drops the header row.
        bindHeader(top == null || top.isEmpty() ? null : getInfoFlowEntity(top.get(0).getData(), PersonHeadItemEntity.class));
    }

    private void bindHeader(PersonHeadItemEntity entity) {
        header = entity;
        // The fields are overwritten only when the entity has a user, so a header without one
        // keeps the earlier name, avatar and follow state.
        if (entity != null && entity.getUser() != null) {
            userName = entity.getUser().getUsername();
            avatar = entity.getUser().getAvatar();
            followState = entity.getUser().getIs_followed();
        }
        // Cleared before adding, so the list holds at most one header adapter.
        getAdapters().clear();
        if (entity != null) {
            getAdapters().add(headerAdapter);
        }
        setQfAdapters(getAdapters());
        refresh();
    }

    /** A header changed elsewhere (its entity or its JSON). */
    public void refreshHeader(Object data) {
        if (data != null) {
            // A String is parsed as JSON first; any other object goes to getInfoFlowEntity as it
            // is. A null argument leaves the current header untouched.
            bindHeader(getInfoFlowEntity(data instanceof String ? JSON.parse((String) data) : data, PersonHeadItemEntity.class));
        }
    }

    public void refreshHeader() {
        refresh();
    }

    /**
     * refreshHeader(), reload and the setters all end here: a full redraw from the current fields.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void reload() {
        refresh();
    }

    public void updateFollowState(int followState) {
        this.followState = followState;
        // Also written into the bound entity, so the entity and the field agree for anything that
        // reads header.
        if (header != null && header.getUser() != null) {
            header.getUser().setIs_followed(followState);
        }
        refresh();
    }

    public void updateUserName(String name) {
        setUserName(name);
    }

    public void setUserName(String name) {
        this.userName = name;
        refresh();
    }

    public void updateRemarkName(String remarkName) {
        setRemarkName(remarkName);
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        refresh();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        refresh();
    }

    /** An entry of the profile's menu got a new value (key: the entry). */
    public void updateMenu(String key, String value) {
        menu.put(key, value);
        refresh();
    }

    public String getMenuValue(String key) {
        return menu.get(key);
    }

    public ScrollableLayout getScrollableLayout() {
        return scrollableLayout;
    }

    private class HeaderAdapter extends QfModuleAdapter<PersonHeadItemEntity, RecyclerView.ViewHolder> {
        @Override
        public PersonHeadItemEntity getModuleData() {
            return header;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public int getItemCount() {
            // Zero rows while header is null, which keeps onQfBindViewHolder from reading a null
            // header.
            return header == null ? 0 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 1201;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person_header, parent, false)) {
            };
        }

        @Override
        public void onQfBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, int realPosition) {
            View v = holder.itemView;
            // user can be null; the signature then shows empty and the page counts as the viewer's
            // own.
            PersonHeadItemEntity.User user = header.getUser();
            ((TextView) v.findViewById(R.id.tv_person_name)).setText(TextUtils.isEmpty(userName) ? "" : userName);
            TextView remark = v.findViewById(R.id.tv_person_remark);
            remark.setVisibility(TextUtils.isEmpty(remarkName) ? View.GONE : View.VISIBLE);
            remark.setText(remarkName);
            ((TextView) v.findViewById(R.id.tv_person_signature)).setText(user == null ? "" : user.getSignature());
            ((TextView) v.findViewById(R.id.tv_person_fans)).setText(mContext.getString(R.string.person_fans_count, header.getFans() == null ? "0" : header.getFans()));
            ((TextView) v.findViewById(R.id.tv_person_follows)).setText(mContext.getString(R.string.person_follows_count, header.getFollows() == null ? "0" : header.getFollows()));
            ImageLoader.load((ImageView) v.findViewById(R.id.iv_person_avatar), avatar,
                    ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            TextView follow = v.findViewById(R.id.btn_person_follow);
            // The page counts as the viewer's own when there is no user or the uid equals the
            // session's uid. The button is hidden then, and on anonymous headers.
            boolean own = user == null || user.getUid() == id.UserSession.getInstance().getUid();
            follow.setVisibility(own || anonymous ? View.GONE : View.VISIBLE);
            // 1 means already followed, so the button offers unfollow.
            follow.setText(followState == 1 ? R.string.person_unfollow : R.string.person_follow);
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside PersonHomeActivity the click does nothing.
                    if (mContext instanceof PersonHomeActivity) {
                        PersonHomeActivity activity = (PersonHomeActivity) mContext;
                        // Reads followState at click time: when followed it calls followAction(0),
                        // otherwise onFollowClick.
                        if (followState == 1) {
                            activity.followAction(0);
                        } else {
                            activity.onFollowClick();
                        }
                    }
                }
            });
        }
    }
}
