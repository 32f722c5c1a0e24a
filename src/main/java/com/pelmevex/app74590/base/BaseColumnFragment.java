/*
 * Base for column fragments that read tab and channel settings from their arguments, take share
 * data and a floating entry button from loaded module data, and then show that button. init copies
 * the arguments and may adopt the channel's float entrance. handleModuleData updates the share
 * fields and float entrance, strips float-button head entries and calls updateFloatEntrance.
 * Inside a channel, the result is posted on the app bus only while this fragment is user-visible.
 * Otherwise the helper shows it in this fragment's float container, wired to share the current
 * content.
 */
package com.pelmevex.app74590.base;

import share.ShareDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.fragment.HomeFragment;
import com.pelmevex.app74590.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app74590.fragment.channel.ChannelFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.ChannelFloatEntranceEvent;

import floatentrance.FloatEntranceHelper;

public abstract class BaseColumnFragment extends BaseScrollFragment {
    public FloatEntrance floatEntrance;
    public ShareDialog shareHelper;
    public int tabId;
    public int channelId;
    public String shareUrl = "";
    public String shareTitle = "";
    public ForumPlateShareEntity shareModel;
    public boolean inChannel = false;
    public boolean columnMode = false;
    public ChannelAuthEntity channelAuth;
    public AppBarLayout appBarLayout;
    public boolean userVisible = false;
    public boolean refreshed = false;

    private void shareCurrent() {
        shareContent(shareUrl, shareTitle, shareModel);
    }

    public void handleModuleData(ModuleDataEntity.DataEntity entityX) {
        if (entityX.getExt() != null) {
            shareUrl = StringUtils.isEmpty(entityX.getExt().getShare_url()) ? "" : entityX.getExt().getShare_url();
            shareTitle = StringUtils.isEmpty(entityX.getExt().getShare_title()) ? "" : entityX.getExt().getShare_title();
            shareModel = entityX.getExt().getShare_model();
            floatEntrance = FloatEntranceHelper.parseFloatButton(entityX.getExt().getFloat_btn(), context);
        }

        if (entityX.getHead() != null) {
            // Iterates backwards so that removing index i does not shift entries still to be
            // checked. With head types [2107, 5, 2107], it handles index 2 and then index 0,
            // leaving only type 5. When several float-button entries exist, the one nearest the
            // start is parsed last and wins.
            for (int i = entityX.getHead().size() - 1; i >= 0; i--) {
                if (entityX.getHead().get(i).getType() == 2107) {
                    InfoFlowFloatButtonEntity floatButtonEntity = parseEntity(entityX.getHead().get(i).getData(), InfoFlowFloatButtonEntity.class);
                    if (floatButtonEntity != null) {
                        LogUtils.d("获取到了悬浮窗数据" + floatButtonEntity.toString());
                        floatEntrance = FloatEntranceHelper.fromFloatButtonEntity(floatButtonEntity, context);
                    }
                    // The entry is removed even when parsing returned null.
                    entityX.getHead().remove(i);
                }
            }
        }
        // The share fields are read again after the head pass, but the ext float button is not, so
        // a head float button overrides it.
        if (entityX.getExt() != null) {
            shareUrl = StringUtils.isEmpty(entityX.getExt().getShare_url()) ? "" : entityX.getExt().getShare_url();
            shareTitle = StringUtils.isEmpty(entityX.getExt().getShare_title()) ? "" : entityX.getExt().getShare_title();
            shareModel = entityX.getExt().getShare_model();
        }
        updateFloatEntrance();
    }

    /**
     * Returns null when obj is not a JSONObject. A null obj throws NullPointerException, and parse
     * errors other than the cast propagate.
     */
    public <T> T parseEntity(Object obj, Class<T> clazz) {
        try {
            return JSON.parseObject(((JSONObject) obj).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public abstract int getTabType();

    public abstract String getDefaultTitle();

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public boolean isParentChannelSelected() {
        if (getParentFragment() instanceof ChannelFragment) {
            return ((ChannelFragment) getParentFragment()).isChannelSelected();
        }
        return false;
    }

    public void shareContent(String shareUrl, String shareTitle, ForumPlateShareEntity shareModel) {
        boolean isModule = shareModel != null;
        // Title precedence runs from the share model's title, to a non-empty shareTitle, to the
        // channel share content inside a channel, to the home fragment's share content. It falls
        // back to an empty string whenever a needed object is null.
        String title = isModule ? shareModel.getTitle()
                : !StringUtils.isEmpty(shareTitle) ? shareTitle :
                inChannel ? channelAuth != null && channelAuth.getShare() != null ? channelAuth.getShare().getContent() : ""
                        : HomeFragment.shareInfo != null ? HomeFragment.shareInfo.getContent() : "";
        String url = isModule ? shareModel.getUrl() : shareUrl;
        // The dialog is built once on first share and reused afterwards.
        if (shareHelper == null)
            shareHelper = (new ShareDialog.Builder(context, 3)).build();
        ShareEntity entity = new ShareEntity("1", title, url,
                title, isModule ? shareModel.getImage() : "", 3, 0, 0, 1, "null");
        entity.setWebviewUrl(url);
        LocalShareEntity localShareEntity = new LocalShareEntity(url, title);
        shareHelper.show(entity, localShareEntity, null);
    }


    @Override
    public void init() {
        if (getArguments() != null) {
            tabId = getArguments().getInt("tab_id");
            channelId = getArguments().getInt("channel_id");
            inChannel = getArguments().getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) getArguments().getSerializable("channel_auth");
            columnMode = getArguments().getBoolean("isColumn", false);
        }
        // The channel's float entrance replaces the current one when none is set or when the
        // channel's level is higher. For example, a current level of 1 against a channel level of
        // 2 switches to the channel's entrance.
        if (inChannel && channelAuth != null) {
            if (floatEntrance == null
                    || channelAuth.getFloatEntrance() != null && floatEntrance.getLevel() < channelAuth.getFloatEntrance().level)
                floatEntrance = channelAuth.getFloatEntrance();
        }
        refreshed = false;
    }

    public abstract FloatEntrance getFloatEntranceConfig();

    public void updateFloatEntrance() {
        refreshed = true;
        if (inChannel) {
            if (floatEntrance == null
                    || channelAuth.getFloatEntrance() != null && floatEntrance.getLevel() < channelAuth.getFloatEntrance().getLevel())
                floatEntrance = channelAuth.getFloatEntrance();
            // Only a user-visible fragment posts; a hidden one just marks refreshed.
            if (userVisible)
                MyApplication.getBus().post(new ChannelFloatEntranceEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
        } else {
            FloatEntranceHelper.showFloatEntrance(floatEntrance, this::shareCurrent, floatContainer);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // userVisible gates the bus post in updateFloatEntrance.
        this.userVisible = isVisibleToUser;
    }
}
