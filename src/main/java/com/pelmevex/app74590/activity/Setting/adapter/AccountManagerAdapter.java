/*
 * Holds its own list of saved accounts, which setData or updateLoginUser (through AccountUtil)
 * refills and removeAccount trims. Position 0 is always the tip row, so each account sits one
 * adapter position below its index in data. getCurrentPosition works on that same scale, so
 * onBindViewHolder can compare it with the bound position. A tap on any other row goes to
 * switchTo, which either opens LoginActivity with the username filled in or sends a password login
 * whose success saves the account and posts the login event. accountChanged records that
 * updateLoginUser ran, for the owner to read.
 */
package com.pelmevex.app74590.activity.Setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.LoginActivity;
import com.pelmevex.app74590.util.AccountUtil;
import com.pelmevex.app74590.util.EventBusHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.LoginTypeUtil;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoginApi;
import callback.HttpCallback;
import device.DeviceIdUtil;
import id.UserSession;
import network.ApiClient;
import retrofit2.Call;

/**
 * The account manager's list: a tip row, then the saved accounts (view type 1), the signed-in one
 * marked. Tapping another account signs in with it: with its saved password at once, else on the
 * login screen with its name filled in.
 */
public class AccountManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of row 0, the tip; every later position is TYPE_ACCOUNT.
     */
    private static final int TYPE_TIP = 0;
    private static final int TYPE_ACCOUNT = 1;
    private final Context context;
    /**
     * The adapter's own list: setData copies the given entries into it, and getData returns this
     * list rather than the one passed in.
     */
    private final List<UserLoginEntity> data = new ArrayList<>();
    private boolean accountChanged = false;

    public AccountManagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<UserLoginEntity> accounts) {
        data.clear();
        data.addAll(accounts);
        notifyDataSetChanged();
    }

    public List<UserLoginEntity> getData() {
        return data;
    }

    public boolean isAccountChanged() {
        return accountChanged;
    }

    /** The row of the signed-in account, or -1. */
    public int getCurrentPosition() {
        int uid = UserSession.getInstance().getUid();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid() == uid) {
                // The index is shifted past the tip row: if the signed-in uid matches data index
                // 0, the result is adapter position 1.
                return i + 1;
            }
        }
        // A bound account row is never at position -1, so when the signed-in uid is not saved, no
        // row is marked current.
        return -1;
    }

    /** A user signed in: that account is now the current one (first in the list). */
    public void updateLoginUser(int uid) {
        accountChanged = true;
        setData(AccountUtil.getAccounts());
    }

    public void removeAccount(int uid) {
        // Walking backwards means each removal shifts only entries already checked, so every entry
        // with this uid is removed, duplicates included.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getUid() == uid) {
                data.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the tip, so an empty account list still shows the tip.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TIP : TYPE_ACCOUNT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TIP ? R.layout.item_account_manager_tip : R.layout.item_account_manager;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The tip row has no account to bind.
        if (position == 0) {
            return;
        }
        final UserLoginEntity account = data.get(position - 1);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(account.getUserName());
        // The current row is recomputed on every bind from the session uid, so rebinding after a
        // sign-in moves the mark.
        final boolean current = position == getCurrentPosition();
        holder.itemView.findViewById(R.id.tv_current).setVisibility(current ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Tapping the account already signed in does nothing.
            if (!current) {
                switchTo(account);
            }
        });
    }

    private void switchTo(final UserLoginEntity account) {
        final String password = account.getDecodeUserPassword();
        // With no saved password, the login screen opens in password mode with the username filled
        // in, and the user types the password there.
        if (password == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isPwd", true);
            intent.putExtra("fill_account", false);
            intent.putExtra("username", account.getUserName());
            context.startActivity(intent);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("username", account.getUserName());
        // The request sends the password Base64-encoded together with "encode" set to 1, and sends
        // the device id under black_box.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("black_box", DeviceIdUtil.getDeviceId(context));
        params.put("encode", 1);
        ApiClient.getInstance().create(LoginApi.class).params(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // On success the login type is stored first, then the account with its plain
                // password (so a later switch can sign in at once), and then the login is posted
                // through EventBusHelper.
                LoginTypeUtil.saveLoginType(context, entity.getData(), "password");
                AccountUtil.saveAccount(entity.getData(), password);
                EventBusHelper.getInstance().onLoginSucceeded();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // A non-success reply only shows the server's text; nothing is saved and no event
                // is posted.
                Toast.makeText(context, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int code) {
                // A network failure likewise only shows a toast and leaves the signed-in account
                // unchanged.
                Toast.makeText(context, R.string.http_request_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
