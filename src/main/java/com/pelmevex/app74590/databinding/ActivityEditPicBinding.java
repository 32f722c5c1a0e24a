/*
 * Exposes the views of activity_edit_pic under a RelativeLayout root: an EditCollectView, a
 * ColorGroup, several text and image buttons, and four LinearLayout panels. The private
 * constructor fills every field once by id lookup. inflate builds the tree and passes it to bind,
 * which only wraps it.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.editpic.ColorGroup;
import com.pelmevex.app74590.activity.photo.editpic.EditCollectView;

public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RelativeLayout, so callers can use RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final EditCollectView imgView;
  @NonNull
  public final ColorGroup colorGroup;
  @NonNull
  public final TextView doodleButton;
  @NonNull
  public final TextView clipButton;
  @NonNull
  public final TextView mosaicButton;
  @NonNull
  public final ImageView undoButton;
  @NonNull
  public final TextView mskStyleOne;
  @NonNull
  public final TextView mskStyleTwo;
  @NonNull
  public final ImageView mskBackIcon;
  @NonNull
  public final LinearLayout menuLayout;
  @NonNull
  public final LinearLayout doodleLayout;
  @NonNull
  public final LinearLayout mosaicLayout;
  @NonNull
  public final LinearLayout clipLayout;

  private ActivityEditPicBinding(@NonNull View rootView) {
    // The cast requires the layout's top element to be a RelativeLayout, or construction throws
    // ClassCastException.
    this.rootView = (RelativeLayout) rootView;
    // imgView and colorGroup are the app's own view classes. Assigning the found view casts it, so
    // the layout must declare exactly these classes, or subclasses of them, under these ids.
    this.imgView = rootView.findViewById(R.id.img_view);
    this.colorGroup = rootView.findViewById(R.id.color_group);
    // Three fields do not follow their ids: doodleButton reads R.id.tuya, clipButton R.id.tv_club
    // and mosaicButton R.id.tv_mask. A search by field name will not find these ids in the layout.
    this.doodleButton = rootView.findViewById(R.id.tuya);
    this.clipButton = rootView.findViewById(R.id.tv_club);
    this.mosaicButton = rootView.findViewById(R.id.tv_mask);
    this.undoButton = rootView.findViewById(R.id.btn_undo);
    // The two style TextViews and mskBackIcon are separate views. Each one found here is the one
    // the screen works with, not a copy.
    this.mskStyleOne = rootView.findViewById(R.id.tv_msk_style_one);
    this.mskStyleTwo = rootView.findViewById(R.id.tv_msk_style_two);
    this.mskBackIcon = rootView.findViewById(R.id.msk_back_icon);
    this.menuLayout = rootView.findViewById(R.id.menu_layout);
    this.doodleLayout = rootView.findViewById(R.id.doodle_layout);
    this.mosaicLayout = rootView.findViewById(R.id.mosaic_layout);
    this.clipLayout = rootView.findViewById(R.id.clip_layout);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false hands bind the layout root. Attaching is then done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    return new ActivityEditPicBinding(rootView);
  }
}
