/*
 * Lists balance records in a RecyclerView, followed by one footer row that shows the paging state.
 * setData replaces the records and addData appends to them, and both redraw the whole list;
 * setFooterState changes the footer code and rebinds only the last row. A row opens a detail
 * screen only when its id is positive. The footer's retry text sends message 1103 to the Handler
 * supplied by the owner, rather than loading anything itself.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app74590.entity.my.MyAssetBalanceEntity;
import com.wangjing.utilslibrary.EventLogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssetBalanceAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MyAssetBalanceAdapter";
    private Context context;
    private List<MyAssetBalanceEntity.MyAssetBalanceData> dataList;
    /**
     * Starts at 1103, so the footer shows the progress bar before the first result arrives.
     */
    private int footerState = 1103;
    private LayoutInflater inflater;
    private Handler handler;

    public MyAssetBalanceAdapter(Context context, Handler handler) {
        this.context = context;
        this.dataList = new ArrayList<>();
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        this.dataList.clear();
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> data) {
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Rebinds only the last position, which getItemCount makes the footer; with 8 records that
        // is position 8.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list shows only the footer.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions before the last are record rows (1204) and the last is the footer (1203); with
        // 3 records, positions 0 to 2 are 1204 and position 3 is 1203.
        if (position < getItemCount() - 1) {
            return 1204;
        }
        return 1203;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AssetBalanceItemHolder) {
            MyAssetBalanceEntity.MyAssetBalanceData data = dataList.get(position);
            AssetBalanceItemHolder balanceItemHolder = (AssetBalanceItemHolder) holder;
            balanceItemHolder.titleView.setText(data.getTitle());
            balanceItemHolder.amountView.setText(data.getAmount());
            balanceItemHolder.dateView.setText(data.getDate());
            balanceItemHolder.balanceView.setText(data.getBalance());

            // Any amount text containing "-" gets the dark color and all other text gets the other
            // color; for example "-10.00" is dark while "10.00" is not.
            if (data.getAmount().contains("-")) {
                balanceItemHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_222222));
            } else {
                balanceItemHolder.amountView.setTextColor(context.getResources().getColor(R.color.color_FFB648));
            }


            // A positive id shows the arrow and makes the row open the detail screen; an id of 0
            // or less hides the arrow, and a tap then does nothing.
            if (data.getId() > 0) {
                balanceItemHolder.arrowView.setVisibility(View.VISIBLE);
            } else {
                balanceItemHolder.arrowView.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike, so both hide the tips line.
            if (!TextUtils.isEmpty(data.getTips())) {
                balanceItemHolder.tipsView.setVisibility(View.VISIBLE);
                balanceItemHolder.tipsView.setText(data.getTips());
            } else {
                balanceItemHolder.tipsView.setVisibility(View.GONE);
            }

            balanceItemHolder.balanceView.setText(data.getBalance());

            // The click target is the whole row, and the listener uses the record captured by this
            // bind.
            balanceItemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getId() > 0) {
                        Intent intent = new Intent(context, MyAssetBalanceDetailActivity.class);
                        intent.putExtra("asset_detail_id", data.getId());
                        context.startActivity(intent);
                    }

                }
            });

        } else if (holder instanceof AssetFooterHolder) {
            bindFooter(holder);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        AssetFooterHolder assetFooterHolder = (AssetFooterHolder) holder;

        // Shows one footer child per code: 1103 the progress bar, 1104 the load-more text, 1105
        // the no-more text, and 1106 the retry text. Any other code leaves the footer views
        // unchanged.
        switch (footerState) {
            case 1103:
                assetFooterHolder.progressBar.setVisibility(View.VISIBLE);
                assetFooterHolder.loadMoreView.setVisibility(View.GONE);
                assetFooterHolder.noMoreView.setVisibility(View.GONE);
                assetFooterHolder.retryView.setVisibility(View.GONE);
                break;

            case 1104:
                assetFooterHolder.progressBar.setVisibility(View.GONE);
                assetFooterHolder.loadMoreView.setVisibility(View.VISIBLE);
                assetFooterHolder.noMoreView.setVisibility(View.GONE);
                assetFooterHolder.retryView.setVisibility(View.GONE);
                break;

            case 1105:
                assetFooterHolder.loadMoreView.setVisibility(View.GONE);
                assetFooterHolder.progressBar.setVisibility(View.GONE);
                assetFooterHolder.noMoreView.setVisibility(View.VISIBLE);
                assetFooterHolder.retryView.setVisibility(View.GONE);
                break;

            case 1106:
                assetFooterHolder.loadMoreView.setVisibility(View.GONE);
                assetFooterHolder.progressBar.setVisibility(View.GONE);
                assetFooterHolder.noMoreView.setVisibility(View.GONE);
                assetFooterHolder.retryView.setVisibility(View.VISIBLE);
                // A retry tap posts an empty message with code 1103 to the owner's Handler;
                // footerState is not changed here, so the footer stays on retry until
                // setFooterState is called.
                assetFooterHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 1204 or 1203, so the default branch, which logs and returns
        // null, is not reached by this adapter's own types.
        switch (viewType) {
            case 1204:
                return new AssetBalanceItemHolder(inflater.inflate(R.layout.item_bounty_item, parent, false));
            case 1203:
                return new AssetFooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
            default:
                EventLogUtils.e(TAG, "onCreateViewHolder,no such type");
        }

        return null;
    }

    public class AssetBalanceItemHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView arrowView;
        private TextView amountView;
        private TextView dateView;
        private TextView balanceView;
        private TextView tipsView;
        private View rootView;


        public AssetBalanceItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            amountView = itemView.findViewById(R.id.tv_price);
            dateView = itemView.findViewById(R.id.tv_date);
            balanceView = itemView.findViewById(R.id.tv_balance);
            tipsView = itemView.findViewById(R.id.tv_tips);
            rootView = itemView;
        }
    }

    public class AssetFooterHolder extends RecyclerView.ViewHolder {
        private TextView noMoreView;
        private TextView retryView;
        private ProgressBar progressBar;
        private LinearLayout footerLayout;
        private TextView loadMoreView;

        public AssetFooterHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }
}
