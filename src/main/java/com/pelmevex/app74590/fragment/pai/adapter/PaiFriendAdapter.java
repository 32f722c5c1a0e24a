/*
 * Fetches a list of feed items once, when the adapter is built, and shows each as a row with a
 * nickname and text. A tap on a row opens PaiDetailActivity for that item. The callback given to
 * the load function fills data, loaded and refusal, and getItemCount and onBindViewHolder read
 * them. Before the reply the list has no rows. After a reply with no items it has one row, showing
 * the server's text when ret is not 0, else the emptyText string.
 */
package com.pelmevex.app74590.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.PaiDetailActivity;
import com.pelmevex.app74590.api.HttpRequest;
import com.pelmevex.app74590.callback.ResponseCallback;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app74590.entity.pai.PaiRecommendEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The friends' tab of the feed home: the items of the users the viewer follows (pai/friend-dynamic),
 * loaded when the adapter is made, with a row saying so when there are none (or the server's refusal); a tap
 * opens the item.
 */
public class PaiFriendAdapter extends RecyclerView.Adapter<PaiFriendAdapter.Holder> {
    private final Context context;
    /**
     * Only the reply's items are appended here, and nothing in this class clears them.
     */
    private final List<InfoFlowPaiEntity> data = new ArrayList<>();
    /**
     * A string resource id, read only for the placeholder row when no refusal text is set.
     */
    private final int emptyText;
    /**
     * Holds the count at 0 until a reply arrives, so the placeholder row cannot show before the
     * request has been answered.
     */
    private boolean loaded;
    /**
     * Non-null only when the last reply's ret was not 0; it then takes the placeholder row's place
     * ahead of emptyText.
     */
    private String refusal;

    public PaiFriendAdapter(Context context) {
        this(context, false);
    }

    /** newest: the newest items of everyone (pai/dynamic) rather than the friends' items. */
    protected PaiFriendAdapter(Context context, boolean newest) {
        // One flag picks both the empty-text resource and the request, so they always match. Both
        // requests ask for page 1.
        this(context, newest ? R.string.pai_newest_empty : R.string.pai_friend_empty, newest
                ? callback -> new HttpRequest<PaiRecommendEntity>().getDynamicList(1, 0, callback)
                : callback -> new HttpRequest<PaiRecommendEntity>().getFriendDynamicList(1, callback));
    }

    /** The items that load asks for (a list of the feed's items), with emptyText when there are none. */
    public PaiFriendAdapter(Context context, int emptyText, Consumer<ResponseCallback<PaiRecommendEntity>> load) {
        this.context = context;
        this.emptyText = emptyText;
        // The request is sent from inside the constructor, before a caller can attach the adapter.
        // Only onSuccess is overridden here.
        load.accept(new ResponseCallback<PaiRecommendEntity>() {
            @Override
            public void onSuccess(PaiRecommendEntity reply) {
                loaded = true;
                // Example: ret 0 with a null list gives refusal null and data stays empty, so the
                // single row shows emptyText.
                refusal = reply.getRet() == 0 ? null : reply.text;
                if (reply.getRet() == 0 && reply.getData() != null && reply.getData().getList() != null) {
                    data.addAll(reply.getData().getList());
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: before the reply the count is 0, after an empty reply it is 1, and after a
        // reply with 3 items it is 3.
        return data.isEmpty() ? (loaded ? 1 : 0) : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pai_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Both media views of the shared layout are hidden for every row, so only the two text
        // views show.
        holder.itemView.findViewById(R.id.nine_grid).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.sdv_video_cover).setVisibility(View.GONE);
        // The placeholder row clears the nickname and the click listener, so a recycled holder
        // keeps neither the last item's name nor its tap.
        if (data.isEmpty()) {
            holder.nickname.setText("");
            holder.content.setText(refusal != null ? refusal : context.getString(emptyText));
            holder.itemView.setOnClickListener(null);
            return;
        }
        final InfoFlowPaiEntity entity = data.get(position);
        holder.nickname.setText(entity.nickname);
        holder.content.setText(entity.content);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaiDetailActivity.class);
            // The id travels as a String extra under "id", turned into text by appending "".
            intent.putExtra("id", entity.getId() + "");
            context.startActivity(intent);
        });
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the row again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView content;

        Holder(View view) {
            super(view);
            nickname = view.findViewById(R.id.tv_nickname);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
