/*
 * Builds its form in code: an amount field, a count field that a subclass may leave out through
 * showCount, a submit button and a status line. A tap runs check first, and send posts the order
 * only when check finds no mistake. send takes the target type, target id and eid from the
 * SendPacketEntity in the arguments. A successful order opens PayActivity with the returned order
 * id, while a server refusal or a network failure is written to the status line.
 */
package com.pelmevex.app74590.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.My.wallet.PayActivity;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.BaseEntity;

import api.RedPacketService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The form of a red packet shared in a group or on a thread ("red_packet_entity"): its total and how many
 * share it. Sending orders it from the server and pays the order in PayActivity (the payment service).
 */
public class sendGroupRedPacketFragment extends Fragment {
    protected EditText amount;
    protected EditText count;
    protected TextView state;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        amount = new EditText(getContext());
        // Fixed ids let Android save and restore the fields' text with the fragment's view state.
        amount.setId(R.id.et_amount);
        amount.setHint("总金额（元）");
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(amount);
        count = new EditText(getContext());
        count.setId(R.id.et_count);
        count.setHint("红包个数");
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The count field is created even when it is hidden. check and send skip it through
        // showCount rather than by a null test.
        if (showCount()) {
            root.addView(count);
        }
        Button pay = new Button(getContext());
        pay.setId(R.id.btn_submit);
        pay.setText("塞钱进红包");
        root.addView(pay);
        state = new TextView(getContext());
        state.setId(R.id.tv_state);
        root.addView(state);
        pay.setOnClickListener(v -> {
            String mistake = check();
            if (mistake != null) {
                state.setText(mistake);
            } else {
                send();
            }
        });
        return root;
    }

    /**
     * A subclass returns false for a single-recipient form, and send then asks for a count of 1.
     */
    protected boolean showCount() {
        return true;
    }

    /** The form's mistake, or null; a field that holds no number (empty, a lone ".") is one too. */
    String check() {
        try {
            // An amount of zero or less, such as "0" or "0.00", gets the same message as empty
            // input.
            if (Double.parseDouble(amount.getText().toString()) <= 0) {
                return "请输入金额";
            }
        } catch (NumberFormatException e) {
            return "请输入金额";
        }
        try {
            // When showCount is false, && skips the parse, so the hidden count field never yields
            // a mistake.
            if (showCount() && Integer.parseInt(count.getText().toString()) <= 0) {
                return "请输入红包个数";
            }
        } catch (NumberFormatException e) {
            return "请输入红包个数";
        }
        return null;
    }

    private void send() {
        SendPacketEntity packet = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        // The amount is sent as the text typed, not the parsed double. The count is parsed again
        // here, and check has already shown that this parse succeeds.
        ApiClient.getInstance().create(RedPacketService.class).sendRedPacket(amount.getText().toString(),
                showCount() ? Integer.parseInt(count.getText().toString()) : 1,
                packet.getTargetType().getIndex(), packet.getTargetId(), packet.getEid()).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> response) {
                // The status shows pending payment before PayActivity opens.
                state.setText("待支付");
                startActivity(new Intent(getContext(), PayActivity.class)
                        .putExtra("pay_info", response.getData().getIntValue("order_id")));
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> response, int ret) {
                state.setText(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable e, int code) {
                state.setText("网络异常");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
