/*
 * Runs a reduced main screen: while it is open DebugConfig.useBaseFunctionPost is on, and
 * onDestroy turns it off. init reads the young-mode password from MMKV, shows the password field
 * and forget link only when a password applies, and wires the leave button. loadThreads fills a
 * ListView with thread titles from the home info flow. Titles and their links are filled in the
 * same loop, so a tapped position finds its link by index.
 */
package com.pelmevex.app74590.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Setting.young.VerifyGuardianInfoActivity;
import com.pelmevex.app74590.util.JumpUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import api.InfoFlowApi;
import callback.HttpCallback;
import config.DebugConfig;
import network.ApiClient;
import retrofit2.Call;

/**
 * The basic-function main screen: the app without the services that need privacy consent (also young
 * mode's screen). It lists the newest threads (home/infoflow), each opening in BaseFunctionPostActivity
 * (ThreadHandler, DebugConfig.useBaseFunctionPost). Its button leaves the mode, clears the stored flags and
 * goes back through the launcher (the start page, which asks for consent again); in young mode it first
 * asks the password that the young-mode screens stored ("忘记密码": the guardian-checked reset).
 */
public class BaseFunctionActivity extends BaseActivity {
    /**
     * The links to open, one per title in the list adapter and in the same order.
     */
    private final List<String> links = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_function);
        DebugConfig.useBaseFunctionPost = true;
        MMKV store = MMKV.defaultMMKV();
        // A password is asked only when young mode is on and a password is stored; otherwise it
        // stays null and the button leaves without a check.
        String password = store.getBoolean("is_open_young_mode", false) ? store.getString("young_mode_password", null) : null;
        EditText passwordField = findViewById(R.id.et_young_password);
        int young = password == null ? View.GONE : View.VISIBLE;
        passwordField.setVisibility(young);
        findViewById(R.id.tv_forget_young_password).setVisibility(young);
        findViewById(R.id.tv_forget_young_password).setOnClickListener(v -> startActivity(new Intent(this, VerifyGuardianInfoActivity.class)));
        findViewById(R.id.btn_use_full_function).setOnClickListener(v -> {
            // A wrong entry shows the error and returns before any flag is cleared, so the user
            // stays in this mode.
            if (password != null && !password.equals(passwordField.getText().toString())) {
                findViewById(R.id.tv_young_password_wrong).setVisibility(View.VISIBLE);
                return;
            }
            // Both the stored flags and the in-memory DebugConfig flags are cleared, so the
            // relaunched app and this process agree that the mode is off.
            store.putBoolean("is_open_young_mode", false);
            store.encode("useBaseFunctionMode", false);
            DebugConfig.useBaseFunctionMode = false;
            DebugConfig.useBaseFunctionPost = false;
            // The launch intent is null when the package has no launcher activity; in that case
            // the screen only finishes.
            Intent start = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (start != null) {
                startActivity(start);
            }
            finish();
        });
        loadThreads(findViewById(R.id.lv_base_function_threads));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugConfig.useBaseFunctionPost = false;   // threads open in the full page again
    }

    private void loadThreads(ListView list) {
        ArrayAdapter<String> titles = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(titles);
        list.setOnItemClickListener((parent, view, position, id) -> JumpUtils.openUrl(this, links.get(position)));
        ApiClient.getInstance().create(InfoFlowApi.class).getHomeInfoFlow(0, 0, 1, "", "", "")
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        // Each feed item's data is read as a JSON object holding title and direct.
                        // Adding a title to the ArrayAdapter redraws the list.
                        for (ModuleItemEntity item : response.getData().getFeed()) {
                            JSONObject thread = (JSONObject) item.getData();
                            titles.add(thread.getString("title"));
                            links.add(thread.getString("direct"));
                        }
                    }

                    // Other replies and failures are ignored, which leaves the list empty.
                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
