/*
 * Binds activity_looklive, whose root is a FrameLayout, with a checked bind over seven ids. One of
 * them is an included layout that is wrapped in its own LayoutLiveInfoBinding rather than exposed
 * as a View. bind stops at the first missing id and throws a NullPointerException naming it. The
 * private constructor only stores what bind found, and inflate reaches it through bind as well.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app74590.R;

/** View binding of activity_looklive.xml. */
public final class ActivityLookliveBinding implements ViewBinding {
  /**
   * getRoot returns this typed as FrameLayout, matching the cast performed in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a View. Views of the included layout are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final LayoutLiveInfoBinding liveInfoLayout;

  @NonNull
  public final ImageView ivCoverLooklive;

  @NonNull
  public final RecyclerView rvAudienceLooklive;

  @NonNull
  public final RecyclerView rvChatLooklive;

  @NonNull
  public final EditText etBulletLooklive;

  @NonNull
  public final Button btnSendLooklive;

  @NonNull
  public final ImageView ivCloseLooklive;

  /**
   * Stores the nested binding and the six views as given, with no lookups of its own.
   */
  private ActivityLookliveBinding(@NonNull FrameLayout rootView, @NonNull LayoutLiveInfoBinding liveInfoLayout, @NonNull ImageView ivCoverLooklive, @NonNull RecyclerView rvAudienceLooklive, @NonNull RecyclerView rvChatLooklive, @NonNull EditText etBulletLooklive, @NonNull Button btnSendLooklive, @NonNull ImageView ivCloseLooklive) {
    this.rootView = rootView;
    this.liveInfoLayout = liveInfoLayout;
    this.ivCoverLooklive = ivCoverLooklive;
    this.rvAudienceLooklive = rvAudienceLooklive;
    this.rvChatLooklive = rvChatLooklive;
    this.etBulletLooklive = etBulletLooklive;
    this.btnSendLooklive = btnSendLooklive;
    this.ivCloseLooklive = ivCloseLooklive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the FrameLayout root for bind. Attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block with id naming it. Success leaves through the
    // return at its end.
    missingId: {
      id = R.id.live_info_layout;
      // The included layout is found like any other child, as a plain View, and only then wrapped.
      // A missing include is reported under R.id.live_info_layout.
      View liveInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoLayoutView == null) {
        break missingId;
      }
      // LayoutLiveInfoBinding.bind runs before the remaining six ids are looked up, so whatever it
      // does with the included views happens first.
      LayoutLiveInfoBinding liveInfoLayout = LayoutLiveInfoBinding.bind(liveInfoLayoutView);
      // From here each id is set before its lookup. If rv_chat_looklive is absent, the message
      // names it and the last three ids are never tried.
      id = R.id.iv_cover_looklive;
      ImageView ivCoverLooklive = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverLooklive == null) {
        break missingId;
      }
      id = R.id.rv_audience_looklive;
      RecyclerView rvAudienceLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rvAudienceLooklive == null) {
        break missingId;
      }
      id = R.id.rv_chat_looklive;
      RecyclerView rvChatLooklive = ViewBindings.findChildViewById(rootView, id);
      if (rvChatLooklive == null) {
        break missingId;
      }
      id = R.id.et_bullet_looklive;
      EditText etBulletLooklive = ViewBindings.findChildViewById(rootView, id);
      if (etBulletLooklive == null) {
        break missingId;
      }
      id = R.id.btn_send_looklive;
      Button btnSendLooklive = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLooklive == null) {
        break missingId;
      }
      id = R.id.iv_close_looklive;
      ImageView ivCloseLooklive = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLooklive == null) {
        break missingId;
      }
      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as a missing view.
      return new ActivityLookliveBinding((FrameLayout) rootView, liveInfoLayout, ivCoverLooklive, rvAudienceLooklive, rvChatLooklive, etBulletLooklive, btnSendLooklive, ivCloseLooklive);
    }
    // The local String reuses the label's name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name in package:id/entry form,
    // naming the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
