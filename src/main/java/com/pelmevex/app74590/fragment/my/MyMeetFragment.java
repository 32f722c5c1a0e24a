package com.pelmevex.app74590.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.MyApplication;
import com.pelmevex.app74590.entity.MeetRecordListUserEntity;
import com.pelmevex.app74590.fragment.adapter.MyMeetFragmentAdapter;
import com.pelmevex.app74590.util.DatingHiUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.List;

import api.MeetService;
import callback.HttpCallback;
import event.MeetRecordEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * One of the signed-in user's meet lists (the "type" argument: 2 mutual likes, 1 the user's likes, 0 who
 * likes the user, 3 special likes), ten records a page, filtered by the like time (setStatus). A record
 * greets or chats from its button (MyMeetFragmentAdapter); a long press offers to remove it.
 */
public class MyMeetFragment extends Fragment {
    private static final int PAGE_SIZE = 10;

    /** Told the list's status when the page shows, so that the screen's status drop-down follows it. */
    public interface MeetFragmentListener {
        void onSelected(int currentItem);
    }

    /** A page of a meet list: the records, and 1 in mode where the user may chat with them. */
    public static class Page {
        private int mode;
        private List<MeetRecordListUserEntity> list;

        public int getMode() { return mode; }
        public void setMode(int mode) { this.mode = mode; }
        public List<MeetRecordListUserEntity> getList() { return list; }
        public void setList(List<MeetRecordListUserEntity> list) { this.list = list; }
    }

    private MeetFragmentListener listener;
    private MyMeetFragmentAdapter adapter;
    private RecyclerView recyclerView;
    private int type;
    private int status;
    private int page = 1;
    private boolean loading;
    private int requestSeq;
    private boolean longPressed;
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1106) {
            load();
        }
        return true;
    });

    public static MyMeetFragment newInstance(Bundle args, MeetFragmentListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        type = getArguments() == null ? 2 : getArguments().getInt("type", 2);
        recyclerView = new RecyclerView(requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyMeetFragmentAdapter(requireContext(), handler, type);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!loading && adapter.footerState == 1104 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    page++;
                    load();
                }
            }
        });
        final GestureDetector longPress = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position < adapter.items.size()) {
                    longPressed = true;
                    confirmRemove(position);
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    longPressed = false;
                }
                longPress.onTouchEvent(e);
                // after a long press the rest of the touch is the list's: the row's click does not follow
                return longPressed;
            }
        });
        MyApplication.getBus().register(this);
        load();
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onSelected(status);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    /** Shows the records liked in the chosen time (0 all, 1 the last 7 days, 2 the last 30 days), from the first page. */
    public void setStatus(int status) {
        this.status = status;
        page = 1;
        if (adapter != null) {
            load();
        }
    }

    /** Asks whether to remove the record at this position; removing it goes to the server. */
    void confirmRemove(final int position) {
        final Custom2btnDialog dialog = new Custom2btnDialog(requireContext());
        adapter.moreDialog = dialog;
        dialog.showInfo("删除这条记录？", "删除", "取消");
        dialog.getOkButton().setOnClickListener(v -> {
            dialog.dismiss();
            adapter.removeRecord(adapter.items.get(position).getId(), position);
        });
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
    }

    private void load() {
        loading = true;
        final int requested = page;
        final int seq = ++requestSeq;
        ApiClient.getInstance().create(MeetService.class).getMeetRecords(type, status, requested).enqueue(new HttpCallback<BaseEntity<Page>>() {
            @Override
            public void onSuc(BaseEntity<Page> response) {
                if (seq != requestSeq) {
                    return;
                }
                Page data = response.getData();
                List<MeetRecordListUserEntity> list = data == null ? null : data.getList();
                if (requested == 1) {
                    adapter.setData(list, data == null ? 0 : data.getMode());
                } else {
                    adapter.addData(list);
                }
                adapter.setFooterState(list != null && list.size() >= PAGE_SIZE ? 1104 : 1105);
            }

            @Override
            public void onOtherRet(BaseEntity<Page> response, int ret) {
                if (seq != requestSeq) {
                    return;
                }
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<Page>> call, Throwable e, int code) {
                if (seq != requestSeq) {
                    return;
                }
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                if (seq == requestSeq) {
                    loading = false;
                }
            }
        });
    }

    /** A greeting picked in the greeting list of this page's record (MyMeetFragmentAdapter.showHiDialog). */
    public void onEvent(PaiGreetEvent event) {
        if ("MyMeetActivity".equals(event.getTag()) && isMenuVisible()) {
            DatingHiUtil.INSTANCE.sayHiDating(event.getUid(), event.getNotifytext_id());
        }
    }

    /** Another list changed: this one loads again when it is that list. */
    public void onEvent(MeetRecordEvent event) {
        if (event.getType() == type) {
            page = 1;
            load();
        }
    }
}
