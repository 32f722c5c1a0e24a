/*
 * Lists the conversations the IM client has stored and keeps that list current. initModule finds
 * the views, binds the RecyclerView to the one ConversationAdapter, registers the fragment on the
 * app bus and fills the list. Every later trigger (the three bus events, onResume, onPageShown,
 * refreshPage) funnels into refresh, which swaps the adapter's whole list for a fresh
 * ConversationManager read and toggles the sign-in button and the empty hint. The adapter works
 * out each row's name, avatar and chat uid from message extras and hands them to ChatActivity on a
 * tap.
 */
package com.pelmevex.app74590.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.util.ChatTimeUtil;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.util.MessageSummaryUtils;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import id.UserSession;

/**
 * The 消息 tab (module "message"): the signed-in user's conversations as the IM client keeps them
 * (ConversationManager over ChatMsgDB), the latest first: the other side, the last message, its time and the
 * unread count; a row opens its chat (ChatActivity). It shows again on RefreshChatEvent (the clearallrecords
 * link, the IM sign-in), on a sign-in and when a message arrives; signed out, it offers the sign-in.
 */
public class ChatFragment extends BaseHomeFragment {
    /**
     * Created with the fragment and kept for its whole life. refresh replaces its list instead of
     * making a new adapter, so the RecyclerView set up in initModule stays bound to it.
     */
    private final ConversationAdapter adapter = new ConversationAdapter();
    private TextView emptyView;
    private View loginButton;

    /**
     * Stores type and title in the argument bundle; nothing in this class reads them back.
     */
    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initModule(Module module) {
        if (module != null) {
            setPageTitle(rootView.findViewById(R.id.tv_chat_list_title), module.getTab_name());
        }
        emptyView = rootView.findViewById(R.id.tv_chat_list_empty);
        loginButton = rootView.findViewById(R.id.btn_chat_list_login);
        loginButton.setOnClickListener(v -> IntentHelper.startLogin(getContext()));
        RecyclerView list = rootView.findViewById(R.id.rv_chat_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The guard keeps the fragment from being registered twice if initModule runs again.
        // onDestroyView undoes the registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        refresh();
    }

    /** Shows the stored conversations again; signed out, the sign-in. */
    public void refresh() {
        // emptyView is set only in initModule, so a refresh from onResume or a bus event that
        // comes before the views exist does nothing instead of touching null views.
        if (emptyView == null) {
            return;
        }
        boolean signedIn = UserSession.getInstance().isLogin();
        // The whole list is read again on each call. When signed out it becomes empty, so rows
        // from an earlier session are not left showing.
        adapter.conversations = signedIn ? ConversationManager.INSTANCE.getAllConversations() : new ArrayList<>();
        adapter.notifyDataSetChanged();
        loginButton.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        // Example: signed in with 0 conversations shows the hint and hides the button. Signed out
        // hides the hint and shows the button, whatever is stored.
        emptyView.setVisibility(signedIn && adapter.conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * All three bus handlers just reload. An unread-label update needs this because each row's
     * unread count is read from its conversation on bind.
     */
    public void onEventMainThread(RefreshChatEvent event) {
        refresh();
    }

    public void onEventMainThread(LoginEvent event) {
        refresh();
    }

    public void onEventMainThread(UpdateUnreadLabelEvent event) {
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initModule, so a recreated view registers afresh.
        MyApplication.getBus().unregister(this);
        super.onDestroyView();
    }

    /**
     * Nothing is loaded lazily: the list is read in refresh each time the page is shown or
     * resumed.
     */
    @Override
    public void loadLazyData() {
    }

    @Override
    public void onPageShown() {
        refresh();
    }

    @Override
    public void onPageHidden() {
    }

    @Override
    public void refreshPage() {
        refresh();
    }

    /** One row a conversation. */
    private static class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<QfConversation> conversations = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_conversation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            QfConversation conversation = conversations.get(position);
            List<QfMessage> messages = conversation.getMessageList();
            // Rows need every conversation to hold at least one message. The last element, taken
            // as the newest, feeds the summary and the time.
            QfMessage last = messages.get(messages.size() - 1);
            // The other side as a message names it: a received single message its sender, any other its
            // receiver (the chat screen puts the user or the group it sends to in the message).
            String uid = conversation.getType() == 2 ? conversation.getTarget() : "";
            String name = "";
            String avatar = "";
            // Scans from the newest message back and stops at the first one with a non-empty
            // nickname, so name, avatar and (in single chats) uid all come from that one message.
            // Example: with three messages where only the middle one carries a nickname extra, the
            // loop runs i = 2, then i = 1, and stops there.
            for (int i = messages.size() - 1; i >= 0 && TextUtils.isEmpty(name); i--) {
                QfMessage message = messages.get(i);
                // Only in a single chat (type 1) does a received message (direct 0) use the from_
                // extras. Sent messages and every group message use to_.
                String side = conversation.getType() == 1 && message.getDirect() == 0 ? "from_" : "to_";
                name = message.getStringExt(side + "nickname");
                avatar = message.getStringExt(side + "avatar");
                if (conversation.getType() == 1) {
                    uid = message.getStringExt(side + "uid");
                }
            }
            // If no message had a nickname, the row shows the conversation target instead.
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.tv_conversation_name)).setText(TextUtils.isEmpty(name) ? conversation.getTarget() : name);
            ((TextView) row.findViewById(R.id.tv_conversation_content)).setText(MessageSummaryUtils.getSummary(last));
            ((TextView) row.findViewById(R.id.tv_conversation_time)).setText(ChatTimeUtil.formatTime(new Date(last.getSend_time())));
            int unread = conversation.getUnreadCount();
            TextView unreadView = row.findViewById(R.id.tv_conversation_unread);
            unreadView.setText(String.valueOf(unread));
            // The text is set even when the badge is hidden at 0, so a recycled row never carries
            // a stale count.
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            AvatarLoader.INSTANCE.loadAvatar((ImageView) row.findViewById(R.id.iv_conversation_avatar), Uri.parse(avatar));
            // Copies into effectively final locals so the click lambda can capture them. Each
            // rebind replaces the row's listener with one holding the new values.
            String chatUid = uid;
            String chatName = name;
            String chatAvatar = avatar;
            row.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), ChatActivity.class);
                intent.putExtra("uid", chatUid);
                intent.putExtra("nickname", chatName);
                intent.putExtra("headimagename", chatAvatar);
                // Only group conversations (type 2) add chatType; others open with no chatType
                // extra.
                if (conversation.getType() == 2) {
                    intent.putExtra("chatType", "group");
                }
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
