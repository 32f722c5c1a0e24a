package com.pelmevex.app74590.activity.My.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.function.Consumer;

import api.WalletApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The wallet's small screens (activity_wallet_form): a title, the fields that each shows, its button,
 * and a line that tells the server's refusal.
 */
public abstract class WalletFormActivity extends BaseActivity {
    protected TextView info;
    protected TextView state;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet_form);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        info = findViewById(R.id.tv_info);
        state = findViewById(R.id.tv_state);
        initForm();
    }

    protected abstract void initForm();

    /** The title, the button's word (null: no button; a tap calls submit) and the fields shown. */
    protected void form(String title, String button, int... fields) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView submit = findViewById(R.id.btn_submit);
        submit.setVisibility(button == null ? View.GONE : View.VISIBLE);
        submit.setText(button);
        submit.setOnClickListener(v -> submit());
        for (int field : fields) {
            findViewById(field).setVisibility(View.VISIBLE);
        }
    }

    protected void submit() {
    }

    protected String text(int field) {
        return ((EditText) findViewById(field)).getText().toString().trim();
    }

    protected static WalletApi api() {
        return ApiClient.getInstance().create(WalletApi.class);
    }

    /** Asks the server: the answer's data goes to done, a refusal's text or a failure to the state line. */
    protected <T> void ask(Call<BaseEntity<T>> call, Consumer<T> done) {
        call.enqueue(new HttpCallback<BaseEntity<T>>() {
            @Override
            public void onSuc(BaseEntity<T> response) {
                done.accept(response.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<T> response, int ret) {
                state.setText(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<T>> call, Throwable e, int code) {
                state.setText("网络异常，请稍后再试");
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
