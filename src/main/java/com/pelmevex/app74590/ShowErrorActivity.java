/*
 * Shows an error reason and an error location taken from the starting intent's "error" and
 * "location" extras. A button relaunches the app's launch activity in a fresh task and then ends
 * the process. Pressing back opens the login screen. ButterKnife binds the views in init after the
 * layout is set.
 */
package com.pelmevex.app74590;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.activity.LoginActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * 显示异常信息的Activity
 */

public class ShowErrorActivity extends BaseActivity {
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_error_location)
    TextView tvErrorLocation;
    @BindView(R.id.rv_restart)
    RTextView rvRestart;

    @Override
    public void setAppTheme() {

    }

    /**
     * 重启app
     * @param context
     */
    public static void relaunchApp(Context context) {
        //获取启动app的Intent
        //FLAG_ACTIVITY_NEW_TASK  新建一个Activity的任务队列
        //FLAG_ACTIVITY_CLEAR_TASK    在启动activity之前清除该activity的任务队列
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Returns without restarting when the package has no launch activity.
        if (intent == null) return;
        context.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
        // Ends this process once the restart intent has been sent, so the new task starts without
        // the old process state.
        System.exit(0);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_error);
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        String error = getIntent().getStringExtra("error");
        String location=getIntent().getStringExtra("location");
        // A missing extra is null, and string concatenation shows it as the text "null".
        tvError.setText("错误原因:\n" + error);
        tvErrorLocation.setText("错误位子:\n" + location);

        rvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relaunchApp(ShowErrorActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts the login screen before super finishes this activity.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        super.onBackPressed();
    }

}
