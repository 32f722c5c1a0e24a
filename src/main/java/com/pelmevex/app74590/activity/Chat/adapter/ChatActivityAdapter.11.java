package com.pelmevex.app74590.activity.Chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import callback.MapAddressCallback;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Pai.MapAddressPicker;
import com.pelmevex.app74590.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtils;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Hashtable synchronizes every call, so timers started on other threads can add or remove
     * entries while the UI thread reads them. It throws NullPointerException for a null key or a
     * null value, so every stored timer needs a non-null string key. Only the reference is final;
     * entries can be added and removed for as long as the adapter lives.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final AppCompatActivity activity;

    public boolean isSelectMode;

    /**
     * Opens the map page for a location sent in the chat.
     */
    public class LocationClickListener implements View.OnClickListener {

        /**
         * Both fields are public and mutable. onClick reads them at tap time, so a change made
         * after construction changes which location opens. latLng must be non-null by then, or the
         * coordinate lookup throws NullPointerException.
         */
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // When ClickUtils.isFastClick() is true the tap is ignored. In this listener that is
            // the only guard against rapid repeated taps opening the map page more than once.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Coordinates are handed to the map page as strings made by concatenating with an
            // empty string. The callback body is empty, so whatever address data the picker
            // returns is dropped and the page only displays the location.
            MapAddressPicker.openMapAddress(ChatActivityAdapter.getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true, "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {
                }
            });
        }
    }

    public interface ItemActionListener {
        void onString(String adapter);
    }

    /**
     * Each holder is tied to the ids of the layout it is built from. findViewById returns null for
     * an id the inflated layout lacks, and that null only shows up later, when the field is used
     * during binding.
     */
    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;

        public ReceiveTextViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Binds the same three ids as ReceiveTextViewHolder, so both holder types can be built from
     * any layout that defines timestamp, iv_userhead and tv_chatcontent.
     */
    public static class ReceiveTextSimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;

        public ReceiveTextSimpleViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class ReceiveReferenceViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView content;

        public RelativeLayout pictureLayout;

        public LinearLayout messageLayout;

        /**
         * 引用内容布局
         */
        public FrameLayout referenceLayout;

        /**
         * referenceLayout is looked up in the same layout as the message and picture containers. A
         * receive layout without fl_chat_reference leaves it null.
         */
        public ReceiveReferenceViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            receiveName = view.findViewById(R.id.tv_receive_name);
            content = view.findViewById(R.id.tv_chatcontent);
            pictureLayout = view.findViewById(R.id.row_recv_pic);
            messageLayout = view.findViewById(R.id.ll_received_message);
            // fl_chat_reference must be a FrameLayout, or this assignment throws
            // ClassCastException.
            referenceLayout = view.findViewById(R.id.fl_chat_reference);
        }
    }

    public static class ReceivePictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public ImageView picture;
        public ProgressBar progressBar;
        public TextView percentage;

        /**
         * progressBar and percentage use the ids progressBar and percentage, not pb_sending as in
         * the sent card, share and packet holders.
         */
        public ReceivePictureViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            receiveName = view.findViewById(R.id.tv_receive_name);
            picture = view.findViewById(R.id.iv_receive_Picture);
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
        }
    }

    /**
     * Sent-image rows look up tv_time and sdv_head rather than timestamp and iv_userhead, so their
     * layout must define those ids instead.
     */
    public static class SendImageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout messageLayout;

        public TextView timestamp;

        public ImageView userHead;

        public LinearLayout pictureLayout;

        public ImageView picture;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView status;
        public TextView ack;
        public TextView delivered;

        public SendImageViewHolder(View view) {
            super(view);
            messageLayout = view.findViewById(R.id.ll_sent_message);
            timestamp = view.findViewById(R.id.tv_time);
            userHead = view.findViewById(R.id.sdv_head);
            pictureLayout = view.findViewById(R.id.rl_picture);
            picture = view.findViewById(R.id.iv_sendPicture);
            // This holder shares the progressBar and percentage ids with ReceivePictureViewHolder.
            progressBar = view.findViewById(R.id.progressBar);
            percentage = view.findViewById(R.id.percentage);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
        }
    }

    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;
        public ImageView status;
        public TextView ack;

        public SentTextViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public ImageView picture;

        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;
        public LinearLayout pictureLayout;

        public CardViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            // iv_send_Picture is a different id from iv_sendPicture in SendImageViewHolder.
            // Resource ids must match exactly, including case and underscores.
            picture = view.findViewById(R.id.iv_send_Picture);

            giftName = view.findViewById(R.id.tv_gift_name);
            giftHot = view.findViewById(R.id.tv_gift_hot);
            giftValue = view.findViewById(R.id.tv_gift_value);
            sendMore = view.findViewById(R.id.tv_send_more);
            detailLine = view.findViewById(R.id.detail_line);
            pictureLayout = view.findViewById(R.id.row_sent_pic);
        }
    }

    public static class CardWithButtonViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView content;

        public LinearLayout messageLayout;
        public ImageView picture;

        public LinearLayout pictureLayout;

        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public CardWithButtonViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            receiveName = view.findViewById(R.id.tv_receive_name);
            content = view.findViewById(R.id.tv_chatcontent);
            messageLayout = view.findViewById(R.id.ll_received_message);
            picture = view.findViewById(R.id.iv_receive_Picture);
            pictureLayout = view.findViewById(R.id.row_recv_pic);

            giftName = view.findViewById(R.id.tv_gift_name);
            giftHot = view.findViewById(R.id.tv_gift_hot);
            giftValue = view.findViewById(R.id.tv_gift_value);
            detail = view.findViewById(R.id.tv_detail);
            buyGift = view.findViewById(R.id.tv_buy_gift);
            detailLine = view.findViewById(R.id.detail_line);
            // fl_buy_gift must be a FrameLayout for the same reason.
            buyGiftLayout = view.findViewById(R.id.fl_buy_gift);
        }
    }

    public static class SentTextDeliveredViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView content;
        public ImageView status;
        public TextView ack;

        /**
         * Binds exactly the same ids as SentTextViewHolder. Any layout used for one of these
         * holders must also define msg_status and tv_ack.
         */
        public SentTextDeliveredViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            content = view.findViewById(R.id.tv_chatcontent);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
        }
    }

    public static class ReceivePictureUserViewHolder extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiveName;
        public TextView userName;
        public TextView msg;
        public LinearLayout pictureLayout;

        public ReceivePictureUserViewHolder(View view) {
            super(view);
            userHead = view.findViewById(R.id.iv_userhead);
            timestamp = view.findViewById(R.id.timestamp);
            avatar = view.findViewById(R.id.smv_avatar);
            receiveName = view.findViewById(R.id.tv_receive_name);
            userName = view.findViewById(R.id.tv_user_name);
            pictureLayout = view.findViewById(R.id.row_recv_pic);
            // msg is assigned last, after pictureLayout. The order has no effect because each
            // lookup is independent of the others.
            msg = view.findViewById(R.id.tv_msg);
        }
    }

    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatarView;
        public TextView nameView;
        public TextView shareTitle;
        public TextView shareContent;
        public LinearLayout pictureLayout;
        public ImageView image;

        public ReceiveShareViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            // avatarView is bound to iv_userhead, the same id that other holders store in a field
            // named userHead.
            avatarView = view.findViewById(R.id.iv_userhead);
            nameView = view.findViewById(R.id.tv_receive_name);
            // This holder uses row_rec_pic, while ReceiveReferenceViewHolder,
            // ReceivePictureUserViewHolder and CardWithButtonViewHolder use row_recv_pic. A layout
            // built for one holder type does not satisfy the other.
            pictureLayout = view.findViewById(R.id.row_rec_pic);
            shareTitle = view.findViewById(R.id.tv_share_title);
            shareContent = view.findViewById(R.id.tv_share_content);
            image = view.findViewById(R.id.smv_image);
        }
    }

    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;

        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentShareViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            pictureLayout = view.findViewById(R.id.row_sent_pic);

            shareTitle = view.findViewById(R.id.tv_share_title);
            shareContent = view.findViewById(R.id.tv_share_content);
            image = view.findViewById(R.id.smv_image);
        }
    }

    public static class SentSharedViewHolder extends RecyclerView.ViewHolder {
        public TextView msg;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar sendingProgress;

        public LinearLayout pictureLayout;

        public ImageView avatar;
        public TextView userName;

        public SentSharedViewHolder(View view) {
            super(view);
            msg = view.findViewById(R.id.tv_msg);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            // The sending indicator is stored in sendingProgress here, but it is bound to the same
            // pb_sending id that other sent holders keep in progressBar.
            sendingProgress = view.findViewById(R.id.pb_sending);
            pictureLayout = view.findViewById(R.id.row_sent_pic);

            avatar = view.findViewById(R.id.smv_avatar);
            userName = view.findViewById(R.id.tv_user_name);
        }
    }

    public static class ReceivePacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView msg;

        public LinearLayout pictureLayout;
        public TextView statusText;

        public ConstraintLayout packetBackground;

        public ReceivePacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            receiveName = view.findViewById(R.id.tv_receive_name);
            msg = view.findViewById(R.id.tv_msg);
            // Uses row_rec_pic like ReceiveShareViewHolder, not row_recv_pic.
            pictureLayout = view.findViewById(R.id.row_rec_pic);

            statusText = view.findViewById(R.id.tv_status);

            // cl_bg_packet must be a ConstraintLayout in the layout. Assigning the result to a
            // field of that type fails with ClassCastException if the view is a different class.
            packetBackground = view.findViewById(R.id.cl_bg_packet);
        }
    }

    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView status;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;
        public TextView msg;

        public LinearLayout pictureLayout;
        public TextView statusText;

        public ConstraintLayout packetBackground;

        public SentPacketViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            userHead = view.findViewById(R.id.iv_userhead);
            status = view.findViewById(R.id.msg_status);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            msg = view.findViewById(R.id.tv_msg);
            pictureLayout = view.findViewById(R.id.row_sent_pic);

            statusText = view.findViewById(R.id.tv_status);

            // Same rule as in ReceivePacketViewHolder: the cl_bg_packet view must be a
            // ConstraintLayout.
            packetBackground = view.findViewById(R.id.cl_bg_packet);
        }
    }

    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView receiveName;

        public ImageView avatarView;

        /**
         * 位置信息
         */
        public TextView location;

        /**
         * 位置信息布局
         */
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(View view) {
            super(view);
            receiveName = view.findViewById(R.id.tv_receive_name);
            // timeView is bound to the timestamp id, which other holders keep in a field named
            // timestamp.
            timeView = view.findViewById(R.id.timestamp);
            avatarView = view.findViewById(R.id.iv_userhead);
            location = view.findViewById(R.id.tv_location);
            // rel_location must be a RelativeLayout, or this assignment throws ClassCastException.
            locationLayout = view.findViewById(R.id.rel_location);
        }
    }

    public static class SendFailViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView userHead;
        public TextView content;
        public ImageView sendFailIcon;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progressBar;

        /**
         * 引用内容布局
         */
        public FrameLayout referenceLayout;

        /**
         * Like SendImageViewHolder, this holder reads the time from tv_time and the avatar from
         * sdv_head, not from timestamp and iv_userhead.
         */
        public SendFailViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            userHead = view.findViewById(R.id.sdv_head);
            content = view.findViewById(R.id.tv_chatcontent);
            sendFailIcon = view.findViewById(R.id.imv_send_fail);
            ack = view.findViewById(R.id.tv_ack);
            delivered = view.findViewById(R.id.tv_delivered);
            progressBar = view.findViewById(R.id.pb_sending);
            // fl_chat_reference is shared with ReceiveReferenceViewHolder, so the failed-send
            // layout must also include the reference container.
            referenceLayout = view.findViewById(R.id.fl_chat_reference);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View view) {
            super(view);
            timestamp = view.findViewById(R.id.timestamp);
            groupNotice = view.findViewById(R.id.tv_group_notice);
        }
    }

    public static class GroupNoticeViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView groupNotice;

        /**
         * Binds the same two ids as GroupNoticeViewHolder; the only difference is that the time
         * view is stored in timeView.
         */
        public GroupNoticeViewHolder2(View view) {
            super(view);
            timeView = view.findViewById(R.id.timestamp);
            groupNotice = view.findViewById(R.id.tv_group_notice);
        }
    }

}
