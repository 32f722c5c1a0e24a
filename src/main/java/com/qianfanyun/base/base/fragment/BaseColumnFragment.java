package com.qianfanyun.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * Base of a column of the home screen or of a channel: reads the column's tab and channel from its
 * arguments and tells the column the first time it becomes visible to the user.
 */
public abstract class BaseColumnFragment extends Fragment {

    protected Context context;
    /** The loading, empty and failed panel over the column's content. */
    protected LoadingView loadingContainer;

    public int tabId;
    public int channelId;
    public boolean inChannel;
    public ChannelAuthEntity channelAuth;
    /** The tag view of the channel tab that shows this column, when in a channel. */
    public View tagView;
    public String replyCountText;
    public FloatEntrance shareDescription;
    /** The extra data (share info, ...) of the column's last first page. */
    public ModuleDataEntity.DataEntity.ExtEntity ext;
    private boolean firstVisibleDone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            inChannel = args.getBoolean("is_in_channel");
            channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, content);
        loadingContainer = new LoadingView(context);
        loadingContainer.setContent(content);
        return loadingContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            checkFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            checkFirstVisible();
        } else if (!isVisibleToUser && firstVisibleDone) {
            onUserInvisible();
        }
    }

    private void checkFirstVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    /** Runs once, the first time the column is shown to the user: it starts loading there. */
    public abstract void onFirstUserVisible();

    public void onUserInvisible() {
    }

    /** Keeps what the column's first page tells about the column itself. */
    public void handleFirstPageData(ModuleDataEntity.DataEntity data) {
        ext = data.getExt();
    }

    /** Told when a load ended, whatever its result. */
    public void onLoadFinished() {
    }

    public abstract void refresh();

    public abstract View getTopView();

    public abstract String getReplyCountText();

    public abstract FloatEntrance getFloatEntrance();

    public abstract void applyModule(Module module);

    public abstract int getContentHeight();

    public abstract void smoothScrollToTopAndRefresh();

    public abstract void clearCache();
}
