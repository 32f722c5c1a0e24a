/*
 * Binds one comment entity as a one-row vlayout module: the holder's four text views get the
 * author, the text, a reply-count label and the first replies joined line by line. A tap posts a
 * ReplyInfoEvent on the app's event bus with sideId, the comment's id and its author, so a
 * subscriber elsewhere decides what happens. The entity is fixed at construction, and
 * getModuleData and getReplyEntity both return that same object.
 */
package com.pelmevex.app74590.wedgit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import com.qianfanyun.base.util.EventBusProvider;

/**
 * One comment of a video's page: its author, text, reply count and first replies. Tapping it asks
 * the page (ReplyInfoEvent "comment") to open the reply box answering it.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.ViewHolder> {

    private final Context context;
    private final PaiReplyEntity replyEntity;
    /**
     * Passed unchanged into every ReplyInfoEvent this adapter posts and read nowhere else.
     */
    private final int sideId;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId) {
        this.context = context;
        this.replyEntity = replyEntity;
        this.sideId = sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public PaiReplyEntity getModuleData() {
        return replyEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Each adapter holds exactly one comment, so a page showing many comments holds many of
        // these adapters.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same fixed view type for the single row; onCreateViewHolder ignores viewType and
        // always inflates item_video_comment.
        return 129;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void onQfBindViewHolder(@NonNull ViewHolder holder, int position, int realPosition) {
        holder.name.setText(replyEntity.getNickname());
        holder.content.setText(replyEntity.getContent());
        // Only the exact string "0" shows the bare label; any other value, such as "12", is
        // prefixed, giving "12回复".
        holder.replyNum.setText("0".equals(replyEntity.getReply_num()) ? "回复" : replyEntity.getReply_num() + "回复");
        StringBuilder sub = new StringBuilder();
        // The loop needs getItems() to be non-null. Two items A "hi" and B "ok" give "A: hi\nB:
        // ok"; a newline goes before every item but the first.
        for (PaiReplyEntity item : replyEntity.getItems()) {
            sub.append(sub.length() > 0 ? "\n" : "").append(item.getNickname()).append(": ").append(item.getContent());
        }
        holder.subReplies.setText(sub);
        // With no items the builder stays empty and the view is GONE, so it takes no space.
        holder.subReplies.setVisibility(sub.length() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> EventBusProvider.INSTANCE.post(
                new ReplyInfoEvent(sideId, replyEntity.getId(), replyEntity.getNickname(), "comment")));
    }

    /**
     * Looks up the four views once per inflated row, so binding does no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;
        final TextView replyNum;
        final TextView subReplies;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            replyNum = itemView.findViewById(R.id.tv_reply_num);
            subReplies = itemView.findViewById(R.id.tv_sub_replies);
        }
    }
}
