/*
 * Binds the two text fields of a MapSeachAdapter.BaiduMapViewHolder to their views in the item
 * layout. ButterKnife's required-view lookup fails if either id is missing or has the wrong type.
 * unbind nulls both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.pelmevex.app74590.activity.Chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app74590.R;

public class MapSeachAdapter$BaiduMapViewHolder_ViewBinding implements Unbinder {
  public MapSeachAdapter.BaiduMapViewHolder target;

  @UiThread
  public MapSeachAdapter$BaiduMapViewHolder_ViewBinding(MapSeachAdapter.BaiduMapViewHolder target, View source) {
    this.target = target;

    target.location_name = Utils.findRequiredViewAsType(source, R.id.poi_info, "field 'location_name'", TextView.class);
    target.location_detail = Utils.findRequiredViewAsType(source, R.id.poi_location, "field 'location_detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSeachAdapter.BaiduMapViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_name = null;
    target.location_detail = null;
  }
}
