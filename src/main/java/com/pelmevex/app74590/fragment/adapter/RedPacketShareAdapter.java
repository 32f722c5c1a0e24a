/*
 * Feeds a RecyclerView whose position 0 is always a header and whose last position is always a
 * footer, with the data rows between them, so the list keeps both even when it has no rows. The
 * fragment passes a first page through setData, appends later pages through addData and reports
 * paging through setFooterState. Taps reach the fragment only as empty messages on the shared
 * Handler. The list type and the footer state are kept in fields and read again on each bind.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared red packets list: a header that switches between received and sent (message 1 to the
 * fragment's handler), the rows, and a footer whose state the fragment sets (1103 loading, 1104 more,
 * 1105 no more, 1106 failed: a tap on it asks the handler to load the page again, message 1103).
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_FOOTER = 2;
    private final Context context;
    private final Handler handler;
    private final List<RedPacketShareEntity.ListBean> rows = new ArrayList<>();
    /**
     * Header title selector: 1 shows the received title and any other value shows the sent one. It
     * stays 1 until setData is first called.
     */
    private int type = 1;
    /**
     * Holds one of the four codes the footer bind compares against. It starts at 1104, so a fresh
     * list shows the load-more text.
     */
    private int footerState = 1104;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** Page 1 of a list type: replaces the rows. */
    public void setData(int type, RedPacketShareEntity.DataBean data) {
        this.type = type;
        // Clearing first keeps a type switch from mixing both lists. Null data or a null list
        // leaves only the header and footer.
        rows.clear();
        if (data != null && data.getList() != null) {
            rows.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.ListBean> list) {
        if (list != null) {
            rows.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position, so only it is rebound. With no rows that is
        // position 1.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The two extra positions are the header and the footer.
        return rows.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows the count is 5: position 0 is the header, 4 is the footer and 1 to 3 are
        // rows.
        return position == 0 ? TYPE_HEADER : position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = viewType == TYPE_HEADER ? R.layout.item_red_packet_share_header
                : viewType == TYPE_FOOTER ? R.layout.item_footer : R.layout.item_red_packet_share;
        // A bare anonymous holder is enough because every bind looks its views up again by id.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                TextView switchType = v.findViewById(R.id.tv_switch_type);
                switchType.setText(type == 1 ? "收到的红包" : "发出的红包");
                switchType.setOnClickListener(view -> handler.sendEmptyMessage(1));
                break;
            case TYPE_FOOTER:
                // For each of the four known states exactly one footer view shows. Any other code
                // hides all four.
                v.findViewById(R.id.pro_footer).setVisibility(footerState == 1103 ? View.VISIBLE : View.GONE);
                v.findViewById(R.id.tv_footer_loadmore).setVisibility(footerState == 1104 ? View.VISIBLE : View.GONE);
                v.findViewById(R.id.tv_footer_nomore).setVisibility(footerState == 1105 ? View.VISIBLE : View.GONE);
                v.findViewById(R.id.tv_footer_again).setVisibility(footerState == 1106 ? View.VISIBLE : View.GONE);
                v.findViewById(R.id.tv_footer_again).setOnClickListener(view -> {
                    // The footer switches to loading before the handler is told, which hides the
                    // retry text until the load reports back.
                    setFooterState(1103);
                    handler.sendEmptyMessage(1103);
                });
                break;
            default:
                // Rows start after the header, so row n sits at position n + 1.
                RedPacketShareEntity.ListBean row = rows.get(position - 1);
                ((TextView) v.findViewById(R.id.tv_title)).setText(row.getTitle());
                ((TextView) v.findViewById(R.id.tv_amount)).setText(row.getAmount());
                ((TextView) v.findViewById(R.id.tv_time)).setText(row.getTime());
                break;
        }
    }
}
