/*
 * Shows POI search results as rows of name and address, colouring every occurrence of the current
 * search keyword in the app's main colour. addPois appends a page and records the keyword it came
 * from, and clearPois empties the list. A row tap reports its position to the PoiClickListener set
 * by the owner. ButterKnife fills the holder's text fields.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.EventLogUtils;

import java.util.ArrayList;
import java.util.List;

public class MapSeachAdapter extends RecyclerView.Adapter<MapSeachAdapter.BaiduMapViewHolder> {

    public   List<PoisEntity> pois = new ArrayList<>();
    public  LayoutInflater inflater;
    public  String keyword;
    /**
     * Read once from ConfigHelper's main colour in the constructor.
     */
    public  int highlightColor;//高亮颜色
    public PoiClickListener listener;

    public MapSeachAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        highlightColor = ConfigHelper.getColorMainInt(context);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }
    public void addPois(List<PoisEntity> newPois, String name){
        // Rows are inserted at the old end: with 5 pois and 3 new ones, this notifies positions 5
        // to 7. The keyword is replaced for the whole list, so rows bound after this call
        // highlight the newest keyword.
        int positionStart = pois.size();
        keyword = name;
        pois.addAll(newPois);
        notifyItemRangeInserted(positionStart, newPois.size());
        EventLogUtils.e("baiduMapAdapter", "addLocationData; DataSize ===>" + pois.size() + "; locationListSize===>" + pois.size());

    }

    public void setListener(PoiClickListener listener){
        this.listener = listener;
    }

    public void clearPois(){
        pois.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the list field itself, so callers can map a clicked position back to its PoisEntity.
     */
    public List<PoisEntity> getPois() {
        return pois;
    }

    @Override
    public void onBindViewHolder( BaiduMapViewHolder holder,final int position) {

        // Any exception while binding is printed and swallowed, leaving the row with whatever it
        // showed before.
        try{
            PoisEntity entity = pois.get(position);
            highlightKeyword(entity.getName(), holder.location_name);
            highlightKeyword(entity.getAddr(), holder.location_detail);

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the position captured at bind time, and sends nothing if no listener
                    // has been set.
                    if(listener!=null)
                        listener.onPoiClick(position);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent,
                false);
        return new BaiduMapViewHolder(view);
    }

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder{
        public View rootView;
        @BindView(R.id.poi_info)
        TextView location_name;
        @BindView(R.id.poi_location)
        TextView location_detail;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }


    public final void highlightKeyword(String string, TextView textView) {
        // When the text is null or no keyword has been set yet, the text is shown without styling.
        if (string == null || keyword == null) {
            textView.setText(string);
            return;
        }
        SpannableString spannableString = new SpannableString(string);
        int start = -1;
        // The first search starts at 0 and each later one at the end of the previous match, so
        // matches never overlap. For example, "ab" in "abcab" colours 0–2 and 3–5, and "aa" in
        // "aaa" colours only 0–2. The loop ends when indexOf returns -1.
        do {
            if (start == -1) {
                start = string.indexOf(keyword, 0);
            } else {
                start = string.indexOf(keyword, start + keyword.length());
            }
            if (start != -1) {
                spannableString.setSpan(new ForegroundColorSpan(
                                highlightColor),
                        start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (start != -1);

        textView.setText(spannableString);

    }
    public interface PoiClickListener{
        void onPoiClick(int position);
    }
}
