/*
 * Lists filter themes as text labels and, on a tap, leaves only the tapped theme marked and
 * redraws the list. The choice is announced on the application bus as a FilterChangeEvent, and the
 * select flags on the beans in the adapter's list are what carry the selection from one bind to
 * the next.
 */
package com.pelmevex.app74590.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.TextSpaceView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import event.FilterChangeEvent;

public class FilterThemeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<TypesBean> themes;

    /**
     * Starts with an empty list, so getItemCount is 0 until setThemes is called.
     */
    public FilterThemeAdapter(Context context) {
        this.context = context;
        themes = new ArrayList<>();
    }

    public void setThemes(List<TypesBean> themes) {
        // addAll puts the caller's beans themselves into the adapter's list, so the flags set on
        // tap change those same beans.
        this.themes.clear();
        this.themes.addAll(themes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        final TypesBean theme = this.themes.get(position);
        themeViewHolder.getTextView().setText(theme.getTypename());
        themeViewHolder.getTextView().setSpacing(4);
        // A tap clears the other themes, sets the flag, redraws the list and posts a THEME_CHANGE
        // event with the type id.
        themeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TypesBean t : themes) {
                    t.setSelect(false);
                }
                theme.setSelect(true);
                notifyDataSetChanged();
                FilterChangeEvent change = new FilterChangeEvent();
                // Only the type id goes out; subscribers tell this event apart by the THEME_CHANGE
                // type string.
                change.setTypeId(theme.getTypeid());
                change.setType("THEME_CHANGE");
                MyApplication.getBus().post(change);
            }
        });
        // Selected themes get the skin's main colour and a bordered background; others turn white
        // and passing 0 removes the background, so a recycled row loses the border.
        if (theme.isSelect()) {
            themeViewHolder.getTextView().setTextColor(ConfigHelper.getColorMainInt(context));
            themeViewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        } else {
            themeViewHolder.getTextView().setTextColor(context.getResources().getColor(R.color.white));
            themeViewHolder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_filter_theme, parent, false));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextSpaceView textView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }

        public TextSpaceView getTextView() {
            return textView;
        }
    }
}
