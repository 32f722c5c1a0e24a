/*
 * Wraps the item_photo_see_save_video layout so callers reach its progress view, play and cover
 * images, video view and root through fields. inflate creates the layout and bind resolves the
 * children by id. The rootLayout field is not looked up: it is the root view itself, so root and
 * rootLayout always refer to the same RelativeLayout.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app74590.wedgit.listVideo.widget.TextureVideoView;

public final class ItemPhotoSeeSaveVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextureVideoView videoviewDisplay;

  public ItemPhotoSeeSaveVideoBinding(@NonNull RelativeLayout root,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView sdvCover,
      @NonNull TextureVideoView videoviewDisplay) {
    this.root = root;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.rootLayout = rootLayout;
    this.sdvCover = sdvCover;
    this.videoviewDisplay = videoviewDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the new view its layout params and still
    // returns the inflated root. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_photo_see_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the error path after the block can report exactly which
    // child was not found.
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      // This cast needs no search and cannot cause the missing-id error. It throws
      // ClassCastException if the root is not a RelativeLayout, and does so before sdv_cover is
      // looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      TextureVideoView videoviewDisplay = ViewBindings.findChildViewById(rootView, id);
      if (videoviewDisplay == null) {
        break missingId;
      }

      return new ItemPhotoSeeSaveVideoBinding((RelativeLayout) rootView, circleProgressView,
          imvPlay, rootLayout, sdvCover, videoviewDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
