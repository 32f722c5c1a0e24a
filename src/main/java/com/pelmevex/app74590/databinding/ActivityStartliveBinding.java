/*
 * Binds activity_startlive, a FrameLayout holding a CameraGLSurfaceView, a title EditText, two
 * nested panel bindings, a live-info binding, duration and countdown texts and a music row. Unlike
 * the findViewById bindings, bind() checks every view in a fixed order and never builds a partial
 * binding: it either returns an object whose views were all found or throws. Nested layouts are
 * bound by their own binding classes and stored as those types, so their inner views are reached
 * through setupPanel, startPanel and liveInfoLayout.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.CameraGLSurfaceView;

/** View binding of activity_startlive.xml. */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraGLSurfaceView glSurfaceView;

  @NonNull
  public final EditText etLiveTitle;

  @NonNull
  public final LayoutStartlivePanelBinding setupPanel;

  @NonNull
  public final LayoutStartlivePanelBinding startPanel;

  @NonNull
  public final LayoutLiveInfoBinding liveInfoLayout;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final TextView musicView;

  /**
   * The constructor takes views that were already found and does no lookup, so bind() is the one
   * place that checks the layout.
   */
  private ActivityStartliveBinding(@NonNull FrameLayout rootView, @NonNull CameraGLSurfaceView glSurfaceView, @NonNull EditText etLiveTitle, @NonNull LayoutStartlivePanelBinding setupPanel, @NonNull LayoutStartlivePanelBinding startPanel, @NonNull LayoutLiveInfoBinding liveInfoLayout, @NonNull TextView tvLiveDuration, @NonNull TextView tvCountDown, @NonNull LinearLayout musicLayout, @NonNull TextView musicView) {
    this.rootView = rootView;
    this.glSurfaceView = glSurfaceView;
    this.etLiveTitle = etLiveTitle;
    this.setupPanel = setupPanel;
    this.startPanel = startPanel;
    this.liveInfoLayout = liveInfoLayout;
    this.tvLiveDuration = tvLiveDuration;
    this.tvCountDown = tvCountDown;
    this.musicLayout = musicLayout;
    this.musicView = musicView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was tried last.
    missingId: {
      id = R.id.gl_surface_view;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches.
      CameraGLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceView == null) {
        break missingId;
      }
      id = R.id.et_live_title;
      EditText etLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTitle == null) {
        break missingId;
      }
      // setup_panel and start_panel are both found as plain Views and then wrapped with the same
      // LayoutStartlivePanelBinding type, so the two panels share one binding class.
      id = R.id.setup_panel;
      View setupPanelView = ViewBindings.findChildViewById(rootView, id);
      if (setupPanelView == null) {
        break missingId;
      }
      LayoutStartlivePanelBinding setupPanel = LayoutStartlivePanelBinding.bind(setupPanelView);
      id = R.id.start_panel;
      View startPanelView = ViewBindings.findChildViewById(rootView, id);
      if (startPanelView == null) {
        break missingId;
      }
      LayoutStartlivePanelBinding startPanel = LayoutStartlivePanelBinding.bind(startPanelView);
      id = R.id.live_info_layout;
      View liveInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoLayoutView == null) {
        break missingId;
      }
      LayoutLiveInfoBinding liveInfoLayout = LayoutLiveInfoBinding.bind(liveInfoLayoutView);
      id = R.id.tv_live_duration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }
      id = R.id.music_layout;
      LinearLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }
      // Checks run in declaration order, so if both music_layout and music_view are missing, only
      // music_layout is reported.
      id = R.id.music_view;
      TextView musicView = ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }
      return new ActivityStartliveBinding((FrameLayout) rootView, glSurfaceView, etLiveTitle, setupPanel, startPanel, liveInfoLayout, tvLiveDuration, tvCountDown, musicLayout, musicView);
    }
    // Example: if tv_count_down is absent, id is R.id.tv_count_down here, and getResourceName
    // returns its full name in package:type/entry form, ending in id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers get a binding only
    // when every required view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
