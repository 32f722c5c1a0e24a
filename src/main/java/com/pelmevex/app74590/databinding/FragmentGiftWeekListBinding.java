/*
 * Binds the fragment_gift_week_list layout, whose FrameLayout root contains a list under
 * rv_content and a SwipeRefreshLayout under srf_refresh. inflate builds the tree and passes it to
 * bind. bind looks up the list first and the refresh layout second, and creates the binding only
 * when both are found. Otherwise it reports the first missing id in a NullPointerException.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

public final class FragmentGiftWeekListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  public FragmentGiftWeekListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srfRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftWeekListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftWeekListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; addView attaches the
    // view afterwards when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_week_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftWeekListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only when rv_content was found, so a layout lacking both views reports rv_content,
      // not srf_refresh.
      id = R.id.srf_refresh;
      SwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, the type getRoot returns; any other root type fails here
      // with ClassCastException.
      return new FragmentGiftWeekListBinding((FrameLayout) rootView, rvContent, srfRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
