package com.pelmevex.app74590.fragment.chat;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The form of a red packet shared in a group or on a thread ("red_packet_entity"): its total and how many
 * share it. Paying goes through the payment service, an outside service that answers unpaid here.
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
        amount.setHint("总金额（元）");
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(amount);
        count = new EditText(getContext());
        count.setHint("红包个数");
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (showCount()) {
            root.addView(count);
        }
        Button pay = new Button(getContext());
        pay.setText("塞钱进红包");
        root.addView(pay);
        state = new TextView(getContext());
        root.addView(state);
        pay.setOnClickListener(v -> state.setText(check()));
        return root;
    }

    protected boolean showCount() {
        return true;
    }

    /** What paying answers: the form's mistake, else that the payment was not made. */
    String check() {
        if (TextUtils.isEmpty(amount.getText()) || Double.parseDouble(amount.getText().toString()) <= 0) {
            return "请输入金额";
        }
        if (showCount() && (TextUtils.isEmpty(count.getText()) || Integer.parseInt(count.getText().toString()) <= 0)) {
            return "请输入红包个数";
        }
        return "支付未完成";
    }
}
