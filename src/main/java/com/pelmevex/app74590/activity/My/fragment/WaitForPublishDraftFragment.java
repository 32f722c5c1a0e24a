/*
 * Lists the signed-in user's drafts from DraftManager and reloads them on every onResume, so a
 * draft edited or published in the editor shows updated on return. Each row shows the title, or
 * the content when the title is null or empty, with the forum name. A tap opens the editor with
 * that draft.
 */
package com.pelmevex.app74590.activity.My.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.databinding.FragmentWaitForPublishDraftBinding;
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import draft.DraftManager;
import id.UserSession;

/** The signed-in user's saved drafts on the drafts screen; a tap opens the draft in the post editor. */
public class WaitForPublishDraftFragment extends Fragment {
    /**
     * The adapter is given this same list object, so onResume refills it in place instead of
     * building a new adapter.
     */
    private final List<NewDraftEntity> drafts = new ArrayList<>();
    private FragmentWaitForPublishDraftBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWaitForPublishDraftBinding.inflate(inflater, container, false);
        binding.pullRecyclerView.setAdapter(new BaseQuickAdapter<NewDraftEntity, BaseView>(R.layout.item_my_draft, drafts) {
            @Override
            public void convert(@NonNull BaseView helper, NewDraftEntity item) {
                ((TextView) helper.getView(R.id.tv_draft_title)).setText(item.getTitle() == null || item.getTitle().isEmpty() ? item.getContent() : item.getTitle());
                ((TextView) helper.getView(R.id.tv_draft_forum)).setText(item.getForumName());
                // Set again on every bind, so a recycled row opens the draft it now shows.
                helper.itemView.setOnClickListener(v -> NewForumPublishActivity.navToActivityFromDraft(v.getContext(), item));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so repeated resumes do not duplicate rows.
        drafts.clear();
        // Drafts are looked up by the session uid turned into a string.
        drafts.addAll(DraftManager.getDrafts(String.valueOf(UserSession.getInstance().getUid())));
        // Redraws every row after the refill.
        binding.pullRecyclerView.notifyDataSetChanged();
    }
}
