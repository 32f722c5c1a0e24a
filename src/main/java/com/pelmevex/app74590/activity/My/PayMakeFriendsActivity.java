/*
 * Sells meet VIP cards. init binds six card views to choose, which marks the tapped card and
 * stores its index in chosen. For a signed-in user it loads the offer and fills the user header.
 * It fills the first offer.size() cards in order and hides the rest. order sends the chosen card's
 * id and opens PayActivity with the returned order id. The shared Callback subclass gives both
 * requests a refusal toast and empty failure handling.
 */
package com.pelmevex.app74590.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.databinding.ActivityPayDatingBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.MeetService;
import callback.HttpCallback;
import id.UserSession;
import imageloader.ImageLoader;
import imageloader.ImageLoaderConfig;
import network.ApiClient;
import retrofit2.Call;

/**
 * The meet VIP paywall: the user, the VIP cards (year, quarter, month) and the times cards of the
 * offer (meet/vip-info); a chosen card with the agreement checked is ordered (meet/vip-order) and
 * paid through PayActivity. The VIP is made only when the payment service answers paid.
 */
public class PayMakeFriendsActivity extends BaseActivity {
    private ActivityPayDatingBinding binding;
    /**
     * Card views in display order. Index i shows offer entry i, so chosen indexes both arrays.
     */
    private View[] cards;
    /**
     * Starts empty, so order() stops before the offer loads (chosen 0 is not below size 0). The
     * server's "cards" array replaces it.
     */
    private JSONArray offer = new JSONArray();
    private int chosen = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cards = new View[]{binding.rlYearCard, binding.rlQuarterCard, binding.rlMonthCard,
                binding.rlTimeCard, binding.rlTime5Card, binding.rlTime10Card};
        for (int i = 0; i < cards.length; i++) {
            final int index = i;
            cards[i].setOnClickListener(v -> choose(index));
        }
        // Preselects the first card. All six card views stay visible until the offer hides the
        // surplus ones.
        choose(0);
        binding.ivCheckAgreementVip.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.ivOpenpayDating.setOnClickListener(v -> order());
        // Signed-out users get no offer, so offer stays empty and the pay button does nothing past
        // the agreement check.
        if (!UserSession.getInstance().isLogin()) {
            return;
        }
        ApiClient.getInstance().create(MeetService.class).getVipInfo().enqueue(new Callback() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                JSONObject data = response.getData();
                binding.tvNamePayDating.setText(data.getString("username"));
                binding.tvCurrentValidityTime.setText(data.getIntValue("is_meet_vip") == 1 ? R.string.pay_dating_is_vip : R.string.pay_dating_not_vip);
                ImageLoader.load(binding.ivAvatarPayDating, data.getString("avatar"), ImageLoaderConfig.Companion.builder()
                        .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                offer = data.getJSONArray("cards");
                TextView[][] texts = {
                        {binding.tvYearCardName, binding.tvYearCardPrice, binding.tvYearCardMonthlyAveragePrice},
                        {binding.tvQuarterCardName, binding.tvQuarterCardPrice, binding.tvQuarterCardMonthlyAveragePrice},
                        {binding.tvMonthCardName, binding.tvMonthCardPrice, binding.tvMonthCardMonthlyAveragePrice},
                        {binding.tvTimeCardName, binding.tvTimePrice, binding.tvTimeAveragePrice},
                        {binding.tvTime5CardName, binding.tvTime5Price, binding.tvTime5AveragePrice},
                        {binding.tvTime10CardName, binding.tvTime10Price, binding.tvTime10AveragePrice}};
                for (int i = 0; i < texts.length; i++) {
                    // With a 4-entry offer, for example, cards 0 to 3 show and the last two cards
                    // are hidden. Entries past the sixth are never shown.
                    cards[i].setVisibility(i < offer.size() ? View.VISIBLE : View.GONE);
                    if (i < offer.size()) {
                        texts[i][0].setText(offer.getJSONObject(i).getString("name"));
                        texts[i][1].setText(offer.getJSONObject(i).getString("price"));
                        texts[i][2].setText(offer.getJSONObject(i).getString("average"));
                    }
                }
            }
        });
    }

    private void choose(int index) {
        chosen = index;
        for (int i = 0; i < cards.length; i++) {
            cards[i].setSelected(i == index);
        }
    }

    private void order() {
        // The agreement state is the view's selected flag, which its own click listener toggles.
        if (!binding.ivCheckAgreementVip.isSelected()) {
            Toast.makeText(mContext, R.string.pay_dating_check_agreement, Toast.LENGTH_SHORT).show();
            return;
        }
        // Covers an empty or short offer, and a chosen card that the offer hid.
        if (chosen >= offer.size()) {
            return;
        }
        ApiClient.getInstance().create(MeetService.class).orderVip(offer.getJSONObject(chosen).getIntValue("id")).enqueue(new Callback() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                Intent intent = new Intent(mContext, PayActivity.class);
                // PayActivity receives the server's order id as an int under "pay_info".
                intent.putExtra("pay_info", response.getData().getIntValue("order_id"));
                startActivity(intent);
            }
        });
    }

    /** The offer's answers: a refusal shows the server's words. */
    private abstract class Callback extends HttpCallback<BaseEntity<JSONObject>> {
        @Override
        public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
            Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
        }

        /**
         * Network failures are silent for both requests; the screen keeps what it shows.
         */
        @Override
        public void onFail(Call<BaseEntity<JSONObject>> call, Throwable e, int code) {
        }

        @Override
        public void onAfter() {
        }
    }
}
