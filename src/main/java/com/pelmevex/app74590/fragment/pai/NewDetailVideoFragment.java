/*
 * Creates the view and binds its view fields. It resets the shared play state and points the
 * player helper's state listener at it. It then attaches a one-page-per-screen snap to the
 * vertical list and starts a single load. The load's target id comes from the fragment's arguments
 * when present, else from the hosting activity's intent. The adapter owns the pages; this fragment
 * supplies its removal callback and share handler, and takes back the back button.
 */
package com.pelmevex.app74590.fragment.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app74590.wedgit.DragOutLayout;
import com.pelmevex.app74590.wedgit.dialog.ShareDialog;
import com.pelmevex.app74590.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.List;

import api.PaiApi;
import callback.HttpCallback;
import network.ApiClient;
import player.PlayerHelper;
import retrofit2.Call;

/**
 * The vertical short-video pager: one page per video, starting at the item its screen was opened for
 * (extra first_target_id) and followed by the newer ones the server lists; as the short-video tab
 * (ShortVideoFragment), all the video items, newest first.
 */
public class NewDetailVideoFragment extends Fragment {
    /** The player's state: 3 playing, 4 paused. */
    public static int playState = 3;

    /**
     * These public view fields are read right after the binding is made from this fragment and the
     * inflated view, so they must all be set by then; they are released again in onDestroyView.
     */
    public RecyclerView recyclerView;
    public FrameLayout flBack;
    public FrameLayout flShare;
    public LinearLayout llTop;
    public FrameLayout flContent;
    public ProgressBar progressBar;
    public DragOutLayout dragOutLayout;
    public RelativeLayout titleLayout;
    public CircleTaskProgress circle_task_progress;
    public NewDetailVideoAdapter adapter;
    private NewDetailVideoFragment_ViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_detail_video, container, false);
        binding = new NewDetailVideoFragment_ViewBinding(this, view);
        // playState is static and so shared by every instance. Each new view starts it at 3
        // (playing), and afterwards only the player helper's listener changes it.
        playState = 3;
        PlayerHelper.INSTANCE.stateListener = state -> playState = state;
        // PagerSnapHelper makes a fling stop on exactly one item, so the linear vertical list
        // behaves as a pager with one video per screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // The removal callback reads the adapter field when it is called, not when the lambda is
        // made, so it sees the adapter assigned on this line.
        adapter = new NewDetailVideoAdapter(getContext(), recyclerView, circle_task_progress, requireActivity(),
                getChildFragmentManager(), position -> adapter.removeAt(position));
        recyclerView.setAdapter(adapter);
        // 分享: the pai share sheet (from 1) of the tapped video, with its link in the app
        adapter.setShareClickListener(v -> {
            // The tapped view is walked up to its item view, and that item's adapter position
            // picks the entity, so the share follows the row that holds the button.
            PaiNewDetailEntity item = adapter.getData().get(recyclerView.getChildAdapterPosition(recyclerView.findContainingItemView(v)));
            // The deep link joins the app's scheme string with the target id; for target id 42 it
            // ends in "://smallvideos?target_id=42".
            String link = getString(R.string.app_name_pinyin) + "://smallvideos?target_id=" + item.getTarget_id();
            new ShareDialog.Builder(requireContext(), 1).build().show(new ShareEntity(String.valueOf(item.getTarget_id()),
                    item.getContent(), link, item.getContent(), "", 1, 0, link), null, null);
        });
        flBack.setOnClickListener(v -> requireActivity().finish());
        loadData();
        return view;
    }

    private void loadData() {
        // as a tab (ShortVideoFragment) its own arguments, else its screen's extras
        Bundle args = getArguments() != null ? getArguments() : requireActivity().getIntent().getExtras();
        // Without arguments, extras, or the key, the id is "0". Otherwise String.valueOf turns
        // whatever type was stored into text, so an Integer 42 and a String "42" give the same
        // request.
        String targetId = args == null || args.get("first_target_id") == null ? "0" : String.valueOf(args.get("first_target_id"));
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance().create(PaiApi.class).getVideoList(targetId).enqueue(new HttpCallback<BaseEntity<List<PaiNewDetailEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiNewDetailEntity>> response) {
                // A null list leaves the pages as they were. The adapter check guards a reply that
                // comes after the view is gone.
                if (response.getData() != null && adapter != null) {
                    adapter.setData(response.getData());
                }
            }

            // A non-zero server return shows nothing to the user; the progress bar is still hidden
            // in onAfter.
            @Override
            public void onOtherRet(BaseEntity<List<PaiNewDetailEntity>> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiNewDetailEntity>>> call, Throwable t, int ret) {
                showLoadError();
            }

            @Override
            public void onAfter() {
                // onAfter runs after each outcome, so the bar is hidden on success, on a server
                // error, and on a failure alike.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showLoadError() {
        // Without a context (the fragment is detached) the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.http_request_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the view references taken by the binding once the view is destroyed.
        binding.unbind();
    }
}
