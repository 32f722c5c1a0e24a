/*
 * Binds the viewpage_new_edit_pic_item layout, whose root element is an EditCollectView. bind
 * performs no lookup and stores the cast root in both root and editCollect, so the two fields are
 * one object. inflate only inflates and delegates to bind.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.activity.photo.editpic.EditCollectView;

public final class ViewpageNewEditPicItemBinding implements ViewBinding {
  @NonNull
  public final EditCollectView root;

  @NonNull
  public final EditCollectView editCollect;

  public ViewpageNewEditPicItemBinding(@NonNull EditCollectView root,
      @NonNull EditCollectView editCollect) {
    this.root = root;
    this.editCollect = editCollect;
  }

  @Override
  @NonNull
  public EditCollectView getRoot() {
    return root;
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.viewpage_new_edit_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpageNewEditPicItemBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a message naming the argument instead of failing inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an EditCollectView; the same object
    // becomes root below.
    EditCollectView editCollect = (EditCollectView) rootView;

    return new ViewpageNewEditPicItemBinding((EditCollectView) rootView, editCollect);
  }
}
