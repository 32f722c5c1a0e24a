/*
 * Binds the infoflow_top_video_play layout to one holder. The layout is a LinearLayout root with
 * two player views, title and summary texts, and counters for views, comments and praise. It also
 * holds the comment and praise rows and the praise icon. Inflating hands the root to bind, which
 * resolves ten children in a fixed order and constructs the holder only when every one is present;
 * otherwise it throws naming the first absent ID. The fields are final and set once in the
 * constructor, so a holder always refers to the views of the tree it was built from.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app74590.wedgit.playvideo.WebViewPlayView;

public final class InfoflowTopVideoPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  /**
   * findChildViewById is generic, so if the view under play_video is not a ContentPayVideoPlayView
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContentPayVideoPlayView playVideoView;

  @NonNull
  public final TextView commentCountText;

  /**
   * Bound from tv_jianjian_title, not tv_title; titleText below holds the view with tv_title.
   */
  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView praiseCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final WebViewPlayView webPlayView;

  public InfoflowTopVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView praiseIcon, @NonNull LinearLayout commentLayout,
      @NonNull LinearLayout praiseLayout, @NonNull ContentPayVideoPlayView playVideoView,
      @NonNull TextView commentCountText, @NonNull TextView summaryText,
      @NonNull TextView praiseCountText, @NonNull TextView titleText,
      @NonNull TextView viewCountText, @NonNull WebViewPlayView webPlayView) {
    this.rootView = rootView;
    this.praiseIcon = praiseIcon;
    this.commentLayout = commentLayout;
    this.praiseLayout = praiseLayout;
    this.playVideoView = playVideoView;
    this.commentCountText = commentCountText;
    this.summaryText = summaryText;
    this.praiseCountText = praiseCountText;
    this.titleText = titleText;
    this.viewCountText = viewCountText;
    this.webPlayView = webPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infoflow_top_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoflowTopVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters; each overwrites id before
    // searching, so on failure id names the first absent view, e.g. a layout without ll_comment or
    // web_play_view reports ll_comment.
    missingId: {
      id = R.id.iv_praise;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.play_video;
      ContentPayVideoPlayView playVideoView = ViewBindings.findChildViewById(rootView, id);
      if (playVideoView == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_jianjian_title;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_praise_number;
      TextView praiseCountText = ViewBindings.findChildViewById(rootView, id);
      if (praiseCountText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten children were found.
      id = R.id.web_play_view;
      WebViewPlayView webPlayView = ViewBindings.findChildViewById(rootView, id);
      if (webPlayView == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since several parameters share the type
      // TextView or LinearLayout and a swap would still compile.
      return new InfoflowTopVideoPlayBinding((LinearLayout) rootView, praiseIcon, commentLayout,
          praiseLayout, playVideoView, commentCountText, summaryText, praiseCountText, titleText,
          viewCountText, webPlayView);
    }
    // Only the break path reaches this; the thrown message carries the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
