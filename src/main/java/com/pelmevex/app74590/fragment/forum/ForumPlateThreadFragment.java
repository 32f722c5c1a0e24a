/*
 * Reads its board id, type, tab, sort and position from the arguments and sets up a
 * VirtualLayoutManager with an InfoFlowDelegateAdapter. It loads page 1 as soon as the view is
 * created. Paging runs through two methods. loadData requests the current page with the cursor
 * from the last reply. loadMoreAtEnd runs on every scroll and after each success, and starts the
 * next page near the end unless a load is running or the server has reported no more. reload
 * resets the page, the cursor and hasMore and cancels any request in flight. The event bus
 * handlers call reload for matching tab, type and sort events.
 */
package com.pelmevex.app74590.fragment.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.util.EventBusProvider;
import com.pelmevex.app74590.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app74590.databinding.FragmentForumPlateReplyBinding;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ForumApi;
import callback.HttpCallback;
import event.RefreshStopEvent;
import event.SortChangeEvent;
import event.TabReloadEvent;
import event.TypeChangeEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * The thread list of one tab of a forum board, paged as it scrolls. It reloads from page 1 when the
 * board is pulled to refresh on its tab, or a thread type or (for its tab) a sort order is picked.
 */
public class ForumPlateThreadFragment extends Fragment {

    private String fid;
    private int typeId;
    private int tabId;
    private int sortId;
    /**
     * Index of this tab, matched by sort events; reload events match on tabId instead.
     */
    private int position;

    private FragmentForumPlateReplyBinding binding;
    private VirtualLayoutManager layoutManager;
    InfoFlowDelegateAdapter adapter;
    /**
     * Next page to request. It changes only on success, so a failed page is requested again.
     */
    int page = 1;
    /**
     * Cursor returned with the last page; "0" starts from the beginning.
     */
    private String cursors = "0";
    /**
     * Blocks a second request while one runs. onAfter clears it whatever the outcome.
     */
    private boolean loading;
    private boolean hasMore = true;
    /**
     * The latest request, kept so that reload and onDestroyView can cancel it.
     */
    private Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    public static ForumPlateThreadFragment newInstance(String fid, int typeId, int tabId, int sortId, int position) {
        ForumPlateThreadFragment fragment = new ForumPlateThreadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fid", fid);
        bundle.putInt("typeid", typeId);
        bundle.putInt("tabid", tabId);
        bundle.putInt("sortid", sortId);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        fid = args.getString("fid");
        typeId = args.getInt("typeid");
        tabId = args.getInt("tabid");
        sortId = args.getInt("sortid");
        position = args.getInt("position");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentForumPlateReplyBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.rvContent.getRecycleView();
        layoutManager = new VirtualLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(requireContext(), recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadMoreAtEnd();
            }
        });
        // The view can be recreated while the fragment lives, so registration happens only if not
        // already done. onDestroyView unregisters.
        if (!EventBusProvider.INSTANCE.isRegistered(this)) {
            EventBusProvider.INSTANCE.register(this);
        }
        reload();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusProvider.INSTANCE.unregister(this);
        if (call != null) {
            call.cancel();
        }
    }

    private void reload() {
        if (call != null) {
            call.cancel();
        }
        page = 1;
        cursors = "0";
        hasMore = true;
        loadData();
    }

    void loadData() {
        loading = true;
        // The page is captured because reload can reset page before this reply arrives.
        final int requested = page;
        adapter.setFooterState(1103);
        call = ApiClient.getInstance().create(ForumApi.class).getForumPlate(page, typeId, fid, tabId, sortId, cursors);
        call.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                ModuleDataEntity.DataEntity data = entity.getData();
                if (requested == 1) {
                    // A first-page reply drops the old modules, so a reload replaces the list
                    // rather than appending to it.
                    adapter.getAdapters().clear();
                }
                if (data.getFeed() != null) {
                    adapter.addData(data.getFeed());
                }
                // Once hasModuleData is false, loadMoreAtEnd stops asking for pages until the next
                // reload.
                hasMore = data.hasModuleData();
                adapter.setFooterState(hasMore ? 1104 : 1105);
                cursors = data.getCursors();
                // A reply to page 3 sets page to 4.
                page = requested + 1;
                // a page that shows the same rows as before scrolls nothing, so its end is looked at here
                binding.rvContent.getRecycleView().post(ForumPlateThreadFragment.this::loadMoreAtEnd);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                // A failure leaves page and cursor as they were, so the next try repeats the same
                // page.
                adapter.setFooterState(1106);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                // loading is cleared here, after success and failure alike.
                loading = false;
                if (requested == 1) {
                    // Only a page-1 load posts RefreshStopEvent to end the pull-to-refresh.
                    EventBusProvider.INSTANCE.post(new RefreshStopEvent());
                }
            }
        });
    }

    /** Asks the next page once the list's end shows. */
    private void loadMoreAtEnd() {
        // With 20 items, the next page starts once position 18 is the last one visible.
        if (!loading && hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
            loadData();
        }
    }

    public void scrollToTop() {
        if (binding != null) {
            binding.rvContent.getRecycleView().scrollToPosition(0);
        }
    }

    public void onEvent(TabReloadEvent event) {
        // This event matches on tabId, while SortChangeEvent matches on position.
        if (event.getTabId() == tabId) {
            reload();
        }
    }

    public void onEvent(TypeChangeEvent event) {
        // Every instance takes the new type, whatever its tab.
        typeId = event.getTypeId();
        reload();
    }

    public void onEvent(SortChangeEvent event) {
        if (event.getTabPosition() == position) {
            sortId = event.getSortId();
            reload();
        }
    }
}
