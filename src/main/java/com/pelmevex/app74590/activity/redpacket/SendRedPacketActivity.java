/*
 * Hosts the page for sending a red packet, either in a chat or as a shared packet. It also
 * finishes itself when payment for the packet succeeds. init registers on the app event bus, which
 * onDestroy unregisters, and initView reads the SendPacketEntity, sets the title and requests the
 * base settings. The settings answer arrives in onBaseSettingReceived: on success it loads the
 * person or group send fragment, and on failure it shows a retry that requests the settings again.
 * onEvent reacts to the payment result event.
 */
package com.pelmevex.app74590.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app74590.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.pelmevex.app74590.entity.packet.SendPacketEntity;

import event.RedPacketSentEvent;

import config.AppSettings;

import listener.BaseSettingListener;

/**
 * 发红包 分享红包
 */
public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {
    public static final String TAG = "SendRedPacketActivity";

    public Toolbar toolbar;
    public SendPacketEntity packetEntity;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered before initView can finish the activity; onDestroy still unregisters in that
        // case.
        MyApplication.getBus().register(this);
        if (this.mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    private void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        // Without an entity there is nothing to send, so the activity closes before the settings
        // request is made.
        if (null == packetEntity) {
            finish();
            return;
        }

        // Chat and group targets are titled as a plain send; every other target type is a shared
        // packet.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            super.setBaseBackToolbar(toolbar, "发红包");
        } else {
            super.setBaseBackToolbar(toolbar, "发分享红包");
        }

        // Asynchronous: the fragment is loaded only when onBaseSettingReceived reports success.
        AppSettings.getInstance().requestBaseSetting(this);

        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendRedPacketActivity.this.hideSoftKeyboard();
            }
        });
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            if (this.mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);
            // Only the chat target gets the person fragment; group and all other target types use
            // the group fragment.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                //发个人对话
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                //发群聊
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (this.mLoadingView != null) {
                // The retry button repeats the same settings request, which calls back into this
                // method.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Only result code 9000 counts; it posts RedPacketSentEvent with the target type and id, then
     * closes the page.
     */
    public void onEvent(PayResultEvent event) {
        if (event != null && event.getResultCode() == 9000) {
            if (packetEntity != null) {
                MyApplication.getBus().post(new RedPacketSentEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
            }
            finish();
        }
    }
}
