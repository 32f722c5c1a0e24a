/*
 * Shows a list of dating profiles in a RecyclerView, followed by one footer row that reports the
 * paging state. setData replaces the list and addData appends to it, and both convert each feed
 * item into a DatingHomeHeaderEntity. The owner drives the footer through setFooterState, which
 * triggers a payload rebind that touches only the footer row. Binding a profile row fills in the
 * avatar, the name, a joined info line, the badges and an online marker. It also wires a greeting
 * tap that checks login, records the row's profile in fields and asks the server for greeting
 * options before showing a dialog; the footer's retry text calls back the LoadMoreListener.
 */
package com.pelmevex.app74590.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.DatingHomeActivity;
import com.pelmevex.app74590.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app74590.entity.pai.PaiHiEntity;
import com.pelmevex.app74590.util.DatingHiUtil;
import com.pelmevex.app74590.util.IntentHelper;
import com.pelmevex.app74590.wedgit.dialog.PaiHiDialog;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;

import id.UserSession;

import com.wangjing.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * The two view types: ITEM_TYPE for every profile row and FOOTER_TYPE for the single last row,
     * as chosen by getItemViewType.
     */
    private static final int ITEM_TYPE = 1;
    private static final int FOOTER_TYPE = 2;
    /**
     * Footer state code passed to JiaoyouFooterHolder.setState; starting at 1107 keeps every
     * footer child hidden until the owner sets another state.
     */
    private int footerState = 1107;
    private Context context;
    /**
     * Profile rows in display order; adapter position i is element i here, and the footer sits at
     * position size().
     */
    private List<DatingHomeHeaderEntity> headerEntities = new ArrayList<>();
    /**
     * Called by the footer's retry text; while it is null, a retry tap does nothing.
     */
    private LoadMoreListener loadMoreListener;

    //打招呼对象的资料
    private String selectedAvatar;
    /**
     * Written by the greeting tap and copied into locals by sendHi when a request starts.
     */
    private String selectedUsername;
    private boolean selectedVip;


    /**
     * Implemented by the owner to fetch more data when the user taps retry in the footer.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }


    /**
     * Appends a page after the current last profile and announces only the inserted range, so
     * existing rows are not rebound. Example: with 20 profiles and a 10-item feed, positions 20 to
     * 29 are inserted and the footer moves from position 20 to 30.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        int insertStart = headerEntities.size();
        for (ModuleItemEntity moduleItemEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity homeHeaderEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
            headerEntities.add(homeHeaderEntity);
        }
        notifyItemRangeInserted(insertStart, dataEntity.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    public class JiaoyouItemHolder extends BaseView {
        private ImageView avatarView;
        private ImageView payVipView;
        private LinearLayout lineLayout;
        private ImageView hiView;
        private TextView nameView;
        private ImageView vipView;
        private TextView infoView;

        public JiaoyouItemHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.iv_item_jiaoyou);
            payVipView = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            hiView = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
            nameView = (TextView) getView(R.id.tv_name_item_jiaoyou);
            vipView = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
            infoView = (TextView) getView(R.id.tv_info_item_jiaoyou);

        }
    }

    public class JiaoyouFooterHolder extends BaseView {
        private TextView noMoreView;
        private TextView retryView;
        private ProgressBar progressBar;
        private LinearLayout footerLayout;
        private TextView loadMoreView;


        public JiaoyouFooterHolder(View footer) {
            super(footer);
            noMoreView = (TextView) getView(R.id.tv_footer_nomore);
            retryView = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            footerLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreView = (TextView) getView(R.id.tv_footer_loadmore);
        }

        /**
         * Shows at most one footer child per known code: 1103 the progress bar, 1104 the load-more
         * text, 1105 the no-more text, 1106 the retry text, and 1107 none of them. Any other code
         * leaves the views as they were.
         */
        public void setState(int state) {
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;

                case 1104:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;

                case 1105:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;

                case 1106:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }



    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still has a count of 1 and shows only the
        // footer.
        return headerEntities != null ? headerEntities.size() + 1 : 1;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE) {
            return new JiaoyouItemHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, parent, false));
        } else {
            return new JiaoyouFooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; with 5 profiles the count is 6 and position 5 is
        // FOOTER_TYPE.
        return position == getItemCount() - 1 ? FOOTER_TYPE : ITEM_TYPE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // In a grid the footer takes every span so it fills a whole row, while each profile takes
        // one cell.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == FOOTER_TYPE ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE) {
            JiaoyouItemHolder jiaoyouItemHolder = (JiaoyouItemHolder) holder;
            // The position maps straight to the list index, because only positions below
            // headerEntities.size() are ITEM_TYPE.
            final DatingHomeHeaderEntity headerEntity = headerEntities.get(position);
            ImageLoader.instance.loadImage(jiaoyouItemHolder.avatarView, headerEntity.getAvatar(), ImageLoaderConfig.roundCorner(8).placeholder(R.drawable.bg_corner_8_dddddd).error(R.drawable.bg_corner_8_dddddd).centerCrop().build());
            jiaoyouItemHolder.nameView.setText(headerEntity.getUsername());
            // Joins age, height and job with "·" and skips empty parts; hasInfo records whether
            // something comes before the next part, so no leading separator appears. Example: age
            // "25", empty height and job "Nurse" give "25·Nurse", and three empty parts give an
            // empty line.
            StringBuilder stringBuilder = new StringBuilder(headerEntity.getAge());
            boolean hasInfo = false;
            if (!headerEntity.getAge().isEmpty()) {
                hasInfo = true;
            }
            if (!headerEntity.getHeight().isEmpty()) {
                if (hasInfo) {
                    stringBuilder.append("·");
                }
                hasInfo = true;
                stringBuilder.append(headerEntity.getHeight());
            }
            if (!headerEntity.getJob().isEmpty()) {
                if (hasInfo) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(headerEntity.getJob());
            }
            jiaoyouItemHolder.infoView.setText(stringBuilder);
            // Every branch sets the badge visibility explicitly because recycled holders keep the
            // previous row's state. VIP rows show the member badge and the VIP icon; other rows
            // get a badge chosen by hot_tag, or none.
            if (headerEntity.is_vip() == 1) {
                jiaoyouItemHolder.payVipView.setVisibility(View.VISIBLE);
                jiaoyouItemHolder.payVipView.setImageResource(R.mipmap.ic_pay_memb);
                jiaoyouItemHolder.vipView.setVisibility(View.VISIBLE);
            } else {
                //hot_tag : 1帅哥热门，2美女热门，0什么都没有
                if (headerEntity.getHot_tag() == 1) {
                    jiaoyouItemHolder.payVipView.setVisibility(View.VISIBLE);
                    jiaoyouItemHolder.payVipView.setImageResource(R.mipmap.ic_pop_boy);
                } else if (headerEntity.getHot_tag() == 2) {
                    jiaoyouItemHolder.payVipView.setVisibility(View.VISIBLE);
                    jiaoyouItemHolder.payVipView.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    jiaoyouItemHolder.payVipView.setVisibility(View.GONE);
                }

                jiaoyouItemHolder.vipView.setVisibility(View.GONE);
            }

            // The marker is hidden in the else branch so that a recycled row does not keep a
            // previous row's online marker.
            if (headerEntity.is_online() == 1) {
                jiaoyouItemHolder.lineLayout.setVisibility(View.VISIBLE);
            } else {
                jiaoyouItemHolder.lineLayout.setVisibility(View.GONE);
            }



            jiaoyouItemHolder.hiView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped before any request or login prompt.
                    if (ClickUtils.isFastClick()) return;
                    //请求打招呼接口
                    if (!UserSession.getInstance().isLogin()) {
                        // A user who is not logged in is sent to login, and no greeting request is
                        // made.
                        IntentHelper.startLoginFromApp();
                        return;
                    }
                    // The profile shown in the greeting dialog is stored in fields, and sendHi
                    // copies them before the request so a later tap on another row cannot change
                    // this dialog.
                    final int  userId = Integer.valueOf(headerEntity.getUser_id());
                    selectedAvatar = headerEntity.getAvatar();
                    selectedUsername = headerEntity.getUsername();
                    selectedVip = headerEntity.is_vip() == 1 ? true : false;
                    sendHi(userId);
                }
            });

            jiaoyouItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) return;
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    // The id travels as a String extra under "user_id", built by concatenating it
                    // with an empty string.
                    intent.putExtra("user_id", headerEntity.getUser_id() + "");
                    context.startActivity(intent);
                }
            });


        } else if (getItemViewType(position) == FOOTER_TYPE) {
            final JiaoyouFooterHolder jiaoyouFooterHolder = (JiaoyouFooterHolder) holder;
            jiaoyouFooterHolder.setState(footerState);
            // loadMoreListener is read at tap time, so a listener set after this bind is still
            // used.
            jiaoyouFooterHolder.retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) return;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });

        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. Otherwise the first payload is read as an int tag;
        // setFooterState sends FOOTER_TYPE, so only the footer's state and retry listener are
        // refreshed. Any other tag, or a non-footer holder, is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (int) payloads.get(0);
            if (type == FOOTER_TYPE && holder instanceof JiaoyouFooterHolder) {
                final JiaoyouFooterHolder jiaoyouFooterHolder = (JiaoyouFooterHolder) holder;
                jiaoyouFooterHolder.setState(footerState);
                jiaoyouFooterHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) return;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                });
            }
        }
    }

    /**
     * 首次调用，先刷新，清空原始数据
     */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        // Unlike addData, the old entries are discarded, so every row is rebound through
        // notifyDataSetChanged.
        headerEntities.clear();
        for (ModuleItemEntity moduleItemEntity : dataEntity.getFeed()) {
            DatingHomeHeaderEntity homeHeaderEntity = BaseQfDelegateAdapter.getInfoFlowEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
            headerEntities.add(homeHeaderEntity);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Targets the footer's position with FOOTER_TYPE as the payload, which routes the rebind
        // to the partial branch of onBindViewHolder.
        notifyItemChanged(getItemCount() - 1, FOOTER_TYPE);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void sendHi(int userId) {
        final String avatar = selectedAvatar;
        final String username = selectedUsername;
        final boolean vip = selectedVip;
        // The callback acts only on code 0. A non-empty list opens PaiHiDialog tagged
        // "TopJiaoYouFragment" with the snapshot profile, and a null or empty list shows the
        // response text as a toast. Any other code does nothing here.
        DatingHiUtil.INSTANCE.loadHiList(userId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> data, Integer code) {
                if (code == 0) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        new PaiHiDialog(context, "TopJiaoYouFragment").show(userId, data.getData(), avatar, username, vip);
                    } else {
                        Toast.makeText(context, data.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }


}
