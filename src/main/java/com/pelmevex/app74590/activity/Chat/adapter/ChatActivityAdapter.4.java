package com.pelmevex.app74590.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.activity.Pai.MapAddressPicker;
import com.pelmevex.app74590.util.AppUtils;
import com.pelmevex.app74590.util.LatLng;
import com.qianfan.qfim.core.ImMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.ImageDisplayer;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopy;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.StringUtil;

import callback.MapAddressCallback;
import image.ImageLoader;
import image.ImageLoaderConfig;
import settings.AppSettings;
import user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

/**
 * 定义聊天页面容器类
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatActivityAdapter";
    /**
     * View type ids must stay distinct from one another; their values are not contiguous.
     */
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_RECV_LOCATION = 32;
    public static final int TYPE_SENT_TEXT = 2;

    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_LOADING = 31;
    public static final int TYPE_SENT_VIDEO = 8;
    public static final int TYPE_RECEIVED_VIDEO = 9;
    public static final int MAX_RETRY_COUNT = 10;
    public static final int TYPE_RECEIVED_FILE = 11;
    public static final int TYPE_SENT_VOICE_CALL = 12;
    public static final int TYPE_RECEIVED_VOICE_CALL = 13;
    public static final int VIEW_TYPE_GIF = 14;
    public static final int VIEW_TYPE_SEND_STATUS = 15;

    public static final int TYPE_SERVICE_PUSH = 16;

    /**
     * Static, so every adapter instance shares it. setLocationWidth and the copy popup colours
     * read it.
     */
    public static Context appContext;
    public final LayoutInflater inflater;
    public final Handler uiHandler2;
    /**
     * Hashtable is synchronized and rejects null keys and null values.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final String chatId;
    public final String chatType;
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public final String myAvatarUrl;
    public final String peerAvatar;
    public final String avatarUrl;
    public final AppCompatActivity activity;
    public String chatName;
    public ItemActionListener itemActionListener;
    /**
     * Starts at -1, which is below any valid adapter position.
     */
    public int selectedPosition = -1;
    public Map<String, VoicePlayListener> listenersByKey = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public ProgressDialog progressDialog;
    public int meetTipsIndex;
    public Custom2btnDialog confirmDialog;
    public final ClipboardManager clipboardManager;
    public String chatTarget;

    public PairListener pairListener;

    public QuoteListener messageListener;
    public boolean isSelectMode;


    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {
        @Override
        public @NonNull
        View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.copyClipboardText(ChatActivityAdapter.this);
                }
            };
        }

        @Override
        public @NonNull
        String getText() {
            return "复制";
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull
        View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.this.notifyCopyListeners();
                    // The quote is dropped when no QuoteListener has been set.
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @Override
        public @NonNull
        String getText() {
            return "引用";
        }
    }

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull
        View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The recall does nothing when no conversation is available. Conversation type
                    // 1 uses recallMessage; every other type uses recallMessageForAll.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ImMessageManager.instance.recallMessage(message);
                        } else {
                            ImMessageManager.instance.recallMessageForAll(message);
                        }
                    }
                }
            };
        }

        @Override
        public @NonNull
        String getText() {
            return "撤回";
        }
    }

    public void showFreeCopyPopup(final QfMessage message, TextView expandablePan, int pos, final boolean isMySend) {
        // Any exception from building the copy popup is caught and printed. The text view is then
        // left without the popup, and binding continues.
        try {
            new FreeCopy.Builder(expandablePan)
                    .setSelectColor(ContextCompat.getColor(appContext, R.color.color_ff5964))
                    .setTextSize(12.0F)
                    .setNormalColor(ContextCompat.getColor(appContext, R.color.label_unselected))
                    .setSelectable(true)
                    .setSelectAll(false)
                    .setTranslatable(false)
                    .setLinkable(false)
                    .setMaxLines(2)
                    .build().setCallback(new FreeCopy.Callback() {
                @Override
                public void onShowCustomPop() {
                    ChatLongClickPopupWindow pop = ChatLongClickPopupWindow.create(getAppContext())
                            .setMode(isMySend ? 2 : 1)
                            .addItem(new CopyMenuItem())
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new DeleteMenuItem(message));
                    if (isMySend) {
                        pop.addItem(new RecallMenuItem(message));
                    }
                    pop.show(expandablePan);
                }

                @Override
                public void onDismissCustomPop() {
                    EventLogUtils.log("====", "onDismissCustomPop--" + getCopyListeners().size());

                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    EventLogUtils.log("====", "onClickUrl--" + getCopyListeners().size());

                }

                @Override
                public void onCopy(@Nullable String content) {
                    // Appending "" turns a null selection into the text "null" rather than passing
                    // null.
                    ChatActivityAdapter.setClipboardText(ChatActivityAdapter.this, "" + content);
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    EventLogUtils.log("====", "onSelectAllShowCustomPop--" + getCopyListeners().size());

                }

                @Override
                public void onLongClick(@Nullable View v, FreeCopy freeCopy) {
                    EventLogUtils.log("====", "onLongClick--" + getCopyListeners().size());
                    // Each long-pressed FreeCopy is added to the shared list; onReset empties it
                    // again.
                    getCopyListeners().add(freeCopy);
                }

                @Override
                public void onScrolling() {
                    EventLogUtils.log("====", "onScrolling--" + getCopyListeners().size());

                }

                @Override
                public void onReset() {
                    EventLogUtils.log("====", "onReset--" + getCopyListeners().size());
                    getCopyListeners().clear();
                }

                @Override
                public void onClick(@Nullable View v, @Nullable String url) {
                    EventLogUtils.log("====", "onClick--" + getCopyListeners().size());
                }

                @Override
                public void onDismiss() {
                    EventLogUtils.log("====", "onDismiss--" + getCopyListeners().size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ItemActionListener {
        void onResult(String data);
    }

    public interface QuoteListener {
        void onQuote(QfMessage message);
    }

    public void setQuoteListener(QuoteListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface PairListener {

        void onPairResult(String seqNo, String isSuccess);
    }

    public void setPairListener(PairListener pairListener) {
        this.pairListener = pairListener;
    }

    public void setStringListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setSessionKey(String key) {
        this.chatName = key;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Shows at most one of the two icons. Either icon appears only when the chat mode is 1, the
     * message's chat type is 1 and its send status is 2. In that case a status of 1 shows ackView
     * and any other status shows deliveredView. Every other combination hides both. INVISIBLE
     * keeps their layout space, and either view may be null.
     */
    public final void updateStatusIcons(TextView deliveredView, TextView ackView, QfMessage message) {
        int mode = AppSettings.getInstance().getChatMode();
        if (mode == 1) {
            if (message.getChat_type() == 1) {
                if (message.getSend_status() == 2) {
                    if (message.getStatus() != 1) {
                        if (ackView != null) {
                            ackView.setVisibility(View.INVISIBLE);
                        }

                        if (deliveredView != null) {
                            deliveredView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (deliveredView != null) {
                            deliveredView.setVisibility(View.INVISIBLE);
                        }
                        if (ackView != null) {
                            ackView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (deliveredView != null) {
                        deliveredView.setVisibility(View.INVISIBLE);
                    }
                    if (ackView != null) {
                        ackView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                if (deliveredView != null) {
                    deliveredView.setVisibility(View.INVISIBLE);
                }
                if (ackView != null) {
                    ackView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (deliveredView != null) {
                deliveredView.setVisibility(View.INVISIBLE);
            }
            if (ackView != null) {
                ackView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timeView;
        public ImageView avatarView;
        public TextView location;// 地址
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timeView = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            location = itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);

        }
    }

    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;// 位置信息经纬度
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Rapid repeated taps are ignored so that the map picker is not opened twice.
            if (ClickUtils.isFastClick()) return;

            // The coordinates are passed as strings built by concatenation; the result callback
            // ignores the returned data.
            MapAddressPicker.openMapAddress(getAppContext(), latLng.lat + "", latLng.lng + "", address, true, "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData data) {

                }
            });

        }
    }

    public final void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // The holder cast relies on the view type having created a ReceiveLocationViewHolder for
        // this position.
        ReceiveLocationViewHolder viewHolder = (ReceiveLocationViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindUserAvatar(message, viewHolder.avatarView);
        bindFromNickname(message, viewHolder.receiveName);
        // The content object must be a QfLocationMessageContent; anything else throws
        // ClassCastException here.
        QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) message.getContentObject();
        String address = locationMessageContent.getAddress();
        double lng = locationMessageContent.getLng();
        double lat = locationMessageContent.getLat();
        viewHolder.location.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getAppContext())
                        .setMode(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.locationLayout);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

    }

    public String clipboardText = "";

    public final void bindSentLocation(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentLocationViewHolder viewHolder = (SentLocationViewHolder) holder;
        bindTimestamp(viewHolder.timeView, position);
        bindAvatar(viewHolder.headImage);
        bindNicknames(viewHolder.ackView, viewHolder.deliveredView, message);
        QfLocationMessageContent messageContent = (QfLocationMessageContent) message.getContentObject();
        String address = messageContent.getAddress();
        double lng = messageContent.getLng();
        double lat = messageContent.getLat();
        viewHolder.locationView.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Sent messages get the recall entry; the received variant at 408 does not.
                ChatLongClickPopupWindow.create(getAppContext())
                        .setMode(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

        bindProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);
    }

    /**
     * The length is a count, not pixels. The 60dp base, 2dp step and 180dp cap are converted to
     * pixels with the static appContext.
     */
    public final void setLocationWidth(int length, RelativeLayout locationLayout) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationLayout.getLayoutParams();
        int min = 60;
        int baseWidthDP = AbiUtils.dp2px(appContext, min);
        int gapWidthDp = AbiUtils.dp2px(appContext, 2);
        int maxWidthDp = AbiUtils.dp2px(appContext, 180);
        // Lengths of 2 or less all get the 60dp base width. The width therefore steps from 60dp to
        // 66dp when the length goes from 2 to 3.
        if (length > 2) {
            if (length <= 60) {
                // Worked example: a length of 10 gives 60dp + 2dp × 10 = 80dp, converted to
                // pixels. At length 60 the formula gives 60 + 120 = 180dp, so the cap above 60
                // causes no jump in width.
                int layoutDynamicWidth = baseWidthDP + gapWidthDp * length;
                layoutParams.width = layoutDynamicWidth;
            } else {
                layoutParams.width = maxWidthDp;
            }
        } else {
            layoutParams.width = baseWidthDP;
        }
        locationLayout.setLayoutParams(layoutParams);

    }

    /**
     * Delegates to updateSendStatus with the same position and views.
     */
    public final void bindProgress(int pos, ProgressBar progressBar, ImageView status) {
        updateSendStatus(pos, progressBar, status);
    }

    public final void bindServicePush(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        NestedListViewHolder viewHolder = (NestedListViewHolder) holder;

        String showData = message.getStringExt("showData");
        List<ServicePushMixedEntity> all = JSON.parseArray(showData, ServicePushMixedEntity.class);

        bindTimestamp(viewHolder.timestampView, pos);
        String service_message_id = message.getStringExt("service_message_id");
        // Each entry is stamped with the message's service_message_id, so click tracking in the
        // header and in the nested list reports the same id.
        for (ServicePushMixedEntity one : all) {
            one.setService_message_id(service_message_id);
        }

        // With an empty list nothing in the header is rebound.
        if (all.size() > 0) {
            final ServicePushMixedEntity first = all.get(0);
            ImageLoader.instance.display(viewHolder.topImage, first.getIcon(), ImageLoaderConfig.DEFAULT.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).circle(true).build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                    AppUtils.openDirect(getAppContext(), first.getDirect(), false);
                }
            });

            // A single entry shows its title outside the image and hides the nested list. With
            // several entries, the first entry's title sits inside the image and the remaining
            // entries fill the nested list.
            if (all.size() == 1) {
                viewHolder.topInnerTitle.setVisibility(View.GONE);
                viewHolder.topOuterTitle.setVisibility(View.VISIBLE);
                viewHolder.topOuterTitle.setText(first.getTitle());
                viewHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(first.getId(), first.getService_message_id() + "");
                        AppUtils.openDirect(getAppContext(), first.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.topOuterTitle.setVisibility(View.GONE);
                viewHolder.topInnerTitle.setVisibility(View.VISIBLE);
                viewHolder.topInnerTitle.setText(first.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);

                // subList(1, size) is a view backed by the parsed list; it holds every entry after
                // the first, which the header already shows.
                viewHolder.getMixedAdapter().setData(all.subList(1, all.size()));
            }
        }

    }

    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedEncounterViewHolder viewHolder = (ReceivedEncounterViewHolder) holder;
            bindTimestamp(viewHolder.timestampView, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age = "";
            String heShengao = "";

            // The pair text uses avatarUrl unless the encounter carries "from_nickname". The
            // avatar likewise falls back to the message's "from_avatar" extra.
            String name = avatarUrl;
            String headerUrl = message.getStringExt("from_avatar");
            String redirect = "";
            if (encounter != null) {
                // JSONObject.getString throws when a key is absent, so "age", "distance" and
                // "height" must all be present. If one is missing, the catch at the bottom
                // abandons the rest of this bind.
                age = encounter.getString("age");
                // The value is discarded, but the call still throws if "distance" is missing.
                encounter.getString("distance");
                heShengao = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    name = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    headerUrl = encounter.getString("from_avatar");
                }
                if (encounter.has("redirect_url")) {
                    redirect = encounter.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (heShengao == null) {
                    heShengao = "";
                }
            }

            // Appending "" keeps Uri.parse from ever receiving null. A null URL becomes the text
            // "null".
            ImageDisplayer.instance.display(viewHolder.myHeaderView, Uri.parse(myAvatarUrl + ""));
            ImageDisplayer.instance.display(viewHolder.heHeaderView, Uri.parse(headerUrl + ""));
            ImageDisplayer.instance.display(viewHolder.avatarView, Uri.parse(peerAvatar + ""));

            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", ChatActivityAdapter.getCurrentUserId(ChatActivityAdapter.this) + "");
                    getAppContext().startActivity(intent);
                }
            });

            // Copied into an effectively final local so that the anonymous listener below can
            // capture it.
            String finalRedirect = redirect;
            viewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect_url the tap opens the profile page with enter_type
                        // "enter_jiayou". Otherwise the redirect is handed to AppUtils.openDirect.
                        if (StringUtil.isEmpty(finalRedirect)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getCurrentUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            AppUtils.openDirect(getAppContext(), finalRedirect, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Age is hidden when it is empty or exactly "0岁". The divider is toggled with it so
            // that no stray separator remains.
            if (!"0岁".equals(age) && !StringUtil.isEmpty(age)) {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            } else {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            }
            Spanned spanned = Html.fromHtml("你和 <b><font>" + name + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesView.setText(spanned);
            viewHolder.heightView.setText(heShengao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindEncounterSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentEncounterViewHolder viewHolder = (SentEncounterViewHolder) holder;
            bindTimestamp(viewHolder.timestampView, position);
            bindNicknames(viewHolder.ackView, viewHolder.deliveredView, message);
            bindProgress(position, viewHolder.sendingProgress, viewHolder.statusIcon);

            // Same parsing rules as bindEncounterReceived: a missing "age", "distance" or "height"
            // throws and ends the bind. The text at 667 always names avatarUrl.
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age = "";
            String heShengao = "";
            String redirect = "";
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                heShengao = encounter.getString("height");
                if (encounter.has("redirect_url")) {
                    redirect = encounter.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (heShengao == null) {
                    heShengao = "";
                }
            }

            String headerUrl = message.getStringExt("to_avatar");
            ImageDisplayer.instance.display(viewHolder.avatarView, Uri.parse(myAvatarUrl + ""));
            ImageDisplayer.instance.display(viewHolder.myHeaderView, Uri.parse(myAvatarUrl + ""));
            ImageDisplayer.instance.display(viewHolder.heHeaderView, Uri.parse(headerUrl + ""));
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", UserSession.getInstance().getUserId() + "");
                    getAppContext().startActivity(intent);
                }
            });
            String finalRedirect1 = redirect;
            viewHolder.pictureRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtil.isEmpty(finalRedirect1)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getCurrentUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            AppUtils.openDirect(getAppContext(), finalRedirect1, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (!"0岁".equals(age) && !StringUtil.isEmpty(age)) {
                viewHolder.ageView.setVisibility(View.VISIBLE);
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.ageView.setText(age);
            } else {
                viewHolder.ageView.setVisibility(View.GONE);
                viewHolder.dividerLine.setVisibility(View.GONE);
            }


            Spanned spanned = Html.fromHtml("你和 <b><font>" + avatarUrl + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesView.setText(spanned);
            viewHolder.heightView.setText(heShengao);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
