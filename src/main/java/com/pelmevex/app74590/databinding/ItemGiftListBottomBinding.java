/*
 * Wraps the item_gift_list_bottom layout so callers reach its views through typed fields instead
 * of repeated lookups. Callers either use an inflate method, which hands the new root to bind, or
 * call bind on a root they already have. bind resolves each child by id and builds the holder, or
 * throws on the first absent view. getRoot returns the RelativeLayout root, which rrMain also
 * exposes.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * 与布局item_gift_list_bottom对应的view binding
 */
public final class ItemGiftListBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RImageView imgHead;

  @NonNull
  public final ImageView imvVip;

  @NonNull
  public final LinearLayout llGoSupport;

  /**
   * Same object as rootView, because bind sets it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout rrMain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNologinText;

  @NonNull
  public final TextView tvNum;

  public ItemGiftListBottomBinding(@NonNull RelativeLayout rootView, @NonNull RImageView imgHead,
      @NonNull ImageView imvVip, @NonNull LinearLayout llGoSupport,
      @NonNull RelativeLayout rrMain, @NonNull TextView tvContent, @NonNull TextView tvGo,
      @NonNull TextView tvName, @NonNull TextView tvNologinText, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imvVip = imvVip;
    this.llGoSupport = llGoSupport;
    this.rrMain = rrMain;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNologinText = tvNologinText;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // the view bind needs. Parent is still passed so that the root receives layout params that
    // match it.
    View root = inflater.inflate(R.layout.item_gift_list_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // naming the first view not found, and the views after it are not checked.
    missingId: {
      id = R.id.img_head;
      RImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = ViewBindings.findChildViewById(rootView, id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.ll_go_support;
      LinearLayout llGoSupport = ViewBindings.findChildViewById(rootView, id);
      if (llGoSupport == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      RelativeLayout rrMain = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nologin_text;
      TextView tvNologinText = ViewBindings.findChildViewById(rootView, id);
      if (tvNologinText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemGiftListBottomBinding((RelativeLayout) rootView, imgHead, imvVip, llGoSupport,
          rrMain, tvContent, tvGo, tvName, tvNologinText, tvNum);
    }
    // For example, if tv_go is missing, id still holds R.id.tv_go, so the message ends with the
    // full resource name of tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
