/*
 * Lists group entries followed by one trailing footer row that shows the load state of the list.
 * The owner fills the list with setData (replace) or addData (append) and drives the footer
 * through setFooterState, which redraws only the last row. Each item row tints the join icon by
 * whether the group is full, hands join taps to JoinClickListener, and opens
 * JoinGroupConfirmActivity with the group's gid on a row tap. JoinClickListener and
 * JoinResultCallback reach this adapter's context, icon and colour through the static getters. The
 * retry tap in the failed footer posts a message to the Handler passed in by the owner.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.JoinGroupConfirmActivity;
import com.pelmevex.app74590.entity.chat.GroupsEntity;
import com.qianfanyun.base.util.DrawableTintUtils;
import com.qianfanyun.base.util.ImageLoadUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.EventLogUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "GroupsAdapter";
    /**
     * Tint colours for the join icon: enabledColor when the group can be joined, disabledColor
     * when it is full or a join was refused; both are parsed once in the constructor.
     */
    public int enabledColor;
    public int disabledColor;
    public List<GroupsEntity.GroupsList.GroupsData> dataList;
    public LayoutInflater inflater;
    public Context context;
    public Handler handler;
    public Custom2btnDialog dialog;
    public Drawable joinIcon;
    /**
     * Starts at 1103, so the footer shows the progress bar until setFooterState is called;
     * updateFooter handles the values 1103 to 1107, and any other value leaves the footer views as
     * they were.
     */
    public int footerState = 1103;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_FOOTER = 1203;
    public static final int VIEW_TYPE_ITEM = 1204;

    public GroupsAdapter(Context context, Handler handler) {
        this.enabledColor = Color.parseColor("#15BFFF");
        this.disabledColor = Color.parseColor("#FFDCD7D7");
        this.context = context;
        this.handler = handler;
        dataList = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        this.joinIcon = ContextCompat.getDrawable(context, R.mipmap.icon_join_group);
    }

    /**
     * Static accessors that JoinClickListener and JoinResultCallback use to reach this adapter's
     * colour, icon and context from outside the instance.
     */
    public static int getDisabledColor(GroupsAdapter adapter) {
        return adapter.disabledColor;
    }

    public static Drawable getJoinIcon(GroupsAdapter adapter) {
        return adapter.joinIcon;
    }

    public static Context getContext(GroupsAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 groups getItemCount is 4, so positions 0
        // to 2 are items and position 3 is the footer; with an empty list, position 0 is the
        // footer and the only row.
        if (position < getItemCount() - 1)
            return VIEW_TYPE_ITEM;

        return VIEW_TYPE_FOOTER;
    }

    /**
     * Replaces the whole list; a null list is ignored and the previous groups stay on screen.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int status) {
        footerState = status;
        // Only the footer row is rebound: with 10 groups this refreshes position 10, which runs
        // updateFooter with the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Appends a further page after the existing groups; null is ignored.
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> list) {
        if (list == null) return;

        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        if (this.dataList != null) {
            this.dataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;//线数据的size +多出来的底部进度条布局的一条数据
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                return new MyViewHolder(
                        inflater.inflate(R.layout.item_row_group, parent, false));
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(
                        inflater.inflate(R.layout.item_footer, parent, false));
            default:
                EventLogUtils.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            final MyViewHolder myHolder = (MyViewHolder) holder;
            // Indexing by position is safe here because only positions below dataList.size() get
            // the item view type.
            final GroupsEntity.GroupsList.GroupsData data = dataList.get(position);
            myHolder.nameText.setText(data.getName());
            myHolder.descText.setText(data.getDesc());
            // Both branches set visibility, drawable and enabled state, because a recycled holder
            // may still show the values of a group bound earlier.
            if (data.getIs_max() == 1) {
                myHolder.fillText.setVisibility(View.VISIBLE);
                myHolder.joinButton.setImageDrawable(DrawableTintUtils.tintDrawable(joinIcon, disabledColor));
                myHolder.joinButton.setEnabled(false);
            } else {
                myHolder.fillText.setVisibility(View.GONE);
                myHolder.joinButton.setImageDrawable(DrawableTintUtils.tintDrawable(joinIcon, enabledColor));
                myHolder.joinButton.setEnabled(true);
            }

            // A new listener is attached on every bind so it carries this row's data and holder;
            // it handles the login check and the join request.
            myHolder.joinButton.setOnClickListener( new JoinClickListener(this, data, myHolder) );
            // A tap elsewhere on the row opens the confirm screen with the group's gid, whether or
            // not the group is full.
            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                    intent.putExtra("gid", data.getGid());
                    context.startActivity(intent);
                }
            });

            ImageLoadUtils.INSTANCE.loadImage(myHolder.avatar, Uri.parse(data.getCover()));
        } else if (holder instanceof FooterViewHolder)
            updateFooter(holder);


    }

    /**
     * Every case sets all four footer views explicitly, since the same footer holder is reused
     * across state changes.
     */
    private void updateFooter(RecyclerView.ViewHolder holder) {

        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        footerViewHolder.footerLayout.setBackgroundColor(Color.WHITE);
        switch (footerState) {
            case 1103:
                //正在加载数据
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                //加载数据完毕
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                //没数据
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                //加载失败
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.VISIBLE);
                // The retry tap sends message 1103 to the owner's handler, which has to start the
                // reload; the footer state itself is not changed here.
                footerViewHolder.againText.setOnClickListener(new View.OnClickListener() { //重试点击事件触发
                    @Override
                    public void onClick(View view) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107:
                //隐藏
                footerViewHolder.loadMoreText.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreText.setVisibility(View.GONE);
                footerViewHolder.againText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 简介模版
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView avatar;
        public TextView fillText;
        public ImageView joinButton;
        public TextView descText;
        public View rootView;

        /**
         * Looks up the row's views once per inflated layout, so each bind only sets values.
         */
        public MyViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            avatar = (ImageView) view.findViewById(R.id.sdv_avatar);
            fillText = (TextView) view.findViewById(R.id.tv_fill);
            descText = (TextView) view.findViewById(R.id.tv_desc);
            joinButton = (ImageView) view.findViewById(R.id.imv_join_group);
            rootView = view;
        }

    }


    /**
     * 底部菊花栏view
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView againText;
        public TextView loadMoreText;
        public TextView noMoreText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        /**
         * Holds the progress bar and the three footer texts that updateFooter toggles, plus the
         * container whose background it sets to white.
         */
        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.pro_footer);
            noMoreText = view.findViewById(R.id.tv_footer_nomore);
            againText = view.findViewById(R.id.tv_footer_again);
            loadMoreText = view.findViewById(R.id.tv_footer_loadmore);
            footerLayout = view.findViewById(R.id.ll_footer);
        }


    }


    /**
     * Shows a two-button dialog about a full group. Confirm dismisses it and disables and greys
     * out the given join icon; cancel only dismisses it. Each call replaces the dialog field with
     * a new instance.
     */
    public final void showJoinDialog(ImageView imageView){
        dialog = new Custom2btnDialog(context);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageView.setEnabled(false);
                imageView.setImageDrawable(DrawableTintUtils.tintDrawable(joinIcon, disabledColor));
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("啊哦~你来晚了一步，看看别的群吧！","知道了","看看别的");
    }

}
