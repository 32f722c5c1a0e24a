/*
 * Shows a list of user records followed by one footer row that reports paging state. The host
 * fills the list with setData, which replaces it and stores the display mode, or with addData,
 * which appends to it. The host moves the footer through its states with setFooterState, and a
 * retry tap on the footer is sent back to the host as a Handler message. Each item row binds
 * profile fields and wires two taps: one opens a chat, a payment prompt or a greeting dialog
 * depending on meetType and mode, and the other opens a profile screen. removeRecord deletes a
 * record on the server, then drops it from the list and may post a bus event.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Chat.ChatActivity;
import com.pelmevex.app74590.activity.DatingHomeActivity;
import com.pelmevex.app74590.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app74590.activity.My.PersonHomeActivity;
import com.pelmevex.app74590.entity.MeetRecordListUserEntity;
import com.pelmevex.app74590.entity.pai.PaiHiEntity;
import com.pelmevex.app74590.util.DatingHiUtil;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.wedgit.dialog.ConfirmDialog2;
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.EventLogUtils;
import com.wangjing.utilslibrary.ShapeUtils;

import id.UserSession;
import api.MeetService;
import callback.HttpCallback;
import config.AppSettings;
import event.MeetRecordEvent;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import dialog.LoadingDialogFactory;

import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

public class MyMeetFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Used as the log tag when onCreateViewHolder receives an unknown view type.
     */
    public static final String TAG = MyMeetFragmentAdapter.class.getSimpleName();


    public Context context;
    public List<MeetRecordListUserEntity> items;
    public Handler handler;
    public LayoutInflater inflater;
    /**
     * Stored by setData and read at bind and click time: mode 1 shows online status and last
     * login, and with meetType 2 it lets the option button open a chat.
     */
    public int mode;
    /**
     * The two view types only tell the footer row apart from item rows, and getItemViewType is the
     * only place that returns them.
     */
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    /**
     * Created lazily by the first removeRecord call and reused on later calls.
     */
    public ProgressDialog loadingDialog;
    public Custom2btnDialog moreDialog;
    /**
     * 15dp converted to pixels once, then passed to ShapeUtils.setRoundBackground for the age
     * badge on every bind.
     */
    public int itemPadding;
    /**
     * Fixed at construction; 2 selects the message label and the chat or payment flow, and any
     * other value selects the greeting flow; 1 also makes removeRecord post a bus event.
     */
    public int meetType;

    public MyMeetFragmentAdapter(Context context, Handler handler, int meetType) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        this.meetType = meetType;
        items = new ArrayList<>();
        itemPadding = AbiUtils.dp2px(context, 15f);
    }


    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry
    public int footerState = 1103;

    /**
     * Refreshes only the last position, which is always the footer (items.size()), so item rows
     * are not rebound.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * A null list leaves the rows as they are, but mode is still overwritten without a refresh;
     * for example, setData(null, 1) only takes effect at the next bind.
     */
    public void setData(List<MeetRecordListUserEntity> datas, int mode) {
        this.mode = mode;
        if (datas != null) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }

    }

    /**
     * A full refresh also rebinds the footer, so it shows the current footerState.
     */
    public void addData(List<MeetRecordListUserEntity> datas) {
        if (datas != null) {
            items.addAll(datas);
            notifyDataSetChanged();
        }

    }


    @Override
    public int getItemCount() {
        // One extra row is always reserved for the footer, so an empty list still shows one row;
        // with 3 records there are 4 rows and the footer is at position 3.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position maps directly to an index
        // in items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than the two constants, and the default branch only logs.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                holder = new ItemHolder(inflater.inflate(R.layout.item_my_meet, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new FooterHolder(inflater.inflate(R.layout.item_footer, parent, false));
                break;
            default:
                EventLogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // The position can be used as the list index directly because the footer comes after
            // all records.
            final MeetRecordListUserEntity entity = items.get(positon);
            ImageLoader.INSTANCE.loadImage(itemHolder.avatar, entity.getData().getAvatar(), ImageLoaderConfig.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
            if(mode == 1){
                if (entity.getData().is_online() == 1) {
                    itemHolder.onlineLine.setVisibility(View.VISIBLE);
                }else{
                    itemHolder.onlineLine.setVisibility(View.GONE);
                }
                if(TextUtils.isEmpty(entity.getData().getLast_login())){
                    itemHolder.desText.setVisibility(View.GONE);
                }else{
                    itemHolder.desText.setVisibility(View.VISIBLE);
                    // Appends the localized online suffix to the server-supplied last login text.
                    itemHolder.desText.setText( entity.getData().getLast_login()+context.getString(R.string.online));
                }
            }else{
                // In every mode other than 1, both the online marker and the last login line are
                // hidden.
                itemHolder.onlineLine.setVisibility(View.GONE);
                itemHolder.desText.setVisibility(View.GONE);
            }
            itemHolder.nameText.setText(entity.getData().getUsername());
            if (entity.getData().is_vip() == 1) {
                itemHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                itemHolder.vipIcon.setVisibility(View.GONE);
            }

            // Gender 1 gets one badge colour and icon; any other value, including 0 or unknown,
            // gets the other pair.
            if (entity.getData().getGender() == 1) {
                ShapeUtils.setRoundBackground(itemHolder.ageLayout, Color.parseColor("#3BC9FF"), itemPadding);
                itemHolder.sexIcon.setImageResource(R.mipmap.icon_boy);
            } else {
                ShapeUtils.setRoundBackground(itemHolder.ageLayout, Color.parseColor("#FF6596"), itemPadding);
                itemHolder.sexIcon.setImageResource(R.mipmap.icon_gril);
            }
            itemHolder.ageText.setText(entity.getData().getAge());
            if(TextUtils.isEmpty(entity.getData().getHeight())){
                itemHolder.heightText.setVisibility(View.GONE);
            }else{
                itemHolder.heightText.setVisibility(View.VISIBLE);
                itemHolder.heightText.setText(entity.getData().getHeight());
            }
            if(TextUtils.isEmpty(entity.getData().getEducation())){
                itemHolder.educationText.setVisibility(View.GONE);
            }else{
                itemHolder.educationText.setVisibility(View.VISIBLE);
                itemHolder.educationText.setText(entity.getData().getEducation());
            }
            // The label follows meetType only; what the tap does also depends on mode and on login
            // state.
            if (meetType == 2) {
                itemHolder.optionText.setText("发消息");
            } else {
                itemHolder.optionText.setText("打招呼");
            }
            // The listener is recreated on each bind, so a recycled holder acts on the entity it
            // currently shows rather than an earlier one.
            itemHolder.optionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to login and nothing else happens.
                    if (!UserSession.getInstance().isLogin()) {
                        IntentHelper.startLoginFromApp();
                    } else {
                        if (meetType == 2) {
                            if (mode == 1) {
                                // The chat screen gets the user id as a string, plus the name and
                                // avatar, and is asked to show its meet tips.
                                Intent intent = new Intent(context, ChatActivity.class);
                                intent.putExtra("isShowMeetTips", true);
                                intent.putExtra("uid", entity.getData().getUser_id() + "");
                                intent.putExtra("nickname", entity.getData().getUsername());
                                intent.putExtra("headimagename", entity.getData().getAvatar());
                                context.startActivity(intent);
                            }else{
                                // The callback ignores the Integer it receives and always opens
                                // PayMakeFriendsActivity; returning null fills the Kotlin Unit
                                // return type.
                                new ConfirmDialog2(context, 1, "", new Function1<Integer, Unit>() {
                                    @Override
                                    public Unit invoke(Integer integer) {
                                        context.startActivity(new Intent(context, PayMakeFriendsActivity.class));
                                        return null;
                                    }
                                }).show();
                            }
                        } else {
                            // Any meetType other than 2 goes to the greeting list, regardless of
                            // mode.
                            showHiDialog(entity);
                        }
                    }
                }
            });
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two profile screens expect different extra keys for the same id:
                    // "user_id" here and "uid" below.
                    if (AppSettings.getInstance().getDatingSwitch() == 1) {
                        Intent intent = new Intent(context, DatingHomeActivity.class);
                        intent.putExtra("user_id", entity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", entity.getData().getUser_id() + "");
                        context.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof FooterHolder) {
            bindFooter(holder);
        }
    }


    /**
     * Each known state shows exactly one of the four footer views; an unknown state leaves the
     * views as they were last bound.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterHolder footerHolder = (FooterHolder) holder;
        switch (footerState) {
            case 1103:
                //加载情况
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1104:
                //下拉加载更多
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.loadMoreText.setVisibility(View.VISIBLE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1105:
                //没有更多的内容
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.VISIBLE);
                footerHolder.againText.setVisibility(View.GONE);
                break;
            case 1106:
                //重新加载
                footerHolder.loadMoreText.setVisibility(View.GONE);
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.noMoreText.setVisibility(View.GONE);
                footerHolder.againText.setVisibility(View.VISIBLE);
                footerHolder.againText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter does not reload anything itself; the host's Handler reacts
                        // to message 1106.
                        handler.sendEmptyMessage(1106);
                    }
                });
                break;
        }
    }

    /**
     * Looks up the footer views of item_footer once per inflated footer row, for bindFooter to
     * toggle.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView loadMoreText;//加载更多
        public TextView noMoreText;//没有更多
        public TextView againText;//发生错误时
        public LinearLayout footerLayout;

        public FooterHolder(View itemView) {
            super(itemView);

            //界面变量的取得
            progressBar = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) itemView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) itemView.findViewById(R.id.ll_footer);
        }
    }


    /**
     * Caches each row's views once at inflation so that onBindViewHolder only sets values and
     * visibility.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView onlineLine;
        public TextView nameText;
        public ImageView vipIcon;
        public LinearLayout ageLayout;
        public ImageView sexIcon;
        public TextView ageText;
        public TextView heightText;
        public TextView educationText;
        public TextView optionText;
        public TextView desText;

        public ItemHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.iv_avatar_item_meet);
            onlineLine = itemView.findViewById(R.id.iv_line_item_meet);
            nameText = itemView.findViewById(R.id.tv_name);
            vipIcon = itemView.findViewById(R.id.iv_vip_item_meet);
            ageLayout = itemView.findViewById(R.id.ll_age_item_meet);
            sexIcon = itemView.findViewById(R.id.iv_sex_item_meet);
            ageText = itemView.findViewById(R.id.tv_age_item_meet);
            heightText = itemView.findViewById(R.id.tv_height_item_meet);
            educationText = itemView.findViewById(R.id.tv_education_item_meet);
            optionText = itemView.findViewById(R.id.tv_option_item_meet);
            desText=itemView.findViewById(R.id.tv_des_my_meet);
        }
    }


    /**
     * id identifies the record on the server and pos is its row in items; the two are not checked
     * against each other.
     */
    public final void removeRecord(final int id, final int pos) {
        if (null == loadingDialog) {
            loadingDialog = LoadingDialogFactory.create(context);
        }
        loadingDialog.setMessage("正在加载中");
        loadingDialog.show();
        // The record is captured before the request starts; if pos is out of range (for example
        // -1), nothing is removed locally, but success still refreshes the list and may post the
        // event.
        final MeetRecordListUserEntity record = pos >= 0 && pos < items.size() ? items.get(pos) : null;
        ApiClient.getInstance().create(MeetService.class).removeMeetRecord(id).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                // On failure the list is left unchanged and only the dialog is closed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // The record found at pos when the request started is removed by reference,
                    // so a refreshed or shortened list does not shift it to another row.
                    if (record != null) {
                        items.remove(record);
                    }
                    // A full refresh is used so that the footer position and every following row
                    // are rebound after the removal.
                    notifyDataSetChanged();
                    // Only meetType 1 announces the removal on the application bus, with
                    // MeetRecordEvent(2).
                    if (meetType == 1) {
                        MyApplication.getBus().post(new MeetRecordEvent(2));
                    }
                } catch (Exception e) {
                    // Any exception thrown while updating the list or posting the event is printed
                    // and not passed on.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The user id string must hold an integer, because it is passed through Integer.parseInt both
     * for the request and for the dialog.
     */
    public final void showHiDialog(final MeetRecordListUserEntity meetEntity) {
        DatingHiUtil.INSTANCE.loadHiList(Integer.parseInt(meetEntity.getData().getUser_id()), new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, Integer ret) {
                // Only ret 0 is handled: a non-empty list opens the greeting dialog, tagged with
                // "MyMeetActivity", and a null or empty list shows the server text as a toast;
                // other ret values do nothing here.
                if (ret == 0) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        new PaiHiDialog(context, "MyMeetActivity").showHiList(Integer.parseInt(meetEntity.getData().getUser_id()), entity.getData(), meetEntity.getData().getAvatar(), meetEntity.getData().getUsername(), meetEntity.getData().is_vip() == 1);
                    } else {
                        Toast.makeText(context, entity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }
}
