/*
 * Shows a fixed list of ten privilege entries, each an icon paired with a title string. Icons and
 * titles are parallel arrays matched by index. Every tap on any entry calls the same
 * ItemClickListener without saying which entry was tapped.
 */
package com.pelmevex.app74590.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;

public class PrivilegesDetailAdapter extends RecyclerView.Adapter<PrivilegesDetailAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Icons and titles are matched by index, so both arrays must stay ten entries long and in the
     * same order. getItemCount uses the icon array's length, and a longer icon array would read
     * past the end of titles.
     */
    private int[] icons = {R.mipmap.ic_vip_detail1, R.mipmap.ic_vip_detail2, R.mipmap.ic_vip_detail3,
            R.mipmap.ic_vip_detail4, R.mipmap.ic_vip_detail5, R.mipmap.ic_vip_detail6, R.mipmap.ic_vip_detail7,
            R.mipmap.ic_vip_detail8, R.mipmap.ic_vip_detail9,R.mipmap.ic_vip_detail10, };
    private String[] titles = new String[10];
    private ItemClickListener listener;

    public PrivilegesDetailAdapter(Context context) {
        this.context = context;
        // Titles are resolved from resources once here, in the context's current locale.
        titles[0] = context.getString(R.string.privilege_filter);
        titles[1] = context.getString(R.string.mem_identity);
        titles[2] = context.getString(R.string.nolimit_chat);
        titles[3] = context.getString(R.string.privilege_gift);
        titles[4] = context.getString(R.string.direct_chat);
        titles[5] = context.getString(R.string.online_notify);
        titles[6] = context.getString(R.string.heart_view);
        titles[7] = context.getString(R.string.more_img);
        titles[8] = context.getString(R.string.exact_match);
        titles[9] = context.getString(R.string.dating_info);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.icon.setImageResource(icons[position]);
        holder.text.setText(titles[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is not passed on. setListener must have been called before any
                // entry is tapped, because the listener is called directly.
                listener.onItemClick();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_rv_vip_rights, parent, false));
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter. Its views are found
     * directly by id instead of through ButterKnife.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_check_jiaoyou_info);
            text = (TextView) itemView.findViewById(R.id.tv_check_jiaoyou_info);
        }
    }

    /**
     * Callback fired when any entry is tapped.
     */
    public interface ItemClickListener {
        void onItemClick();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
