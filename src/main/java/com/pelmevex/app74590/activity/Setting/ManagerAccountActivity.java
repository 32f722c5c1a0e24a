/*
 * Lists the accounts stored on the device, lets the user swipe a row to delete it, and restarts
 * the main screen when the signed-in account changes. init binds views, registers on the app's
 * event bus, builds the adapter from stored accounts and then wires up the list. Bus events
 * refresh, switch or remove entries in the adapter. Deleting the signed-in account goes through a
 * logout with a progress dialog, while other accounts are removed from the database and the list
 * at once.
 */
package com.pelmevex.app74590.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app74590.MainTabActivity;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app74590.js.system.SystemCookieUtil;
import com.pelmevex.app74590.util.AccountUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.AbiUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import db.AccountDbManager;

import dialog.LoadingDialogFactory;

import id.UserSession;

import java.util.List;

import event.AccountRemovedEvent;

import task.CircleTaskManager;

import config.AppSettings;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    public LinearLayoutManager layoutManager;//列表layoutManager
    /**
     * Holds the account list and tracks which position is signed in and whether the signed-in
     * account changed; onBackPressed and the delete handler read these.
     */
    public AccountManagerAdapter adapter;
    public ProgressDialog progressDialog; //退出登录时的progressDialog

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Registration pairs with the unregister in onDestroy; without it the handlers below would
        // miss login and removal events.
        MyApplication.getBus().register(this);
        // loadAccounts must run before initView, which hands the adapter and layout manager
        // created here to the list.
        loadAccounts();
        initView();
    }

    private void loadAccounts() {
        adapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> accounts = AccountUtil.getAccounts();
        // If the signed-in uid has no stored entry, the current user's data is saved first and the
        // list read again, so the active account appears; with no user data the list stays as
        // first read.
        if (AccountUtil.getAccount(UserSession.getInstance().getUid()) == null) {
            if (UserSession.getInstance().getUserData() != null) {
                AccountUtil.saveAccount(UserSession.getInstance().getUserData());
            }
            accounts = AccountUtil.getAccounts();
        }
        adapter.setData(accounts);
    }

    private void initView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        recyclerView.setAdapter(adapter);

        progressDialog = LoadingDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    /**
     * Routes through onBackPressed so the restart check also applies here.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A restart with CLEAR_TOP starts only when the adapter reports an account change; the
        // screen finishes either way.
        if (adapter != null && adapter.isAccountChanged()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(UpdateUserInfoEvent eventBusOfUpdateUserInfo) {
        List<UserLoginEntity> accounts = AccountUtil.getAccounts();
        adapter.setData(accounts);
    }

    /**
     * 登录成功
     * 更新数据
     */
    public void onEventMainThread(LoginEvent event) {
        int userId = event.getUid();
        adapter.updateLoginUser(userId);
        CircleTaskManager.getInstance().refresh();
    }

    /**
     * 移除
     */
    public void onEventMainThread(AccountRemovedEvent event) {
        int userId = event.getUid();
        adapter.removeAccount(userId);
    }

    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width;
            // Only rows of view type 1 get a menu, so other rows have nothing to swipe open. The
            // single item is 70dp wide with height -1, the same value as MATCH_PARENT.
            if (viewType == 1) {
                width = AbiUtils.dp2px(mContext, 70.0f);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setWidth(width)
                        .setHeight(-1);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        onItemClick(menuBridge, menuBridge.getAdapterPosition(), menuBridge.getPosition(), menuBridge.getDirection());
    }

    public void onItemClick(SwipeMenuBridge menuBridge, int position, int type, int direction) {
        // The menu is closed before acting so the row does not stay open after its data changes.
        menuBridge.closeMenu();
        // Menu item 0 is the only item swipeMenuCreator adds, the delete item.
        if (type == 0) {
            // 删除：当前登录的账号先退出登录，其他账号直接删除
            int i = position - 1;
            // The signed-in check compares adapter positions, while data is indexed one lower:
            // adapter position 3 maps to getData() index 2.
            if (adapter.getCurrentPosition() == position) {
                logoutAccount(i);
            } else {
                // The database row is deleted before the in-memory entry, since remove(i) would
                // shift which object getData().get(i) returns.
                AccountDbManager.getInstance().deleteAccount(adapter.getData().get(i));
                adapter.getData().remove(i);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void logoutAccount(final int position) {
        // progressDialog comes from initView, so this must not run before init finishes.
        AccountUtil.logout(new AccountUtil.AccountActionCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                // On success the local cache and web cookies are cleared before the account row is
                // deleted and MainTabActivity is restarted with "restart" set.
                AppSettings.getInstance().clearCache();
                SystemCookieUtil.removeCookie();
                //从数据库中删除。
                AccountDbManager.getInstance().deleteAccount(adapter.getData().get(position));
                progressDialog.dismiss();
                //跳转主页面
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }
}
