/*
 * Shows reward balance records followed by one footer row that reports paging state. setData
 * replaces the list and addData appends to it, and both need a non-null list because addAll is
 * called on it directly. setFooterState lets the host redraw only the footer, and a retry tap on
 * the footer sends message 1103 to the host's Handler. Tapping a record opens an ordinary post, a
 * Pai detail screen or a web page, chosen by the record's source type.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Forum.SystemPostActivity;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app74590.util.IntentHelper;
import com.qianfanyun.base.util.AvatarLoader;
import com.wangjing.utilslibrary.EventLogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRewardBalanceAdapter extends RecyclerView.Adapter {
    public static final String TAG = MyRewardBalanceAdapter.class.getSimpleName();

    /**
     * Created once in the constructor and used for both row layouts.
     */
    public final LayoutInflater inflater;

    public Context context;
    public List<MyRewardBalanceEntity.MyRewardBalanceData> items;
    public Handler handler;
    public final int rewardType;

    /**
     * The view types only tell the footer row apart from item rows, and getItemViewType is the
     * only place that returns them.
     */
    private static final int TYPE_FOOTER = 1203;
    private static final int TYPE_ITEM = 1204;

    public MyRewardBalanceAdapter(Context context, Handler handler, int rewardType) {
        this.context = context;
        items = new ArrayList<>();
        this.handler = handler;
        this.rewardType = rewardType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * No null check is made: the list is cleared first, so a null argument throws only after the
     * old rows are gone.
     */
    public void setData(List<MyRewardBalanceEntity.MyRewardBalanceData> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * A full refresh rebinds the footer along with the new rows.
     */
    public void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> datas) {
        items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Refreshes only the last position, which is always the footer, so item rows are not rebound.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry
    public int footerState = 1103;

    @Override
    public int getItemCount() {
        // One extra row is always reserved for the footer, so an empty list still shows one row.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a record; for example, with 2 records, positions 0 and
        // 1 are items and position 2 is the footer.
        if (position<getItemCount()-1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than the two constants, and the default branch only logs.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new ItemHolder(inflater.inflate(R.layout.item_reward_balance, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                EventLogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;

        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            // The position can be used as the list index directly because the footer comes last.
            final MyRewardBalanceEntity.MyRewardBalanceData data=items.get(position);
            ItemHolder itemHolder=(ItemHolder)holder;
            AvatarLoader.INSTANCE.loadAvatar(itemHolder.avatar, data.getUser().getAvatar());
            itemHolder.nameText.setText(data.getUser().getUsername());
            itemHolder.timeText.setText(data.getDate());
            itemHolder.contentText.setText(data.getDesc());
            itemHolder.moneyText.setText(data.getAmount());
            // The VIP badge is shown only when the value is exactly 1; any other value hides it.
            if (data.getUser().getIs_vip() == 1) {
                itemHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.vipIcon.setVisibility(View.GONE);
            }
            // The listener captures this bind's data, so a recycled row acts on the record it
            // currently shows.
            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1 and 2 pass the source id as a string, under "tid" and "id"
                    // respectively; type 3 opens sourcelink instead; any other type only shows a
                    // toast that includes the type number.
                    switch (data.getSourcetype()) {
                        case 1:
                            //普通帖
                            Intent intent = new Intent(context, SystemPostActivity.class);
                            intent.putExtra("tid", data.getSourceid() + "");
                            context.startActivity(intent);
                            break;
                        case 2:
                            //跳转派论坛
                            Intent intent1 = new Intent(context, PaiDetailActivity.class);
                            intent1.putExtra("id", data.getSourceid() + "");
                            context.startActivity(intent1);
                            break;
                        case 3:
                            //h5链接
                            IntentHelper.openWebPage(context, data.getSourcelink(), null);
                            break;
                        default:
                            Toast.makeText(context, "跳转类型错误" + data.getSourcetype(), Toast.LENGTH_SHORT).show();
                            break;

                    }
                }
            });
        } else if (holder instanceof FooterHolder) {
            bindFooter(holder);
        }

    }

    /**
     * Each known state shows exactly one of the four footer views; an unknown state leaves the
     * views as they were last bound.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterHolder footerHolder = (FooterHolder) holder;
        switch (footerState) {
            case 1103:
                //加载情况
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                //下拉加载更多
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                //没有更多的内容
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.VISIBLE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                //重新加载
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.VISIBLE);
                footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter does not reload anything itself; the host's Handler reacts
                        // to message 1103.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }

    /**
     * Looks up the footer views of item_footer once per inflated footer row, for bindFooter to
     * toggle.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView loadMoreText;//加载更多
        public TextView noMoreText;//没有更多
        public TextView againText;//发生错误时
        public LinearLayout footerLayout;

        public FooterHolder(View itemView) {
            super(itemView);

            //界面变量的取得
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout)itemView.findViewById(R.id.ll_footer);
        }
    }

    /**
     * rootView is the whole inflated row, so a tap anywhere on it opens the record's source.
     */
    public class ItemHolder extends RecyclerView.ViewHolder{
        public View rootView;
        public ImageView avatar;
        public ImageView vipIcon;
        public TextView nameText;
        public TextView timeText;
        public TextView contentText;
        public TextView moneyText;
        public ItemHolder(View itemView) {
            super(itemView);
            rootView=itemView;
            avatar= (ImageView) itemView.findViewById(R.id.iv_header);
            vipIcon = itemView.findViewById(R.id.imv_vip);
            nameText=itemView.findViewById(R.id.tv_name);
            timeText=itemView.findViewById(R.id.tv_time);
            contentText=itemView.findViewById(R.id.tv_content);
            moneyText=itemView.findViewById(R.id.tv_money);
        }
    }
}
