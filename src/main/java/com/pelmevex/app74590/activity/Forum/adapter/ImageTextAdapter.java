/*
 * Shows each AddImgTextEntity of the caller's items list as a vertical block: a PasteEditText and
 * a label counting its pictures. Typing is written back into that entity, both as raw text and as
 * the AtContentParser mark-up built from the block's own mentions. A focus change records
 * focusPosition and posts an EmojiSelectEvent, so a later insertAt edits the block that last
 * gained focus. Tapping the label starts PhotoActivity for a result with request code 520. items
 * is changed in place by addItem and by typing; mentions holds one map per position, created on
 * first use.
 */
package com.pelmevex.app74590.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.activity.photo.PhotoActivity;
import com.pelmevex.app74590.event.publish.EmojiSelectEvent;
import com.pelmevex.app74590.util.AtContentParser;
import com.pelmevex.app74590.wedgit.PasteEditText;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The blocks of a reply being written: each a text field (its hint the item's) and its pictures, whose
 * tile opens the album for the block (the result comes back with BACK_POSITION). The field with focus is
 * told to the composer ("type_focus"); a mention goes into it (insertAt), its text kept also marked up.
 */
public class ImageTextAdapter extends RecyclerView.Adapter<ImageTextAdapter.BlockHolder> {
    private final Context context;
    private final List<AddImgTextEntity> items;
    private final int type;
    private final Handler handler;
    /**
     * One name-to-uid map per block, indexed by adapter position; LinkedHashMap keeps the order in
     * which mentions were added.
     */
    private final List<Map<String, Integer>> mentions = new ArrayList<>();
    /**
     * Starts at 0, so an insertAt before any field has had focus edits the first block.
     */
    private int focusPosition;

    public ImageTextAdapter(Context context, List<AddImgTextEntity> items, int type, Handler handler) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.handler = handler;
    }

    /**
     * Pads the list with empty maps up to position so get never goes out of range: with one map,
     * position 3 adds three more.
     */
    private Map<String, Integer> mentionsOf(int position) {
        while (mentions.size() <= position) {
            mentions.add(new LinkedHashMap<>());
        }
        return mentions.get(position);
    }

    public void addItem(AddImgTextEntity item) {
        items.add(item);
        // Only the new last row is notified, so existing rows are not rebound.
        notifyItemInserted(items.size() - 1);
    }

    /** Puts "@name " into the block with focus at cursor, the mention of user uid. */
    public void insertAt(String name, int uid, int cursor) {
        // items.get throws if focusPosition is no longer within the list.
        AddImgTextEntity item = items.get(focusPosition);
        String text = item.getInputContent() == null ? "" : item.getInputContent();
        // The cursor is clamped into the text: cursor 10 in "hello" inserts at 5, and a negative
        // cursor inserts at 0.
        int at = Math.max(0, Math.min(cursor, text.length()));
        // Example: text "hi", cursor 2, name "Ann" gives "hi@Ann ". Only the entity changes; the
        // field shows the new text once the row is rebound, for instance through
        // notifyContentChanged.
        item.setInputContent(text.substring(0, at) + "@" + name + " " + text.substring(at));
        // A repeated name overwrites its earlier uid.
        mentionsOf(focusPosition).put(name, uid);
        // The mark-up is rebuilt from the whole text and every mention of this block.
        item.setAtContent(AtContentParser.markUp(item.getInputContent(), mentionsOf(focusPosition)));
    }

    public void notifyContentChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * Same rebind as notifyContentChanged; onBindViewHolder recounts the block's pictures for the
     * label.
     */
    public void updateImages(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlockHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull final BlockHolder holder, int position) {
        AddImgTextEntity item = items.get(position);
        // setText fires afterTextChanged; the flag makes the watcher skip that call, so binding
        // does not write the text back or rebuild the mark-up.
        holder.binding = true;
        holder.input.setHint(item.getHintName() == null ? "" : item.getHintName());
        holder.input.setText(item.getInputContent() == null ? "" : item.getInputContent());
        holder.binding = false;
        int pictures = 0;
        // Counts every path whose url is not "add", the add placeholder: urls a, b, add show 图片 2.
        for (int i = 0; i < item.getImagePath().size(); i++) {
            if (!"add".equals(item.getImagePath().get(i).getUrl())) {
                pictures++;
            }
        }
        holder.images.setText("图片 " + pictures);
    }

    class BlockHolder extends RecyclerView.ViewHolder {
        final PasteEditText input;
        final TextView images;
        /**
         * True only while onBindViewHolder sets the text.
         */
        boolean binding;

        BlockHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            input = new PasteEditText(context);
            images = new TextView(context);
            root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(images);
            input.setOnFocusChangeListener((v, hasFocus) -> {
                // Read at event time, so a recycled holder reports the block it currently shows.
                int position = getAdapterPosition();
                if (hasFocus) {
                    focusPosition = position;
                }
                // Posted on both gaining and losing focus, with the flag telling which.
                MyApplication.getBus().post(EmojiSelectEvent.focus(input, position, hasFocus));
            });
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    // Skips the text set during binding and rows no longer in the adapter.
                    if (binding || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    items.get(position).setInputContent(s.toString());
                    // The mark-up is rebuilt from the full new text on every edit, using the
                    // mentions stored for this position.
                    items.get(position).setAtContent(AtContentParser.markUp(s.toString(), mentionsOf(position)));
                }
            });
            images.setOnClickListener(v -> {
                Intent intent = new Intent(context, PhotoActivity.class);
                intent.putExtra("PHOTO_NUM", 9);
                // BACK_POSITION carries the block's position so the album result can be matched to
                // the block; a context that is not an Activity starts nothing.
                intent.putExtra("BACK_POSITION", getAdapterPosition());
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 520);
                }
            });
        }
    }
}
