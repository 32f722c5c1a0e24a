/*
 * Shows a template push's setting lines, one item_chat_push_template row per SettingBean, with its
 * key in tv_key and its value in tv_value. setData swaps in the caller's list and refreshes every
 * row; until it is called, the list is empty and no rows show.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The lines of a template service push row (ChatActivityAdapter.TemplateViewHolder): each a name and its value. */
public class TemplateItemAdapter extends RecyclerView.Adapter<TemplateItemAdapter.LineViewHolder> {
    private final Context context;
    private List<ServicePushTemplateEntity.SettingBean> lines = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list object without copying it, so later changes to that list show only
     * after another notify, and a null list makes getItemCount throw.
     */
    public void setData(List<ServicePushTemplateEntity.SettingBean> lines) {
        this.lines = lines;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LineViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_push_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never keeps an earlier line's key or
        // value.
        holder.key.setText(lines.get(position).getKey());
        holder.value.setText(lines.get(position).getValue());
    }

    public static class LineViewHolder extends RecyclerView.ViewHolder {
        final TextView key;
        final TextView value;

        LineViewHolder(View view) {
            super(view);
            key = view.findViewById(R.id.tv_key);
            value = view.findViewById(R.id.tv_value);
        }
    }
}
