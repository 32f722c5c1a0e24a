/*
 * Shows one feed item, fetched by the id extra, with its replies. The replies adapter reads the
 * same pai field that show fills. An observer on that adapter redraws the like and reply counts
 * each time show calls notifyDataSetChanged. Like, blacklist and delete answer through Reload,
 * which fetches the whole item again so the page shows what the server now holds. The reply panel,
 * the like and the menu do nothing until the first answer has set pai.
 */
package com.pelmevex.app74590.activity.Pai;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.ReportActivity;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app74590.util.JumpUtils;
import com.pelmevex.app74590.wedgit.PaiReplyView;
import com.pelmevex.app74590.wedgit.dialog.PaiItemDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.BlacklistApi;
import api.LikeApi;
import api.PaiApi;
import callback.HttpCallback;
import id.UserSession;
import imageloader.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * A feed item's page (extra id, as the feed rows open it): the author, the text, the pictures or the
 * video (which opens in the short-video pager), the likes (a tap turns the viewer's like over) and the
 * replies. 回复 and a tap on a reply open PaiReplyView (the reply shows first once sent); 更多 opens
 * PaiItemDialog: copy, delete one's own item, blacklist or report the author.
 */
public class PaiDetailActivity extends BaseActivity {
    /**
     * The string extra from the intent; getDetail and likeObject both use it.
     */
    private String id;
    /**
     * Stays null until the first detail answer arrives; showCounts relies on it being set.
     */
    private InfoFlowPaiEntity pai;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> replies = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, padded 12 px above and below.
            TextView row = new TextView(parent.getContext());
            row.setPadding(0, 12, 0, 12);
            row.setTextColor(0xFF222222);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Indexes pai's reply list directly. A null or empty reply_nickname picks the plain
            // row format; otherwise the row also names the user who was answered.
            InfoFlowPaiEntity.Reply reply = pai.getReplies().get(position);
            ((TextView) holder.itemView).setText(reply.reply_nickname == null || reply.reply_nickname.isEmpty()
                    ? getString(R.string.pai_detail_reply_row, reply.nickname, reply.content)
                    : getString(R.string.pai_detail_reply_to, reply.nickname, reply.reply_nickname, reply.content));
            // The position is read at tap time rather than the bound position, so it follows rows
            // that have moved since binding.
            holder.itemView.setOnClickListener(v -> reply(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Zero rows while pai or its reply list is null, so nothing binds before the first
            // answer.
            return pai == null || pai.getReplies() == null ? 0 : pai.getReplies().size();
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_detail);
        id = getIntent().getStringExtra("id");
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(replies);
        // Only onChanged is overridden, so item-range notifications do not redraw the counts;
        // notifyDataSetChanged in show does.
        replies.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showCounts();
            }
        });
        // Index -1 opens the reply panel for the item itself rather than for a reply.
        findViewById(R.id.tv_reply).setOnClickListener(v -> reply(-1));
        findViewById(R.id.tv_like).setOnClickListener(v -> like());
        findViewById(R.id.imv_more).setOnClickListener(v -> showActions());
        load();
    }

    private void load() {
        // A refusal shows the server's text; a network failure leaves the page as it was.
        ApiClient.getInstance().create(PaiApi.class).getDetail(id).enqueue(new HttpCallback<BaseEntity<InfoFlowPaiEntity>>() {
            @Override
            public void onSuc(BaseEntity<InfoFlowPaiEntity> response) {
                show(response.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<InfoFlowPaiEntity> response, int ret) {
                Toast.makeText(PaiDetailActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<InfoFlowPaiEntity>> call, Throwable e, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void show(InfoFlowPaiEntity item) {
        // pai is assigned before notifyDataSetChanged, so the count observer and the rows read the
        // new item.
        pai = item;
        ((TextView) findViewById(R.id.tv_nickname)).setText(item.nickname);
        ((TextView) findViewById(R.id.tv_content)).setText(item.content);
        LinearLayout images = findViewById(R.id.ll_images);
        // Cleared first, so a reload after an action does not stack a second copy of the pictures.
        images.removeAllViews();
        if (item.images != null) {
            for (String url : item.images) {
                SimpleDraweeView image = new SimpleDraweeView(this);
                // Each picture is full width and 360 px high.
                images.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360));
                ImageLoader.load(image, Uri.parse(url));
            }
        }
        TextView video = findViewById(R.id.tv_video);
        video.setVisibility(item.getVideo() == null ? android.view.View.GONE : android.view.View.VISIBLE);
        // The link uses the app_name_pinyin string as its scheme: with an id of 57 it reads
        // "<scheme>://smallvideos?target_id=57".
        video.setOnClickListener(v -> JumpUtils.openUrl(this, getString(R.string.app_name_pinyin) + "://smallvideos?target_id=" + item.getId()));
        replies.notifyDataSetChanged();
    }

    /**
     * is_liked equal to 1 picks the liked wording; any other value picks the plain one.
     */
    private void showCounts() {
        ((TextView) findViewById(R.id.tv_like)).setText(getString(pai.is_liked == 1 ? R.string.pai_detail_liked : R.string.pai_detail_like, pai.like_num));
        ((TextView) findViewById(R.id.tv_reply_num)).setText(getString(R.string.pai_detail_reply_num, pai.getReply_num()));
    }

    /** Opens the reply panel for the item (replyIndex -1) or for one of its replies. */
    private void reply(int replyIndex) {
        if (pai != null) {
            new PaiReplyView().show(getSupportFragmentManager(), pai, replyIndex, null, replies);
        }
    }

    private void like() {
        if (pai == null) {
            return;
        }
        // A viewer who is not logged in is sent to LoginActivity, and no request goes out.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The answer reloads the item, so the like state and count come from the server rather
        // than being flipped here.
        ApiClient.getInstance().create(LikeApi.class).likeObject(id, 1, 1).enqueue(new Reload());
    }

    private void showActions() {
        if (pai == null) {
            return;
        }
        PaiItemDialog dialog = new PaiItemDialog(this);
        // Own only when logged in and the session uid equals the author's user_id; this is the
        // first flag passed to setOptions.
        boolean own = UserSession.getInstance().isLogin() && UserSession.getInstance().getUid() == pai.user_id;
        dialog.setOptions(own, false, new PaiItemDialog.PaiItemListener() {
            @Override
            public void onManager() {
            }

            @Override
            public void onCopy() {
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", pai.content));
                Toast.makeText(PaiDetailActivity.this, R.string.pai_detail_copied, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onBlacklist() {
                dialog.dismiss();
                // Reload fetches the item again once the server accepts the blacklist.
                new BlacklistApi().setBlacklist("0", "" + pai.user_id, new Reload());
            }

            @Override
            public void onDelete() {
                dialog.dismiss();
                // onSuc is overridden here to close the page after deleting instead of reloading
                // an item that no longer exists.
                ApiClient.getInstance().create(PaiApi.class).delete(pai.getId()).enqueue(new Reload() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        Toast.makeText(PaiDetailActivity.this, R.string.pai_detail_deleted, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onReport() {
                dialog.dismiss();
                // ReportActivity gets the author and the item id together with fixed belong_type
                // and type values of 2.
                Intent intent = new Intent(PaiDetailActivity.this, ReportActivity.class);
                intent.putExtra("user_id", pai.user_id);
                intent.putExtra("belong_type", 2);
                intent.putExtra("type", 2);
                intent.putExtra("belong_id", pai.getId());
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /** An action's answer: the page loads again; a refusal shows the server's words. */
    private class Reload extends HttpCallback<BaseEntity<Void>> {
        @Override
        public void onSuc(BaseEntity<Void> response) {
            // Every accepted action fetches the item again through load.
            load();
        }

        @Override
        public void onOtherRet(BaseEntity<Void> response, int ret) {
            Toast.makeText(PaiDetailActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
        }

        @Override
        public void onAfter() {
        }
    }
}
