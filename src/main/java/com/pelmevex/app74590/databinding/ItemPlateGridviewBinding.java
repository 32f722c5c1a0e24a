/*
 * Binds the item_plate_gridview layout, whose root is itself a SquareGridView with no child
 * lookups, so root and rootLayout are the same view.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.SquareGridView;

public final class ItemPlateGridviewBinding implements ViewBinding {
  @NonNull
  public final SquareGridView root;

  @NonNull
  public final SquareGridView rootLayout;

  public ItemPlateGridviewBinding(@NonNull SquareGridView root,
      @NonNull SquareGridView rootLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public SquareGridView getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives the inflated SquareGridView rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_plate_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateGridviewBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test and the cast below.
    // The null test throws with the message rootView, and the cast throws ClassCastException for
    // any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareGridView rootLayout = (SquareGridView) rootView;

    return new ItemPlateGridviewBinding((SquareGridView) rootView, rootLayout);
  }
}
