/*
 * Shows the still-uploading publish tasks in a pull-refresh list that is drawn by
 * UploadingAdapter. onLazyLoad must run first: it registers on the application bus, builds the
 * list, and starts a Handler runnable that posts itself again. After that, the poll, every onEvent
 * handler, and any resume after a pause call reloadUploadingTasks, which refills the one list the
 * adapter was given. onDestroy unregisters from the bus and removes the pending runnable.
 */
package com.pelmevex.app74590.activity.My.fragment;

import a1.FileTaskEvent;
import a1.ForumTaskEvent;
import a1.PaiTaskEvent;
import video.VideoWidgetFactory;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.AbiUtils;

import java.util.ArrayList;
import java.util.List;

import p1.PublishTask;
import p1.PublishTaskManager;

/**
 * Lists the publish tasks from PublishTaskManager whose task state is 1, and keeps that list current
 * through a three-second poll, bus events and resume.
 */
public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    /**
     * Both loaders fill this one list in place, and it is handed once to UploadingAdapter; it is
     * cleared and refilled rather than reassigned.
     */
    public List<PublishTask> uploadingTasks = new ArrayList<>();
    /**
     * Set on the first pause and never reset in this class, so every later resume reloads the
     * list.
     */
    public boolean paused = false;
    /**
     * Both this field and refreshHandler stay null until onLazyLoad creates them, which is why
     * onDestroy checks them.
     */
    public Runnable refreshRunnable;
    public Handler refreshHandler;

    /**
     * Called once from onLazyLoad. It appends without clearing, then wires up the adapter and a 14
     * dp bottom item spacing.
     */
    private void initUploadingList() {
        for (PublishTask publishTask : PublishTaskManager.getInstance().taskList) {
            if (publishTask.getTaskState() == 1) {
                uploadingTasks.add(publishTask);
            }
        }
        if (uploadingTasks.size() == 0) {
            loadingContainer.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingContainer.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingAdapter(this, R.layout.item_my_draft_uploading, uploadingTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(AbiUtils.dp2px(getActivity(), 14f), true));

    }

    /**
     * Rebuilds the list from PublishTaskManager on every call, so a task whose state is no longer 1
     * drops out on the next poll or event.
     */
    private void reloadUploadingTasks() {
        uploadingTasks.clear();
        for (PublishTask publishTask : PublishTaskManager.getInstance().taskList) {
            if (publishTask.getTaskState() == 1) {
                uploadingTasks.add(publishTask);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        if (uploadingTasks.size() == 0) {
            loadingContainer.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingContainer.dismissLoadingView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }


    @Override
    public void onLazyLoad() {
        MyApplication.getBus().register(this);
        loadingContainer.showLoading(false);
        initUploadingList();
        refreshHandler = new Handler();
        // Reload the uploading list every three seconds until the fragment is destroyed.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                refreshUploadingList(PublishUploadingFragment.this);
                refreshHandler.postDelayed(this, 3000);
            }
        };
        // The first reload comes three seconds after load, not at once. Pausing does not stop the
        // runnable; only onDestroy removes it.
        refreshHandler.postDelayed(refreshRunnable, 3000);
    }

    /**
     * Static entry point used by the polling runnable; it only delegates to reloadUploadingTasks.
     */
    public static void refreshUploadingList(PublishUploadingFragment fragment) {
        fragment.reloadUploadingTasks();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        paused = true;
    }

    @Override
    public void onFragmentResume() {
        // Before any pause this does nothing. After a pause it stops the refresh indicator and
        // rebuilds the list from PublishTaskManager.
        if (paused) {
            pullRecyclerView.setRefreshing(false);
            reloadUploadingTasks();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // These checks cover a fragment destroyed before onLazyLoad created the handler and
        // runnable.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onPullRefresh() {

    }

    /**
     * Each bus handler ignores its payload and triggers a full rebuild of the list.
     */
    public void onEvent(FileEntity entity) {
        reloadUploadingTasks();
    }

    public void onEvent(FileTaskEvent entity) {
        reloadUploadingTasks();
    }

    public void onEvent(VideoWidgetFactory entity) {
        reloadUploadingTasks();
    }

    public void onEvent(ForumTaskEvent entity) {
        reloadUploadingTasks();
    }

    public void onEvent(PaiTaskEvent entity) {
        reloadUploadingTasks();
    }
}
