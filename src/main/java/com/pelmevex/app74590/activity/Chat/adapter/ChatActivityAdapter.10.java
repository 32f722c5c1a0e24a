package com.pelmevex.app74590.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Holds the view holder for each chat row layout. Every holder looks up its child views once, when
 * it is built. An id missing from the inflated layout leaves that field null. A view of a
 * different class makes the cast throw ClassCastException.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int MENU_INDEX = 2;
    public boolean isSelectMode;


    //发送的语音
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;

        public SentVoiceViewHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.headImage = (ImageView) view.findViewById(R.id.sdv_head);
            this.voiceLayout = (RelativeLayout) view.findViewById(R.id.ll_voice);
            this.voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
            this.lengthView = (TextView) view.findViewById(R.id.tv_length);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }

    //接收到的语音
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView avatarView;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthView;
        public ImageView unreadIcon;//未读
        public ProgressBar sendingProgress;//进度

        public ItemVoice_ReceivedViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.receiveNameView = (TextView) view.findViewById(R.id.tv_receive_name);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.voiceLayout = (RelativeLayout) view.findViewById(R.id.ll_voice);
            this.voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
            this.lengthView = (TextView) view.findViewById(R.id.tv_length);
            this.unreadIcon = (ImageView) view.findViewById(R.id.iv_unread_voice);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }

    //发送的文件
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView;
        public LinearLayout fileContainer;
        public TextView fileNameView;

        public TextView fileSizeView;

        public TextView fileStateView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;
        public TextView percentageView;
        public LinearLayout gifContainer;
        public ImageView gifImage;

        public SentFileViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.fileContainer = (LinearLayout) view.findViewById(R.id.ll_file_container);
            this.fileNameView = (TextView) view.findViewById(R.id.tv_file_name);
            this.fileSizeView = (TextView) view.findViewById(R.id.tv_file_size);
            this.fileStateView = (TextView) view.findViewById(R.id.tv_file_state);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            // The view with id fl_gif must be a LinearLayout or a subclass of it. Otherwise this
            // cast throws ClassCastException while the holder is built.
            this.gifContainer = (LinearLayout) view.findViewById(R.id.fl_gif);
            this.gifImage = (ImageView) view.findViewById(R.id.sdv_gif);
        }
    }

    //接收的文件
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public TextView receiveNameView;
        public ImageView avatarView;
        public LinearLayout fileContainer;
        public TextView fileNameView;
        public TextView fileSizeView;
        public TextView fileStateView;
        /**
         * Only the GIF image is looked up here. Unlike SentFileViewHolder, there is no fl_gif
         * container field.
         */
        public ImageView gifImage;
        public ProgressBar sendingProgress;

        public ReceivedFileViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.receiveNameView = (TextView) view.findViewById(R.id.tv_receive_name);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.fileContainer = (LinearLayout) view.findViewById(R.id.ll_file_container);
            this.fileNameView = (TextView) view.findViewById(R.id.tv_file_name);
            this.fileSizeView = (TextView) view.findViewById(R.id.tv_file_size);
            this.fileStateView = (TextView) view.findViewById(R.id.tv_file_state);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.gifImage = (ImageView) view.findViewById(R.id.sdv_gif);
        }
    }

    public static class ReceivedImageViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveNameView;
        public TextView timestampView;
        public ImageView avatarView;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButton;
        public ImageView coverImage;

        public ReceivedImageViewHolder(View view) {
            super(view);
            this.receiveNameView = (TextView) view.findViewById(R.id.tv_receive_name);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.contentImage = (ImageView) view.findViewById(R.id.chatting_content_iv);
            this.sizeView = (TextView) view.findViewById(R.id.chatting_size_iv);
            this.lengthView = (TextView) view.findViewById(R.id.chatting_length_iv);
            this.statusButton = (ImageView) view.findViewById(R.id.chatting_status_btn);
            this.coverImage = (ImageView) view.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * This holder reads tv_time and sdv_head, as SentVoiceViewHolder and SentLocationViewHolder
     * do. It also reads the msg_status, tv_ack and tv_delivered status ids, so the layout given to
     * it must declare all of them.
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeView;
        public TextView lengthView;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ImageView coverImage;

        public ReceivedVideoViewHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.headImage = (ImageView) view.findViewById(R.id.sdv_head);
            this.contentImage = (ImageView) view.findViewById(R.id.chatting_content_iv);
            this.sizeView = (TextView) view.findViewById(R.id.chatting_size_iv);
            this.lengthView = (TextView) view.findViewById(R.id.chatting_length_iv);
            this.statusButton = (ImageView) view.findViewById(R.id.chatting_status_btn);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.coverImage = (ImageView) view.findViewById(R.id.sdv_cover);
        }
    }

    //接收的图片
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView;
        public ImageView pictureView;
        public TextView nameView;
        public TextView contentView;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentageView;
        public RelativeLayout pictureRow;

        public ReceivedPictureViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            // Ids are case-sensitive, so the capital P in iv_receive_Picture must match the layout
            // exactly. The same applies to iv_send_Picture in SayHiViewHolder.
            this.pictureView = (ImageView) view.findViewById(R.id.iv_receive_Picture);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.viewButton = (VariableStateButton) view.findViewById(R.id.bt_view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * This is an inner class, so it needs an adapter instance to be created. It reads the
     * sent-side ids iv_send_Picture and row_sent_pic.
     */
    public class SayHiViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView, pictureView;
        public TextView contentView, ackView, deliveredView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public VariableStateButton viewButton;
        public ImageView statusIcon;
        public RelativeLayout pictureRow;

        public SayHiViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.pictureView = (ImageView) view.findViewById(R.id.iv_send_Picture);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.viewButton = (VariableStateButton) view.findViewById(R.id.bt_view);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.percentageView = (TextView) view.findViewById(R.id.percentage);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_sent_pic);
        }
    }

    //发送的位置
    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView headImage;
        public TextView locationView;
        public ImageView statusIcon;
        public TextView ackView;
        public TextView deliveredView;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        public SentLocationViewHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.headImage = (ImageView) view.findViewById(R.id.sdv_head);
            this.locationView = (TextView) view.findViewById(R.id.tv_location);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.locationLayout = (RelativeLayout) view.findViewById(R.id.rel_location);
        }
    }

    /**
     * This class is inner rather than static so the constructor can call the enclosing adapter's
     * getAppContext(). It can only be created through an adapter instance and keeps a reference to
     * it.
     */
    public class NestedListViewHolder extends RecyclerView.ViewHolder {
        //时间
        public TextView timestampView;
        //顶部大标题
        public TextView topOuterTitle;
        //内容中标题
        public TextView topInnerTitle;
        //顶部图片
        public ImageView topImage;
        /**
         * This field is public and non-final, so other code can replace it. getMixedAdapter()
         * returns whatever the field holds at call time, while recyclerView keeps the adapter set
         * in the constructor.
         */
        public MixedItemAdapter mixedAdapter;
        public RecyclerView recyclerView;

        public NestedListViewHolder(@NonNull View itemView) {
            super(itemView);
            timestampView = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // This runs in the constructor. A layout without R.id.recyclerView therefore fails
            // here with a NullPointerException as soon as the holder is created, not later when it
            // is bound.
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            // The adapter is created once and lives as long as the holder. A recycled holder keeps
            // this same instance.
            mixedAdapter = new MixedItemAdapter(getAppContext());
            // The decoration is added once per holder. Each addItemDecoration call appends another
            // decoration, so repeating this on every bind would stack extra dividers on recycled
            // rows.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            // The inner list takes no part in nested scrolling, so scroll gestures are left to the
            // outer chat list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(mixedAdapter);
        }

        public MixedItemAdapter getMixedAdapter() {
            return mixedAdapter;
        }
    }

    /**
     * This is an inner class, so it keeps a reference to its adapter. It carries the
     * delivery-state views that EncounterReceivedViewHolder lacks.
     */
    public class EncounterSentViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView,
                myHeaderView,//我的形象
                heHeaderView; // 他的形象
        public TextView ageView;//年龄
        public TextView heightView;// 身高
        public TextView pairDesView;
        public TextView ackView, deliveredView;
        public ProgressBar sendingProgress;
        public View dividerLine;

        public RelativeLayout pictureRow;
        public ImageView statusIcon;



        public EncounterSentViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.myHeaderView = (ImageView) view.findViewById(R.id.smv_my_header);
            this.heHeaderView = (ImageView) view.findViewById(R.id.smv_he_header);
            this.ageView = (TextView) view.findViewById(R.id.tv_age);
            this.heightView = (TextView) view.findViewById(R.id.tv_height);
            this.pairDesView = (TextView) view.findViewById(R.id.tv_pair_des);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.dividerLine = (View) view.findViewById(R.id.line1);
            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_sent_pic);

        }
    }

    /**
     * This is an inner class with no status, ack or progress fields. Like EncounterSentViewHolder,
     * it reads row_sent_pic into pictureRow, so its layout must declare that id.
     */
    public class EncounterReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView,
                myHeaderView,//我的形象
                heHeaderView; // 他的形象
        public TextView ageView;//年龄
        public View dividerLine;

        public TextView heightView;// 身高
        public TextView pairDesView;

        public RelativeLayout pictureRow;

        public EncounterReceivedViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.myHeaderView = (ImageView) view.findViewById(R.id.smv_my_header);
            this.heHeaderView = (ImageView) view.findViewById(R.id.smv_he_header);
            this.ageView = (TextView) view.findViewById(R.id.tv_age);

            this.dividerLine = (View) view.findViewById(R.id.line1);
            this.heightView = (TextView) view.findViewById(R.id.tv_height);
            this.pairDesView = (TextView) view.findViewById(R.id.tv_pair_des);

            this.pictureRow = (RelativeLayout) view.findViewById(R.id.row_sent_pic);

        }
    }

    /**
     * This holder pairs the sent classify row (row_sent_classify) with the shared delivery-state
     * ids. Its layout needs both.
     */
    public static class RightClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView avatarView;
        public LinearLayout classifyRow;//分类布局

        public ImageView classifyImage; // 大图
        public TextView contentView;

        public ImageView statusIcon;
        public TextView ackView, deliveredView;
        public ProgressBar sendingProgress;


        public RightClassifyViewHolder(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.classifyRow = (LinearLayout) view.findViewById(R.id.row_sent_classify);
            this.classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
        }
    }

    /**
     * This holder reads row_recv_classify where RightClassifyViewHolder reads row_sent_classify,
     * and it has no delivery-state views. Its time field is named timeView but is bound to the
     * timestamp id.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public ImageView avatarView;
        public ImageView classifyImage; // 大图
        public TextView contentView;
        public LinearLayout classifyRow; //分类布局

        public ClassifyViewHolder(View view) {
            super(view);
            this.timeView = (TextView) view.findViewById(R.id.timestamp);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_userhead);
            this.classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            // No cast is written here; the generic findViewById infers LinearLayout. A view of
            // another class with this id still throws ClassCastException at this line.
            this.classifyRow = view.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * This holder has no avatar view. The btn_send view must be a Button or a subclass, or
     * construction fails on the cast.
     */
    public static class ClassifyViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timestampView;
        public ImageView statusIcon;
        public TextView ackView, deliveredView;
        public ProgressBar sendingProgress;
        public ImageView contentImage;
        public TextView contentView;
        public Button sendButton;

        public ClassifyViewHolder2(View view) {
            super(view);
            this.timestampView = (TextView) view.findViewById(R.id.timestamp);
            this.statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            this.ackView = (TextView) view.findViewById(R.id.tv_ack);
            this.deliveredView = (TextView) view.findViewById(R.id.tv_delivered);
            this.sendingProgress = (ProgressBar) view.findViewById(R.id.pb_sending);
            this.contentImage = (ImageView) view.findViewById(R.id.imageView);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.sendButton = (Button) view.findViewById(R.id.btn_send);
        }
    }

    /**
     * This class is inner rather than static so the constructor can call the enclosing adapter's
     * getAppContext(). It can only be created through an adapter instance and keeps a reference to
     * it.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field is final and set only in the constructor, so getTemplateAdapter() always
         * returns the instance attached to recyclerView.
         */
        public final TemplateItemAdapter templateAdapter;
        public TextView timestampView, titleView, dateView, contentView;
        public RecyclerView recyclerView;
        public RelativeLayout detailLayout;
        public View dividerView;

        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);

            timestampView = (TextView) itemView.findViewById(R.id.tv_timestamp);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dateView = (TextView) itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            dividerView = itemView.findViewById(R.id.divider);
            // This list uses the app's FullyLinearLayoutManager, while NestedListViewHolder uses a
            // plain LinearLayoutManager. The two nested lists are laid out by different managers.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            templateAdapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(templateAdapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return templateAdapter;
        }

    }

}
