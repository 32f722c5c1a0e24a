/*
 * Builds the rows of a share and more-actions panel in a RecyclerView, where each integer in the
 * action list picks one row's icon, label and click behaviour. The adapter and its host talk
 * through a Handler. Many clicks post message 999 after acting, some post their own codes and
 * leave the work to the host, and the network calls post 4 after a delete or 7 with the new
 * collect status. A LocalShareEntity, given through setShareEntity, must be set before rows are
 * bound, because binding and every click read it. Its from value picks which service, URL or
 * report path a row uses.
 */
package com.pelmevex.app74590.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.SetBakNameActivity;
import com.pelmevex.app74590.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app74590.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app74590.util.AppUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app74590.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.ActionCheckUtil;
import com.qianfanyun.base.util.ClipboardUtil;
import com.qianfanyun.base.util.ReportHelper;
import com.qianfanyun.base.util.ImageSaveDialog;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.ActivityStack;
import com.wangjing.utilslibrary.StringUtil;

import permission.PermissionHelper;
import permission.OnPermissionCallback;

import dialog.TipDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.HttpCallback;
import callback.SimpleCallback;

import urls.HostConfig;
import urls.PageUrls;

import api.ForumService;
import api.PostService;

import network.ApiClient;

import preference.PreferenceHelper;

import id.UserSession;

import statistics.PostStatistics;

import config.AppSettings;

import tip.PermissionTipHelper;

import event.FollowForumEvent;

import retrofit2.Call;

/**
 * One view type only: onCreateViewHolder always makes a ShareViewHolder, and onBindViewHolder
 * casts to it without checking.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, read strings, show toasts, start activities and build dialogs, so it
     * must be able to host dialogs shown from clicks.
     */
    public Context context;
    /**
     * Action codes in display order, one row per entry; codes with no case in onBindViewHolder
     * bind nothing and keep whatever a recycled holder last showed.
     */
    public List<Integer> actions;
    public LayoutInflater inflater;
    /**
     * Receives every message the rows send; the adapter never reads a reply, so the host decides
     * what each what code does.
     */
    public Handler handler;
    /**
     * Read both at bind time and inside click listeners, so a change is seen by later clicks even
     * on rows not yet rebound.
     */
    public LocalShareEntity shareEntity;
    /**
     * Created on the first download click and then reused for later downloads from this adapter.
     */
    public DownVideoDialog videoDialog;

    /**
     * The inflater comes from the same context, so row views take that context's theme.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> actions) {
        this.context = context;
        this.handler = handler;
        this.actions = actions;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Starts the login screen from the adapter's context; it is the shared fallback for actions
     * that need a signed-in user.
     */
    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The row count follows the action list size directly, so duplicates in the list show as
     * duplicate rows.
     */
    @Override
    public int getItemCount() {
        return actions.size();
    }

    /**
     * Holds the views of one item_share_dialog_detail row; every click handler is attached to
     * icon, not to the whole row.
     */
    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareViewHolder(View itemView) {
            super(itemView);
            // The layout has two icon views; the default one is hidden and the custom one shown,
            // so icon always refers to the visible one.
            itemView.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            newBadge = itemView.findViewById(R.id.imv_new);
        }
    }

    /**
     * Each case sets icon, title, the new badge and a fresh click listener, because holders are
     * recycled and would otherwise keep another action's listener or badge. Listeners capture the
     * bound position, which the collect, view-author and sort rows pass to notifyItemChanged to
     * redraw themselves.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
        switch (actions.get(position)) {
            case 1://刷新
                shareViewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                shareViewHolder.title.setText(context.getString(R.string.forum_refresh));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refresh is left wholly to the host, which gets message 1.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 2://复制链接
                shareViewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                shareViewHolder.title.setText(context.getString(R.string.forum_copy_url));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The copied text is chosen in steps: the entity link first; for from 0
                        // with an empty link, the thread share page URL plus tid, e.g. tid "88"
                        // gives that URL ending in 88; then any non-empty share word replaces
                        // either result.
                        String url = shareEntity.getLink();
                        if (shareEntity.getFrom() == 0 && StringUtil.isEmpty(url)) {
                            url = PageUrls.getUrl(PageUrls.KEY_THREAD_SHARE) + shareEntity.getTid();
                        }
                        if (!TextUtils.isEmpty(shareEntity.getShareWord())) {
                            url = shareEntity.getShareWord();
                        }
                        // url + "" hands the clipboard a String; the toast runs from the Kotlin
                        // callback, which must return a Unit, and this one returns null.
                        ClipboardUtil.INSTANCE.copy("QFCommand", url + "", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 3://管理
                shareViewHolder.icon.setImageResource(R.mipmap.icon_manager);
                shareViewHolder.title.setText(context.getString(R.string.forum_manager));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = "";
                        // Example: from 0 with tid "123" and authorId 45 gives the thread manage
                        // URL with ?tid=123&uid=45; from 2 uses the author id in a path; any other
                        // from value uses the content manage URL with only the tid.
                        if (shareEntity.getFrom() == 2) {
                            url = HostConfig.BASE_URL  + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            url = PageUrls.getUrl(PageUrls.KEY_THREAD_MANAGE) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            url = PageUrls.getUrl(PageUrls.KEY_CONTENT_MANAGE) + "?id=" + shareEntity.getTid();
                        }
                        AppUtils.openUrl(context, url, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4://删除
                shareViewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                shareViewHolder.title.setText(context.getString(R.string.forum_delete));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 999 is sent before the confirm dialog opens, so the host reacts even if
                        // the user then cancels.
                        handler.sendEmptyMessage(999);
                        // A red packet status of 1 picks the dialog that warns about the red
                        // packet balance; any other value gets the plain two-button confirm.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            TipDialog tipDialog = new TipDialog(context);
                            tipDialog.showTip("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // from 0 deletes through the thread API, and every other from
                                    // value goes through the post API, which needs tid to parse as
                                    // an int.
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePost();
                                    }
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tipDialog.dismiss();
                                }
                            });
                            // Button colours are set after showTip, on the buttons the dialog
                            // already holds.
                            tipDialog.getConfirmButton().setTextColor(Color.parseColor("#0072FF"));
                            tipDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteThread();
                                    } else {
                                        deletePost();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            case 5: //添加分享红包
                shareViewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                shareViewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If tid is not numeric the exception is printed and tid stays 0, so the
                        // red packet entity is still built with target id 0.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (shareEntity.getFrom() == 0) { //贴子
                            handler.sendEmptyMessage(999);
                            // The red packet screen opens only if ActionCheckUtil passes for this
                            // kind (1 here, 2 in the other branch) and the app setting for red
                            // packets equals 1; otherwise the click only sends 999.
                            if (ActionCheckUtil.check(context, 1) && 1 == AppSettings.getInstance().getOpenRedPacket()) {
                                SendPacketEntity entity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid);
                                // The first successful click stores the flag and rebinds this row,
                                // which hides the new badge on that rebind.
                                if (!PreferenceHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    PreferenceHelper.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", entity);
                                context.startActivity(intent);
                            }
                        } else {
                            handler.sendEmptyMessage(999);
                            if (ActionCheckUtil.check(context, 2) && 1 == AppSettings.getInstance().getOpenRedPacket()) {
                                // Any from value other than 0 uses the PAI target type and its own
                                // preference key, so the two badges are tracked apart.
                                SendPacketEntity entity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, tid);
                                if (!PreferenceHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    PreferenceHelper.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", entity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // The badge shows until the matching preference flag has been set by a click, and
                // stays hidden for good after that.
                if (shareEntity.getFrom() == 0) {
                    if (PreferenceHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        shareViewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareViewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (PreferenceHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        shareViewHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareViewHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 6: //分享红包领取记录
                shareViewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                shareViewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        // Only the pid is passed; the details screen looks up the records from it.
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 7: //收藏
                // Title and icon follow isCollect: 1 shows the uncollect label and 0 the collect
                // label; any other value leaves what the recycled holder showed before.
                int isCollect = shareEntity.getIsCollect();
                if (isCollect == 1) { // 已经收藏
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    shareViewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) { // 未收藏
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    shareViewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserSession.getInstance().isLogin()) {
                            try {
                                // status is the requested new state, e.g. isCollect 1 gives status
                                // 0, an uncollect.
                                int status = shareEntity.getIsCollect() == 1 ? 0 : 1;
                                String uID = UserSession.getInstance().getUid() + "";
                                if (shareEntity.getFrom() == 0) {//贴子收藏
                                    handler.sendEmptyMessage(999);
                                    // Integer.valueOf throws NumberFormatException for a
                                    // non-numeric tid, which the catch below turns into the
                                    // failure toast after 999 was already sent.
                                    int threadId = Integer.valueOf(shareEntity.getTid());
                                    if (status == 1) {
                                        // The statistics call differs by from value only in its
                                        // type string ("4", "6" or "1"), and its last argument is
                                        // true when collecting.
                                        PostStatistics.getInstance().reportCollect(uID, shareEntity.getTid(), shareEntity.gettTitle(), "4", true);
                                    } else {
                                        PostStatistics.getInstance().reportCollect(uID, shareEntity.getTid(), shareEntity.gettTitle(), "4", false);
                                    }
                                    favoriteThread(threadId, status, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (status == 1) {
                                        PostStatistics.getInstance().reportCollect(uID, shareEntity.getTid(), shareEntity.gettTitle(), "6", true);
                                    } else {
                                        PostStatistics.getInstance().reportCollect(uID, shareEntity.getTid(), shareEntity.gettTitle(), "6", false);
                                    }
                                    // from 1 goes through the post collect call, which sends only
                                    // the tid; status decides only the toast and the message
                                    // argument.
                                    toggleFavorite(status);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);
                                    if (status == 1) {
                                        PostStatistics.getInstance().reportCollect(uID, shareEntity.getTid(), shareEntity.gettTitle(), "1", true);
                                    } else {
                                        PostStatistics.getInstance().reportCollect(uID, shareEntity.getTid(), shareEntity.gettTitle(), "1", false);
                                    }
                                    // from 6 follows or unfollows a forum, and needs the entity's
                                    // head forum info to be non-null; any from value other than 0,
                                    // 1 and 6 makes the click do nothing.
                                    followForum(status, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            openLogin();
                        }
                    }
                });
                break;
            case 8://备注名
                shareViewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserSession.getInstance().isLogin()) {
                            String userNmae = "";
                            boolean isFirstEnter = false;
                            // An empty remark name counts as a first visit, and the other user's
                            // name is offered as the start text; otherwise the saved remark name
                            // is edited.
                            if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                                userNmae = shareEntity.getOtherName();
                                isFirstEnter = true;
                            } else {
                                userNmae = shareEntity.getRemarkName();
                                isFirstEnter = false;
                            }
                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", userNmae);
                            // The entity's tid is parsed and sent as the user id; this parse is
                            // not guarded, unlike the ones in the red packet and collect rows.
                            intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                            intent.putExtra("first_enter", isFirstEnter);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        } else {
                            openLogin();
                        }
                    }
                });
                break;
            case 9://举报
                shareViewHolder.icon.setImageResource(R.mipmap.icon_report);
                shareViewHolder.title.setText(context.getString(R.string.forum_report));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 999 goes out before the login check, so it is sent on both paths.
                        handler.sendEmptyMessage(999);
                        if (UserSession.getInstance().isLogin()) {
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    // A thread report needs a non-zero author id and a non-empty
                                    // tid; otherwise a toast asks the user to refresh.
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ReportHelper.reportThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    ReportHelper.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    // For from 2, reportType 1 reports the content itself; any
                                    // other type reports the user. Other from values report
                                    // nothing.
                                    if (shareEntity.getReportType() == 1) {
                                        ReportHelper.reportContent(context, shareEntity.getReportBelongId());
                                    } else {
                                        ReportHelper.reportUser(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                                default:
                            }
                        } else {
                            openLogin();
                        }
                    }
                });
                break;
            case 10://拉入黑名单
                // The label shows the action that a click will take, so a blacklisted user sees
                // the remove-from-blacklist option.
                if (shareEntity.isIntoBlackList()) {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    shareViewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    shareViewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter does not change the blacklist flag itself; it sends 11 to
                        // remove or 10 to add, and the label updates only after the host changes
                        // the entity and rebinds.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            case 12://只看楼主
                if (shareEntity.isViewMaster()) {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    shareViewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    shareViewHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = new Message();
                        // arg1 is the new state: turning view-author off sends 0, turning it on
                        // sends 1. The entity is flipped here before the rebind, so the row's
                        // label swaps at once.
                        if (shareEntity.isViewMaster()) {
                            msg.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            shareEntity.setViewMaster(true);
                            msg.arg1 = 1;
                        }
                        notifyItemChanged(position);
                        msg.what = 12;
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 13://排序切换
                if (shareEntity.isOrderDesc()) {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    shareViewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    shareViewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    shareViewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = new Message();
                        msg.what = 13;
                        // arg1 marks the direction being switched to: descending becoming
                        // ascending sends 1, ascending becoming descending sends 0.
                        if (shareEntity.isOrderDesc()) {
                            msg.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            msg.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(msg);
                    }
                });
                break;
            case 14://跳转页码
                shareViewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                shareViewHolder.title.setText(context.getString(R.string.forum_to_page));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Page jumps are handled wholly by the host through message 14.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 15://编辑
                shareViewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                shareViewHolder.title.setText(context.getResources().getString(R.string.edit));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens whatever edit URL the entity holds, with the same flag passed to
                        // openUrl as in the manage row.
                        AppUtils.openUrl(context, shareEntity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 16://保存到相册
                shareViewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                shareViewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                // Downloads are off only when the video allow flag is 0 and the current user is
                // not the author; authors can always save their own videos.
                if (shareEntity.getVideoAllow() == 0 && UserSession.getInstance().getUid() != shareEntity.getAuthorId()) {
                    // The half alpha dims the row; the other branch resets alpha to 1 because a
                    // recycled holder may have been dimmed.
                    shareViewHolder.itemView.setAlpha(0.5f);
                    shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    shareViewHolder.itemView.setAlpha(1f);
                    shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With storage permission already granted, the download starts at
                            // once; otherwise an explain dialog comes first.
                            if (PermissionHelper.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    if (videoDialog == null) {
                                        videoDialog = new DownVideoDialog();
                                    }
                                    // The dialog is shown on the top activity's fragment manager,
                                    // so the top activity must be a FragmentActivity for this cast
                                    // to hold.
                                    videoDialog.show(((FragmentActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        // The permission tip stays up during the system request
                                        // and is dismissed in both the denied and the granted
                                        // callbacks.
                                        PermissionTipHelper.INSTANCE.show("保存图片/视频到本地相册");
                                        PermissionHelper.with(ActivityStack.getTopActivity())
                                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                        PermissionTipHelper.INSTANCE.dismiss();
                                                        // When the user has chosen not to be asked again, a
                                                        // dialog from ImageSaveDialog is shown instead of
                                                        // the plain failure toast.
                                                        if (doNotAskAgain) {
                                                            ImageSaveDialog.show(context, 1);
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                                        PermissionTipHelper.INSTANCE.dismiss();
                                                        // A partial grant counts as failure; only a full
                                                        // grant repeats the download path used when
                                                        // permission was already held.
                                                        if (allGranted) {
                                                            handler.sendEmptyMessage(999);
                                                            if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                                                if (videoDialog == null) {
                                                                    videoDialog = new DownVideoDialog();
                                                                }
                                                                videoDialog.show(((FragmentActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                            } else {
                                                                Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        }
                    });
                }

                break;
            case 20://移除粉丝
                shareViewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                shareViewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                shareViewHolder.newBadge.setVisibility(View.GONE);
                shareViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a fan is left wholly to the host, which gets message 20.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row gets its layout params without
        // being added twice.
        ShareViewHolder shareViewHolder = new ShareViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, parent, false));
        return shareViewHolder;
    }


    /**
     * Sends the thread id and forum id, as a string, to the thread delete API; on success it
     * toasts and sends 4, and failures give no feedback here.
     */
    public final void deleteThread() {
        ForumService threadAPI = ApiClient.getInstance().create(ForumService.class);
        threadAPI.deleteThread(shareEntity.getTid(), shareEntity.getFid() + "").enqueue(new SimpleCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> obj) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * Sends 999 itself, so a click from the collect row posts 999 twice. On success the entity's
     * collect flag is set to status and the row rebinds, so its label flips; then message 7
     * carries status in arg1. Failures leave the entity unchanged.
     */
    public final void favoriteThread(final int threadId, final int status, final int position) {
        handler.sendEmptyMessage(999);
        ForumService threadAPI = ApiClient.getInstance().create(ForumService.class);
        threadAPI.collectThread(threadId, status).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> obj) {
                shareEntity.setIsCollect(status);
                notifyItemChanged(position);
                if (status == 1) {
                    // The collect toast gets the server's favorite data, the thread id and the
                    // type 2; the post path uses 1.
                    CollectToastUtil.INSTANCE.showCollectToast(obj.getData().getFavorite(), threadId, 2);
                } else if (status == 0) {
                    Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
                Message msg = new Message();
                msg.arg1 = status;
                msg.what = 7;
                handler.sendMessage(msg);
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> obj, int ret) {
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int ret) {
            }
        });
    }

    /**
     * The request carries only the tid, and status only picks the toast and the arg1 of message 7.
     * Unlike favoriteThread it leaves the entity's collect flag and the row as they were.
     */
    public final void toggleFavorite(final int status) {
        PostService threadAPI = ApiClient.getInstance().create(PostService.class);
        threadAPI.collect(shareEntity.getTid() + "").enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onSuc(BaseEntity<CollectResponse> obj) {
                if (status == 0) {//取消收藏
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (status == 1) {//收藏
                    // This parse of tid is not guarded, so a non-numeric tid throws inside the
                    // success callback.
                    CollectToastUtil.INSTANCE.showCollectToast(obj.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                }
                Message msg = new Message();
                msg.arg1 = status;
                msg.what = 7;
                handler.sendMessage(msg);
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> obj, int ret) {
            }
        });
    }

    /**
     * A tid that fails to parse leaves postId at 0, and the request is still sent with that id. On
     * success it toasts and sends 4, like deleteThread.
     */
    public final void deletePost() {
        int postId = 0;
        try {
            postId = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        PostService postsAPI = ApiClient.getInstance().create(PostService.class);
        postsAPI.delete(postId).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> obj) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
            }

            // A non-success return shows the server's text in a toast; the empty string prefix
            // makes a null text print as "null".
            @Override
            public void onOtherRet(BaseEntity<Void> result, int ret) {
                Toast.makeText(context, "" + result.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * On success the forum entity's favour flag is updated in place, so any holder of the same
     * object sees the new state.
     */
    public final void followForum(final int status, final InfoFlowForumExtEntity flowForumExtEntity) {

        ForumService threadAPI = ApiClient.getInstance().create(ForumService.class);
        threadAPI.followForum(shareEntity.getTid(), status).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> obj) {

                String msg = "";
                if (status == 0) {
                    flowForumExtEntity.setIsfavor(0);
                    msg = "取消收藏成功";
                } else {
                    flowForumExtEntity.setIsfavor(1);
                    msg = "收藏成功";
                }
                // The event copies the forum's id, name and logo along with status; the child
                // platform index is added only when the share came from the all-platform source.
                int fId = flowForumExtEntity.getFid();
                String fName = flowForumExtEntity.getName();
                String fLogo = flowForumExtEntity.getLogo();
                FollowForumEvent collectMsg = new FollowForumEvent();
                collectMsg.setStatus(status);
                collectMsg.setFromAllPlat(shareEntity.isFromSourceByAllPlat());
                collectMsg.setFid(fId);
                collectMsg.setName(fName);
                collectMsg.setLogo(fLogo);
                if (shareEntity.isFromSourceByAllPlat()) {
                    collectMsg.setChildPlatIndex(shareEntity.getChildPlatIndex());
                }
                // The app-wide followed-forum record is updated before the event is posted, so
                // listeners that read it see the new state.
                MyApplication.followForumPlate(fId + "", status);
                MyApplication.getBus().post(collectMsg);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                Message message = new Message();
                message.arg1 = status;
                message.what = 7;
                // As with the other collect paths, message 7 carries the new status in arg1.
                handler.sendMessage(message);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int ret) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });

    }

    /**
     * Only swaps the reference and does not notify, so rows already bound keep their labels until
     * the caller refreshes the adapter.
     */
    public void setShareEntity(LocalShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }
}
