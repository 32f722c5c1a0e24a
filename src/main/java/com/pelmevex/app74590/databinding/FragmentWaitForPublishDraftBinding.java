/*
 * Wraps the fragment_wait_for_publish_draft layout in a holder that gives typed access to its
 * FrameLayout root and one required pull-refresh recycler view. Both inflate overloads end in
 * bind, which is also usable on a view inflated elsewhere. The holder keeps no other state.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentWaitForPublishDraftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PullRefreshRecycleView pullRecyclerView;

  public FragmentWaitForPublishDraftBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshRecycleView pullRecyclerView) {
    this.rootView = rootView;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_for_publish_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitForPublishDraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pull_recyclerView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when none carries the id, which sends control to the exception path.
      PullRefreshRecycleView pullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWaitForPublishDraftBinding((FrameLayout) rootView, pullRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
