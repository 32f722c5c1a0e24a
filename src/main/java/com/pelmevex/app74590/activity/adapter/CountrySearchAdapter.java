/*
 * Shows country search results in a RecyclerView, each row giving a country name and its mobile
 * prefix. Callers replace the rows with setItems or empty them with clearItems, and both refresh
 * the whole list. Each tap hands the row's entity to the registered OnCountrySelectListener. The
 * adapter keeps its own list, so later changes to a list passed in do not reach it.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.login.CountryDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class CountrySearchAdapter extends RecyclerView.Adapter<CountrySearchAdapter.CountryItemViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<CountryDetailEntity> items;
    public OnCountrySelectListener listener;

    public CountrySearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置数据源
     *
     * @param datas
     */
    public void setItems(List<CountryDetailEntity> datas) {
        // Clearing before addAll replaces rather than appends; passing the adapter's own items
        // list here would empty it first and leave nothing to copy.
        this.items.clear();
        this.items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CountryItemViewHolder holder, int position) {
        // An exception while binding is printed and swallowed, so a recycled row keeps showing
        // whatever it held before.
        try {
            final CountryDetailEntity entity = items.get(position);
            holder.nameText.setText(entity.getCountry());
            holder.codeText.setText(entity.getMobile_prefix());
            // The handler captures the entity bound here, so a tap reports the data this row was
            // last bound with; the listener has to be set before the first tap.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCountrySelected(entity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CountryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_country_detail, parent, false);
        return new CountryItemViewHolder(view);
    }

    public void setListener(OnCountrySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row root, which is the tap target, plus the name and prefix text views.
     */
    public class CountryItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView codeText;
        public View rootView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            codeText = (TextView) itemView.findViewById(R.id.tv_country_code);
            nameText = (TextView) itemView.findViewById(R.id.tv_country_name);
        }
    }

    /**
     * Callback through which a tapped row hands its CountryDetailEntity back to the caller.
     */
    public interface OnCountrySelectListener {
        void onCountrySelected(CountryDetailEntity country);
    }
}
