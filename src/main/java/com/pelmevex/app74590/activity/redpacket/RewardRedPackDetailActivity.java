/*
 * Shows the detail page of a received red packet, built from an EnvelopeDetail passed in the
 * intent, with a sliding body in one of three layouts and an award area in one of three result
 * states. navToActivity keeps the caller's callback in a static field and starts the activity.
 * init binds the views, sizes the top area from the screen height and fills the texts and images.
 * It also wires a slide listener that cross-fades the cover against the story banner. When story
 * items exist, layoutBanner places and fills the banner, and bindHistoryItem loads each page's
 * image. onDestroy hands the stored callback an empty string and then clears it.
 */
package com.pelmevex.app74590.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.activity.My.RedPacketListActivity;
import com.pelmevex.app74590.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app74590.activity.coupon.CouponDesActivity;
import com.pelmevex.app74590.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.AbiUtils;
import com.wangjing.utilslibrary.AppUtils;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtil;

import target.ImageTarget;

import transition.ImageTransition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import callback.MapAddressCallback;

import transform.BlurTransform;

import id.UserSession;

/**
 * Also its own click handler for the back, share, brand name, history and account views, and
 * reports no custom size to the AutoSize adapter.
 */
public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    public RelativeLayout topLayout;
    public RelativeLayout historyLayout;
    public ImageView shareImageView;
    public RelativeLayout bodyLayout;
    public MoveGroupView moveGroupView;
    public ImageView backImageView;
    public AlignedImageView coverImageView;
    public ImageView logoImageView;
    public ImageView blurImageView;
    public ImageView brandNameImageView;
    public RelativeLayout topBodyLayout;
    public RelativeLayout brandNameLayout;
    public TextView brandDescView;
    public TextView awardNameMiddleView;

    public TextView brandNameView;
    public TextView otherAwardView;
    public LinearLayout goToAccountLayout;
    public TextView moneyView;
    public TextView awardDescView;
    public TextView packetNameView;
    public TextView storyDescView;
    public TextView expireView;
    public TextView storyTitleView;
    public TextView replyAwardView;
    public LinearLayout bottomBodyLayout;
    public BannerViewPager bannerViewPager;
    /**
     * Full screen height in pixels, set at the start of init; every height and margin below is a
     * fraction of it.
     */
    public int screenHeight = 0;
    public NormalIndicator indicator;
    /**
     * Read from the "data" extra in init and read, never null-checked, by every later method, so
     * the activity must be started with that extra set.
     */
    public EnvelopeDetail envelopeDetail;
    public LinearLayout redCouponLayout;
    public TextView couponPriceView;
    public TextView couponNameView;
    public TextView couponDesView;

    /**
     * Static, so it is shared by all instances: a second navToActivity call replaces the callback
     * before the first page is destroyed.
     */
    public static MapAddressCallback<String> dataListener;


    /**
     * Puts the detail in the intent as a Serializable and stores the callback, which onDestroy
     * calls.
     */
    public static void navToActivity(Context context, EnvelopeDetail data,MapAddressCallback<String> callback) {
        Intent intent = new Intent(context, RewardRedPackDetailActivity.class);
        intent.putExtra("data", data);
        dataListener=callback;
        context.startActivity(intent);
    }

    /**
     * Binds all views first, because the layout branches and the slide listener use them, then
     * picks the body layout, fills the content, wires the listeners and ends by dismissing the
     * loading view.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Must come before the branches below and before layoutBanner, since both size views from
        // it.
        screenHeight = AbiUtils.getScreenHeight(AppUtils.getCurrentActivity());
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        goToAccountLayout = (LinearLayout) findViewById(R.id.tv_go_to_account);
        shareImageView = (ImageView) findViewById(R.id.iv_share);
        brandNameImageView = (ImageView) findViewById(R.id.iv_brand_name);
        storyTitleView = (TextView) findViewById(R.id.tv_story_title);
        bodyLayout = (RelativeLayout) findViewById(R.id.ll_body);
        bottomBodyLayout = (LinearLayout) findViewById(R.id.ll_bottom_body);
        backImageView = (ImageView) findViewById(R.id.iv_back);
        coverImageView = (AlignedImageView) findViewById(R.id.iv_pic_bg);
        logoImageView = (ImageView) findViewById(R.id.iv_logger);
        blurImageView = (ImageView) findViewById(R.id.iv_pic_blue);
        moveGroupView = (MoveGroupView) findViewById(R.id.move_group_view);
        topBodyLayout = (RelativeLayout) findViewById(R.id.rl_top_body);
        historyLayout = (RelativeLayout) findViewById(R.id.rl_history);
        brandNameLayout = (RelativeLayout) findViewById(R.id.rl_brand_name);
        brandDescView = (TextView) findViewById(R.id.tv_brand_desc);
        storyDescView = (TextView) findViewById(R.id.tv_story_desc);
        awardDescView = (TextView) findViewById(R.id.tv_award_desc);
        brandNameView = (TextView) findViewById(R.id.tv_brand_name);
        packetNameView = (TextView) findViewById(R.id.tv_packet_name);
        awardNameMiddleView = (TextView) findViewById(R.id.tv_award_name_middle);
        otherAwardView = (TextView) findViewById(R.id.tv_other_jiangli);
        replyAwardView = (TextView) findViewById(R.id.tv_reply_jiangli);
        expireView = (TextView) findViewById(R.id.tv_expire);
        goToAccountLayout = (LinearLayout) findViewById(R.id.tv_go_to_account);
        moneyView = (TextView) findViewById(R.id.tv_money);
        bannerViewPager = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCouponLayout = findViewById(R.id.ll_red_coupon);
        couponPriceView = findViewById(R.id.tv_price_red_coupon);
        couponNameView = findViewById(R.id.tv_name_red_coupon);
        couponDesView = findViewById(R.id.tv_des_red_coupon);
        awardNameMiddleView.getPaint().setFakeBoldText(true);
        coverImageView.setAlpha(1f);
        // Three layouts: story items present, no custom cover, or custom cover. They differ in the
        // mode passed to moveGroupView.setup and in the top body height.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {
            moveGroupView.setup(bodyLayout, 2, 0);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
            // With a 2000 px screen the top body becomes 1500 px here, against 900 px (0.45) in
            // the other two branches.
            layoutParams.height = (int) (screenHeight * 0.75);
            topBodyLayout.setLayoutParams(layoutParams);

            brandNameImageView.setVisibility(View.VISIBLE);
            // layoutBanner reads story_items.get(0), which is only reached because this branch has
            // at least one item.
            layoutBanner();
            brandNameLayout.setVisibility(View.GONE);
            bottomBodyLayout.setAlpha(0.5f);
            bannerViewPager.startLoop();
            // A tap on the lower part while the group is open closes it, which in turn fires the
            // listener's close().
            bottomBodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moveGroupView.isOpened()) {
                        moveGroupView.close();
                    }
                }
            });
            // The cover starts fully transparent so the banner shows; onMoving then raises it as
            // the group moves.
            coverImageView.setAlpha(0f);

        } else {
            brandNameImageView.setVisibility(View.GONE);
            if (envelopeDetail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                // Also shifts the body up by 30% of the screen height, for example -600 px on a
                // 2000 px screen.
                moveGroupView.setup(bodyLayout, 0, -(int) (AbiUtils.getScreenHeight(AppUtils.getCurrentActivity()) * 0.3));

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenHeight * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            } else {
                moveGroupView.setup(bodyLayout, 1, 0);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBodyLayout.getLayoutParams();
                layoutParams.height = (int) (screenHeight * 0.45);
                topBodyLayout.setLayoutParams(layoutParams);
            }
        }
        //加载描述文案
        if (StringUtil.isEmpty(envelopeDetail.getAward_desc())) {
            awardDescView.setVisibility(View.GONE);
        } else {
            awardDescView.setVisibility(View.VISIBLE);
            awardDescView.setText(envelopeDetail.getAward_desc());
        }
        //加载logo
        boolean isStoreIcon = (envelopeDetail.getAward_coupon() == null || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) ? true : false;
        if (StringUtil.isEmpty(envelopeDetail.getBrand_logo()) && isStoreIcon) {
            logoImageView.setVisibility(View.GONE);
        } else {
            logoImageView.setVisibility(View.VISIBLE);
            // The coupon's store icon wins over the brand logo; either image gets corners rounded
            // by 3 dp.
            if (envelopeDetail.getAward_coupon() == null || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load("" + envelopeDetail.getBrand_logo()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(AbiUtils.dp2px(mContext, 3.0f), 0))).into(logoImageView);
            } else {
                Glide.with(mContext).load("" + envelopeDetail.getAward_coupon().getStore_icon()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCornersTransformation(AbiUtils.dp2px(mContext, 3.0f), 0))).into(logoImageView);
            }
        }
        //加载描述
        if (StringUtil.isEmpty(envelopeDetail.getStory_desc())) {
            // INVISIBLE rather than GONE, so the description still takes its space and the views
            // placed around it keep their positions.
            storyDescView.setVisibility(View.INVISIBLE);
        } else {
            storyDescView.setVisibility(View.VISIBLE);
            storyDescView.setText(envelopeDetail.getStory_desc());
        }
        //加载品牌名称
        if (StringUtil.isEmpty(envelopeDetail.getBrand_name())) {
            // Falls back to the app's own name when the brand name is empty.
            brandNameView.setText(getResources().getString(R.string.app_name));
        } else {
            brandNameView.setText(envelopeDetail.getBrand_name());
        }
        if (StringUtil.isEmpty(envelopeDetail.getStory_title())) {
            storyTitleView.setVisibility(View.GONE);
        } else {
            storyTitleView.setVisibility(View.VISIBLE);
            storyTitleView.setText(envelopeDetail.getStory_title());
        }
        // With a coupon, its remark and name replace the brand description and packet name.
        if (envelopeDetail.getAward_coupon() != null) {
            brandDescView.setText(envelopeDetail.getAward_coupon().getRemark());
            packetNameView.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            brandDescView.setText(envelopeDetail.getBrand_desc());
            packetNameView.setText(envelopeDetail.getPacketName());
        }
        packetNameView.getPaint().setFakeBoldText(true);

        // Status 7 wins over the empty notice; the award content is shown only when neither
        // applies.
        if (envelopeDetail.getStatus() == 7) {
            // 已结束
            moneyView.setVisibility(View.GONE);
            otherAwardView.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireView.setVisibility(View.VISIBLE);
            // Needed for the ClickableSpan below to receive taps.
            expireView.setMovementMethod(LinkMovementMethod.getInstance());
            expireView.setText(new SpanUtils()
                    .append("该红包已过期。如已领取，\n可在" + "“")
                    .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Opens the packet record list with type 0, the same target as the
                            // account button when there is no coupon.
                            Intent intent = new Intent(mContext, RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            AppUtils.getCurrentActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Draws the link text in its own colour without the default underline.
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                    .append("”中查看。").create());

        } else if (!(StringUtil.isEmpty(envelopeDetail.getAward_empty_notice()))) {
            //  领取后被领光
            moneyView.setVisibility(View.GONE);
            // Unlike the status 7 branch, this one also hides the middle award name.
            awardNameMiddleView.setVisibility(View.GONE);
            otherAwardView.setVisibility(View.GONE);
            redCouponLayout.setVisibility(View.GONE);
            goToAccountLayout.setVisibility(View.GONE);
            expireView.setVisibility(View.VISIBLE);
            expireView.setText(envelopeDetail.getAward_empty_notice());
        } else {
            // 领取后结果
            expireView.setVisibility(View.GONE);
            // The account button is shown only in the award state; onClick sends it to the coupon
            // or to the record list.
            goToAccountLayout.setVisibility(View.VISIBLE);
            // A coupon award shows the coupon block instead of the money amount and sub award
            // text.
            if (envelopeDetail.getAward_coupon() != null) {
                //优惠券
                redCouponLayout.setVisibility(View.VISIBLE);
                moneyView.setVisibility(View.GONE);
                otherAwardView.setVisibility(View.GONE);
                couponPriceView.setText(envelopeDetail.getAward_coupon().getCash());
                String type = "";
                // Types 1 to 4 each get a fixed label; any other type leaves the label empty.
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1:
                        type = "实物核销券";
                        break;
                    case 2:
                        type = "现金核销券";
                        break;
                    case 3:
                        type = "福利券";
                        break;
                    case 4:
                        type = "商城券";
                        break;
                }
                couponNameView.setText(type);
                couponDesView.setText(envelopeDetail.getAward_coupon().getRemark());
                // Replaces the award description set earlier with the coupon's expiry text, and
                // shows it even if that description was empty.
                awardDescView.setVisibility(View.VISIBLE);
                awardDescView.setText(envelopeDetail.getAward_coupon().getExpire_text());


            } else {
                redCouponLayout.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(envelopeDetail.getAward_name())) {
                    moneyView.setVisibility(View.VISIBLE);
                    // The amount is set in bold, followed by its unit in 13 dp text.
                    moneyView.setText(new SpanUtils().append(envelopeDetail.getAward_name()).setBold().append(envelopeDetail.getAward_name_unit()).setFontSize(13, true).create());
                } else {
                    moneyView.setVisibility(View.GONE);
                }
                //加载抽中的奖励文案
                if (StringUtil.isEmpty(envelopeDetail.getAward_sub_name())) {
                    otherAwardView.setVisibility(View.GONE);
                } else {
                    otherAwardView.setVisibility(View.VISIBLE);
                    otherAwardView.setText(envelopeDetail.getAward_sub_name());
                }
                if (StringUtil.isEmpty(envelopeDetail.getAward_name_middle())) {
                    awardNameMiddleView.setVisibility(View.GONE);
                } else {
                    awardNameMiddleView.setVisibility(View.VISIBLE);
                    awardNameMiddleView.setText(envelopeDetail.getAward_name_middle());
                }
            }

        }

        // The footer and history row depend only on their own fields, whatever the result state.
        if (!StringUtil.isEmpty(envelopeDetail.getFoot())) {
            replyAwardView.setVisibility(View.VISIBLE);
            replyAwardView.setText(envelopeDetail.getFoot());
        } else {
            replyAwardView.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(envelopeDetail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // Position is used directly as the cover alpha, and the banner and indicator take 1 -
        // position, so the two always add up to full opacity.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onMoving(float position) {
                coverImageView.setAlpha(position);
                bannerViewPager.setAlpha(1f - position);
                indicator.setAlpha(1f - position);
                brandNameLayout.setAlpha(position);
            }

            @Override
            public void open() {
                // When opened the brand row hides, the lower body dims to half opacity and the
                // banner starts cycling, matching the story layout's starting state.
                brandNameLayout.setVisibility(View.GONE);
                bottomBodyLayout.setAlpha(0.5f);
                bannerViewPager.startLoop();
            }

            @Override
            public void close() {
                // When closed the brand row returns, the lower body is fully opaque and the banner
                // stops cycling.
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBodyLayout.setAlpha(1f);
                bannerViewPager.stopLoop();

            }

            @Override
            public void onMoveStart() {
                bottomBodyLayout.setAlpha(1f);
            }
        });
        // Loads the cover as a bitmap, so it can be drawn with a matrix and bottom alignment once
        // it arrives.
        Glide.with(mContext).asBitmap().load(envelopeDetail.getCover()).into(new ImageTarget<Bitmap>() {
            @Override
            public void onImageReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                coverImageView.setImageBitmap(resource);
                coverImageView.setScaleType(ImageView.ScaleType.MATRIX);
                coverImageView.setAlignType(AlignedImageView.AlignType.BOTTOM);


            }

        });
        // This activity's onClick handles all five views, told apart by view id.
        shareImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        goToAccountLayout.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        getData();
    }

    /**
     * Precondition: story_items is non-empty, because type 1 reads item 0 and the item count sets
     * the offscreen limit.
     */
    public final void layoutBanner() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerViewPager.getLayoutParams();
        // Type 2 fills the container: height -1 is MATCH_PARENT. With a 2000 px screen the
        // indicator margin is 354 px, and the story text margin is 200 px with a link or 112 px
        // without one.
        if (envelopeDetail.getStory_type() == 2) {
            layoutParams.topMargin = 0;
            layoutParams.height = -1;
            bannerViewPager.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParamsIndicator = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParamsIndicator.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(layoutParamsIndicator);

            RelativeLayout.LayoutParams layoutParamsStory = (RelativeLayout.LayoutParams) storyDescView.getLayoutParams();
            if (StringUtil.isEmpty(envelopeDetail.getLink())) {
                layoutParamsStory.bottomMargin = (int) (screenHeight * 0.056f);
            } else {
                layoutParamsStory.bottomMargin = (int) (screenHeight * 0.1f);
            }
            storyDescView.setLayoutParams(layoutParamsStory);
        }
        // Type 1 uses a 692 px band starting 380 px down on a 2000 px screen, with a blurred copy
        // of the first item behind it.
        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams layoutParamsIndicator = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            layoutParamsIndicator.bottomMargin = (int) (screenHeight * 0.177f);
            indicator.setLayoutParams(layoutParamsIndicator);

            layoutParams.topMargin = (int) (screenHeight * 0.19f);
            layoutParams.height = (int) (screenHeight * 0.346f);
            bannerViewPager.setLayoutParams(layoutParams);
            Glide.with(mContext).load(envelopeDetail.getStory_items().get(0).url).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new BlurTransform(25, 8))).into(blurImageView);
            RelativeLayout.LayoutParams layoutParamsStory = (RelativeLayout.LayoutParams) storyDescView.getLayoutParams();
            layoutParamsStory.bottomMargin = (int) (screenHeight * 0.1f);
            storyDescView.setLayoutParams(layoutParamsStory);

        }
        // Keeps every page loaded, so pages are not rebuilt while the banner cycles.
        bannerViewPager.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // Binds the banner to this activity's lifecycle and links the indicator; any type other
        // than 1 or 2 still reaches this point with the default layout params.
        bannerViewPager.create(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, (view, item, position) -> {
            bindHistoryItem(view, item, position);
        }).setIndicator(indicator);
        // A single page needs no indicator.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the image by position from envelopeDetail rather than from the item passed in, so both
     * must refer to the same list.
     */
    public final void bindHistoryItem(View itemView, EnvelopeDetail.MyImage item, final int position) {
        ImageView imageView = itemView.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(envelopeDetail.getStory_items().get(position).url).into(imageView);
    }

    /**
     * Only dismisses the loading view that init showed; nothing is loaded here.
     */
    private void getData() {
        mLoadingView.dismissLoadingView();
    }


    /**
     * Reports size 0, and isBaseOnWidth returns false, to the AutoSize CustomAdapt interface.
     */
    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                Intent it;
                // A user who is not logged in goes to login; a logged-in user goes to the wallet
                // detail.
                if (!UserSession.getInstance().isLogin()) {
                    it = new Intent(mContext, LoginActivity.class);
                } else {
                    it = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(it);
                break;
            case R.id.rl_brand_name:
                // Opening also fires the listener's open(), which hides this brand row again.
                moveGroupView.open();
                break;
            case R.id.rl_history:
                // The row is visible only when a link is set, so the link here is not empty.
                com.pelmevex.app74590.util.AppUtils.openUrl(mContext, envelopeDetail.getLink(), true);
                break;
            case R.id.tv_go_to_account:
                // Opens the coupon detail by its user coupon id when a coupon was awarded, and the
                // packet record list otherwise.
                if (envelopeDetail.getAward_coupon() != null) {
                    Intent intent = new Intent(mContext, CouponDesActivity.class);
                    intent.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    AppUtils.getCurrentActivity().startActivity(intent);

                } else {
                    Intent intent = new Intent(mContext, RedPacketListActivity.class);
                    intent.putExtra("type", 0);
                    AppUtils.getCurrentActivity().startActivity(intent);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback gets an empty string and is then cleared, so it fires only once even if
        // another page set it.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
