/*
 * Connects ForumLatestReplyFragment to its layout. The constructor finds R.id.rv_content in the
 * source view as a RecyclerView and stores it in the fragment's rv_content. unbind sets that field
 * to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.pelmevex.app74590.fragment.forum;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class ForumLatestReplyFragment_ViewBinding implements Unbinder {
  private ForumLatestReplyFragment target;

  public ForumLatestReplyFragment_ViewBinding(ForumLatestReplyFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of the
    // wrong type.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForumLatestReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
  }
}
