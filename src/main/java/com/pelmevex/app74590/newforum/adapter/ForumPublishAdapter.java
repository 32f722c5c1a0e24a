/*
 * Binds the caller's list of post items to a RecyclerView that adds two extra rows, a header at
 * position 0 and an add row at the end. Every item sits at adapter position index + 1. Text rows
 * write their edits straight back into the item entity and record which block was edited.
 * insertText uses that index to place topics, named users and emoji. The add row's popup appends
 * new items. Drag and swipe arrive through the ItemTouchAdapter methods.
 */
package com.pelmevex.app74590.newforum.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.entity.chat.ContactsDetailEntity;
import com.pelmevex.app74590.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app74590.newforum.widget.AddPostItemPopupWindow;
import com.pelmevex.app74590.newforum.widget.ChooseImagesWithDragRecycleView;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.Collections;
import java.util.List;

/**
 * The forum post editor's list: the header (title and thread types), then one row per item of the
 * post (a text block with its pictures, or a file, vote, goods or place), then the row that adds an
 * item. Topics, named users and emoji go into the text block last typed in.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PostItemTouchCallback.ItemTouchAdapter {
    /**
     * A text item's getItemType() equals TYPE_TEXT, so getItemViewType can compare the two
     * directly; every other item type shares TYPE_OTHER.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEXT = 7;
    private static final int TYPE_OTHER = 1;
    private static final int TYPE_ADD = 2;
    /** Spacing of the picture grid, in dp. */
    private static final int IMAGE_SPACE = 6;

    /**
     * The caller's list itself is held and changed in place, not copied, so the caller sees every
     * add, move and edit.
     */
    private final List<ForumItemEntity> items;
    private final RecyclerView recyclerView;
    private View headerView;
    /** The text block last typed in (index into items), where inserts go. */
    private int editingIndex = -1;

    public ForumPublishAdapter(List<ForumItemEntity> items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void addTopic(InfoFlowTopicEntity topic) {
        insertText("#" + topic.getName() + "# ");
    }

    public void addAtPerson(ContactsDetailEntity contact) {
        insertText("@" + contact.getNickname() + " ");
    }

    public void addEmojicon(Emojicon emojicon) {
        insertText(emojicon.getEmojiStr());
    }

    /** Appends the text to the text block last typed in, else to the last text block. */
    private void insertText(String text) {
        int index = editingIndex;
        // The stored index may be stale after items are moved or removed, so it is checked for
        // range and for still pointing at a text block.
        if (index < 0 || index >= items.size() || items.get(index).getItemType() != TYPE_TEXT) {
            index = -1;
            // Scans from the end and stops at the first text block found. For [text, vote, text,
            // place] with no valid editing index, it picks index 2.
            for (int i = items.size() - 1; i >= 0 && index < 0; i--) {
                if (items.get(i).getItemType() == TYPE_TEXT) {
                    index = i;
                }
            }
        }
        if (index < 0) {
            return;
        }
        ForumItemEntity item = items.get(index);
        // content and contentWithOutHtml are kept equal. The row is refreshed at index + 1 because
        // the header takes position 0.
        item.content = item.content + text;
        item.contentWithOutHtml = item.content;
        notifyItemChanged(index + 1);
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the add row, so an empty list still shows two
        // rows.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With 3 items, position 0 is the header, positions 1 to 3 are items 0 to 2, and position
        // 4 is the add row.
        if (position == items.size() + 1) {
            return TYPE_ADD;
        }
        return items.get(position - 1).getItemType() == TYPE_TEXT ? TYPE_TEXT : TYPE_OTHER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == TYPE_HEADER) {
            // The header holder is an empty FrameLayout; headerView is attached to it when the row
            // is bound.
            FrameHolder holder = new FrameHolder(new android.widget.FrameLayout(parent.getContext()));
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return holder;
        } else if (viewType == TYPE_TEXT) {
            return new TextHolder(inflater.inflate(R.layout.item_forum_publish_text, parent, false));
        } else if (viewType == TYPE_ADD) {
            view = inflater.inflate(R.layout.item_forum_publish_add, parent, false);
            view.setOnClickListener(v -> {
                AddPostItemPopupWindow popup = new AddPostItemPopupWindow(v.getContext());
                popup.setCallBack(item -> {
                    // The new item goes at the end of the list, so it shows just above the add
                    // row.
                    items.add(item);
                    notifyDataSetChanged();
                });
                popup.showAsDropDown(v);
            });
            return new FrameHolder(view);
        }
        return new FrameHolder(inflater.inflate(R.layout.item_forum_publish_other, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            android.widget.FrameLayout frame = (android.widget.FrameLayout) holder.itemView;
            // A view can have only one parent, so headerView is first detached from any earlier
            // frame, such as a recycled holder. Nothing changes when it already sits in this
            // frame.
            if (headerView != null && headerView.getParent() != frame) {
                if (headerView.getParent() != null) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                frame.removeAllViews();
                frame.addView(headerView);
            }
        } else if (type == TYPE_TEXT) {
            ((TextHolder) holder).bind(items.get(position - 1));
        } else if (type == TYPE_OTHER) {
            ForumItemEntity item = items.get(position - 1);
            String[] names = {"", "", "附件", "投票", "商品", "位置"};
            // Item types 2 to 5 have labels; any other type gets an empty label. Non-empty content
            // follows the label after a full-width colon.
            String name = item.getItemType() < names.length ? names[item.getItemType()] : "";
            ((TextView) holder.itemView.findViewById(R.id.tv_item)).setText(name + (item.content.isEmpty() ? "" : "：" + item.content));
        }
    }

    @Override
    public void onMove(int startPos, int endPos, RecyclerView.ViewHolder viewHolder) {
        // A move onto the add row (position items.size() + 1) is refused, so the add row stays
        // last. Positions are reduced by one to index into items.
        if (endPos > items.size()) {
            return;
        }
        Collections.swap(items, startPos - 1, endPos - 1);
        notifyItemMoved(startPos, endPos);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onSwiped(int position) {
        items.remove(position);
        notifyItemRemoved(position + 1);
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        FrameHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class, so its watcher can read items and update the adapter's editingIndex.
     */
    class TextHolder extends RecyclerView.ViewHolder {
        final EditText content;
        final ChooseImagesWithDragRecycleView images;
        ForumItemEntity item;

        TextHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.et_content);
            images = itemView.findViewById(R.id.choose_images);
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skipped while item is null during bind, and when the text already matches,
                    // so echoes of setText do not count as typing.
                    if (item != null && !item.content.equals(s.toString())) {
                        item.content = s.toString();
                        item.contentWithOutHtml = item.content;
                        // indexOf finds the entity in the shared list, so later inserts go to this
                        // block.
                        editingIndex = items.indexOf(item);
                    }
                }
            });
        }

        void bind(ForumItemEntity entity) {
            // Clearing item first makes the watcher ignore the setText below. Otherwise a recycled
            // holder would write the new text into the entity it showed before.
            item = null;
            content.setText(entity.content);
            item = entity;
            // Gives the picture grid a non-null list to work with.
            if (entity.attaches == null) {
                entity.attaches = new java.util.ArrayList<>();
            }
            images.dealWithData(entity, IMAGE_SPACE);
        }
    }
}
