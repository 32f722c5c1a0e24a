/*
 * Edits a remark for the user in the "user_id" extra, prefilled with the "user_name" extra. The
 * trimmed text goes to the follow API's setRemark. Only on success does it post a RemarkEvent and
 * close. A server refusal shows the server's message and a transport failure shows a generic one;
 * both leave the screen open for another try.
 */
package com.pelmevex.app74590.activity.My;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.FollowApi;
import callback.HttpCallback;
import network.ApiClient;
import remark.RemarkEvent;
import retrofit2.Call;

/**
 * A remark name for a user (the share sheet's entry on a profile; extras user_id, user_name, first_enter):
 * saved on the server (user/remark), then the profile shows it (RemarkEvent). An empty one clears it.
 */
public class SetBakNameActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_edit_row);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.bak_name_title);
        EditText remark = findViewById(R.id.et_person_row);
        remark.setHint(R.string.bak_name_hint);
        // Prefilled with the passed name, so saving without edits sets the remark to that name.
        remark.setText(getIntent().getStringExtra("user_name"));
        TextView save = findViewById(R.id.btn_person_row_save);
        save.setText(R.string.person_row_save);
        // Trimmed first, so input made only of spaces is sent as an empty remark.
        save.setOnClickListener(v -> save(remark.getText().toString().trim()));
    }

    private void save(String remark) {
        // user_id falls back to 0 when the extra is absent. Each tap starts its own request;
        // nothing holds back a second tap while one is still pending.
        ApiClient.getInstance().create(FollowApi.class).setRemark(getIntent().getIntExtra("user_id", 0), remark).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // The event carries the text that was sent, not anything read from the response.
                MyApplication.getBus().post(new RemarkEvent(remark));
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                // Shows the server's own message text for a non-success return code.
                Toast.makeText(mContext, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {
                Toast.makeText(mContext, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
