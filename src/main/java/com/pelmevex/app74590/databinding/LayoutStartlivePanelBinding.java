/*
 * Binds a LinearLayout-rooted panel with two required buttons, one to start and one to close. The
 * inflate overloads inflate the layout unattached, add it to the parent when asked, and pass the
 * root to bind. bind finds both buttons by ID and fails on the first one that is missing.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app74590.R;

/** View binding of layout_startlive_panel.xml. */
public final class LayoutStartlivePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button closeButton;

  private LayoutStartlivePanelBinding(@NonNull LinearLayout rootView, @NonNull Button startButton, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlivePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlivePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView after inflation, so the returned binding wraps the layout
    // root itself. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_startlive_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlivePanelBinding bind(@NonNull View rootView) {
    int id;
    // start_button is checked before close_button, so when both are missing, only start_button's
    // name appears in the exception.
    missingId: {
      id = R.id.start_button;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // A root that isn't a LinearLayout throws ClassCastException at this cast.
      return new LayoutStartlivePanelBinding((LinearLayout) rootView, startButton, closeButton);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
