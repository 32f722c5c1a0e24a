/*
 * Lists keyword reply entries as single text rows. Row 0 shows its title without a number and
 * takes no clicks. Later rows are prefixed with their position and, once setClickListener has been
 * called, report their title through KeyWordClickListener. Each row's text colour comes from the
 * entry's colour string.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter{

    public KeyWordClickListener clickListener;
    public List<KeyWordReplyEntity> keyWords = new ArrayList<>();
    public Context context;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // setItems stores the given list itself, so null is accepted and yields no rows.
        return keyWords == null ? 0 : keyWords.size();
    }

    public void setItems(List<KeyWordReplyEntity> newKeyWords) {
        keyWords = newKeyWords;
        notifyDataSetChanged();
    }

    public void setClickListener(KeyWordClickListener listener) {
        this.clickListener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyWordViewHolder keyHolder = (KeyWordViewHolder) holder;

        KeyWordReplyEntity keyWord = keyWords.get(position);
        // For example, position 2 with title "Price" shows "2.Price", while position 0 shows just
        // the title.
        if (position != 0) {
            keyHolder.textView.setText(position + "." + keyWord.getTitle());
        } else {
            keyHolder.textView.setText("" + keyWord.getTitle());
        }
        String color = keyWord.getColor();
        // A null or empty colour falls back to the color_222222 resource. "#FF0000" is parsed as
        // given, and "FF0000" gets a leading # first. A string that Color.parseColor cannot read
        // throws IllegalArgumentException out of the bind.
        if (color == null || TextUtils.isEmpty(color)) {
            keyHolder.textView.setTextColor(context.getResources().getColor(R.color.color_222222));
        } else if (color.contains("#")) {
            keyHolder.textView.setTextColor(Color.parseColor(color));
        } else {
            keyHolder.textView.setTextColor(Color.parseColor("#" + color));
        }
        if (clickListener != null && position != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onKeyWordClick(keyWord.getTitle());
                }
            });
        } else {
            // The listener is cleared because holders are recycled: a view bound earlier to a
            // clickable row would otherwise keep its old listener at row 0, or after the click
            // listener is removed.
            holder.itemView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_textview, parent, false));
    }

    public interface KeyWordClickListener {
        void onKeyWordClick(String keyWord);
    }

    public static class KeyWordViewHolder extends BaseView {
        public TextView textView;

        public KeyWordViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) getView(R.id.textview);
        }
    }
}
