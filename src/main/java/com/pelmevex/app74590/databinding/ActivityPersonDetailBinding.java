/*
 * Builds a typed holder for the views of the activity_person_detail layout, so callers reach each
 * view through a final field instead of looking it up by id. An instance comes from inflate, which
 * inflates the layout and passes its root to bind, or from bind called directly on a view that
 * already holds this layout. bind resolves each required id in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. As a result, any instance it
 * returns has every field filled. The layout root must be a LinearLayout, and it is stored in two
 * fields.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

/**
 * Holds one reference per view with an id in the layout, plus the root. It keeps no other state,
 * so a new instance must be bound for each inflated copy of the layout.
 */
public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * Points at the same LinearLayout object as rootContainer, because bind passes the root view
   * cast to LinearLayout for both parameters. getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowAuthImage;

  @NonNull
  public final View authLine;

  @NonNull
  public final RelativeLayout authView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final RelativeLayout birthdayView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final ImageView icBirthdayForward;

  @NonNull
  public final ImageView icChatForward;

  @NonNull
  public final ImageView iconAuth;

  @NonNull
  public final ImageView iconAvatarForward;

  @NonNull
  public final ImageView iconGenderForward;

  @NonNull
  public final ImageView iconLevelForward;

  @NonNull
  public final ImageView iconPhoneForward;

  @NonNull
  public final ImageView iconSignatureForward;

  @NonNull
  public final ImageView iconUsernameForward;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAuditPersonDetail;

  @NonNull
  public final RelativeLayout jinbiView;

  @NonNull
  public final RelativeLayout levelView;

  @NonNull
  public final LinearLayout llAuthList;

  @NonNull
  public final View longLine;

  /**
   * Not a child lookup: bind fills it by casting the root view itself, so it is the same object as
   * rootLayout, not a separate container inside it.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout phoneView;

  @NonNull
  public final RelativeLayout registerTimeView;

  /**
   * Comes from the id rl_address, not from an id named address_view. Field names here do not
   * always match the layout ids, so check bind before renaming either one.
   */
  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final RelativeLayout finishView;

  @NonNull
  public final RelativeLayout chatItemView;

  @NonNull
  public final RelativeLayout usernameView;

  @NonNull
  public final View shortLine;

  @NonNull
  public final RelativeLayout signatureView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView authText;

  @NonNull
  public final TextView authNameText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView goAuthText;

  @NonNull
  public final TextView jinbiText;

  @NonNull
  public final TextView jinbiLabelText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneNumText;

  @NonNull
  public final TextView registerNameText;

  @NonNull
  public final TextView registerTimeText;

  @NonNull
  public final TextView renameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userLevelText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView usernameStrText;

  @NonNull
  public final TextView weiwangLabelText;

  /**
   * A different view from longLine: this one is bound from v_long_line and longLine from
   * long_line. The same holds for vShortLine and shortLine.
   */
  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  @NonNull
  public final RelativeLayout weiwangView;

  public ActivityPersonDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView arrowAuthImage, @NonNull View authLine,
      @NonNull RelativeLayout authView, @NonNull RelativeLayout avatarView,
      @NonNull RelativeLayout birthdayView, @NonNull Button btnNext,
      @NonNull RelativeLayout genderView, @NonNull ImageView icAddressForward,
      @NonNull ImageView icBirthdayForward, @NonNull ImageView icChatForward,
      @NonNull ImageView iconAuth, @NonNull ImageView iconAvatarForward,
      @NonNull ImageView iconGenderForward, @NonNull ImageView iconLevelForward,
      @NonNull ImageView iconPhoneForward, @NonNull ImageView iconSignatureForward,
      @NonNull ImageView iconUsernameForward, @NonNull ImageView imgHead,
      @NonNull ImageView ivAuditPersonDetail, @NonNull RelativeLayout jinbiView,
      @NonNull RelativeLayout levelView, @NonNull LinearLayout llAuthList, @NonNull View longLine,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout phoneView,
      @NonNull RelativeLayout registerTimeView, @NonNull RelativeLayout addressView,
      @NonNull RelativeLayout finishView, @NonNull RelativeLayout chatItemView,
      @NonNull RelativeLayout usernameView, @NonNull View shortLine,
      @NonNull RelativeLayout signatureView, @NonNull TextView addressText,
      @NonNull TextView authText, @NonNull TextView authNameText, @NonNull TextView birthdayText,
      @NonNull TextView chatText, @NonNull TextView genderText, @NonNull TextView goAuthText,
      @NonNull TextView jinbiText, @NonNull TextView jinbiLabelText, @NonNull TextView levelText,
      @NonNull TextView percentText, @NonNull TextView phoneText, @NonNull TextView phoneNumText,
      @NonNull TextView registerNameText, @NonNull TextView registerTimeText,
      @NonNull TextView renameText, @NonNull TextView signatureText, @NonNull TextView titleText,
      @NonNull TextView userLevelText, @NonNull TextView usernameText,
      @NonNull TextView usernameStrText, @NonNull TextView weiwangLabelText, @NonNull View vLongLine,
      @NonNull View vShortLine, @NonNull RelativeLayout weiwangView) {
    // The constructor takes many parameters of the same type next to each other, such as runs of
    // TextView and RelativeLayout. If two were swapped here or at the call in bind, the code would
    // still compile but a field would hold the wrong view.
    this.rootLayout = rootLayout;
    this.arrowAuthImage = arrowAuthImage;
    this.authLine = authLine;
    this.authView = authView;
    this.avatarView = avatarView;
    this.birthdayView = birthdayView;
    this.btnNext = btnNext;
    this.genderView = genderView;
    this.icAddressForward = icAddressForward;
    this.icBirthdayForward = icBirthdayForward;
    this.icChatForward = icChatForward;
    this.iconAuth = iconAuth;
    this.iconAvatarForward = iconAvatarForward;
    this.iconGenderForward = iconGenderForward;
    this.iconLevelForward = iconLevelForward;
    this.iconPhoneForward = iconPhoneForward;
    this.iconSignatureForward = iconSignatureForward;
    this.iconUsernameForward = iconUsernameForward;
    this.imgHead = imgHead;
    this.ivAuditPersonDetail = ivAuditPersonDetail;
    this.jinbiView = jinbiView;
    this.levelView = levelView;
    this.llAuthList = llAuthList;
    this.longLine = longLine;
    this.rootContainer = rootContainer;
    this.phoneView = phoneView;
    this.registerTimeView = registerTimeView;
    this.addressView = addressView;
    this.finishView = finishView;
    this.chatItemView = chatItemView;
    this.usernameView = usernameView;
    this.shortLine = shortLine;
    this.signatureView = signatureView;
    this.addressText = addressText;
    this.authText = authText;
    this.authNameText = authNameText;
    this.birthdayText = birthdayText;
    this.chatText = chatText;
    this.genderText = genderText;
    this.goAuthText = goAuthText;
    this.jinbiText = jinbiText;
    this.jinbiLabelText = jinbiLabelText;
    this.levelText = levelText;
    this.percentText = percentText;
    this.phoneText = phoneText;
    this.phoneNumText = phoneNumText;
    this.registerNameText = registerNameText;
    this.registerTimeText = registerTimeText;
    this.renameText = renameText;
    this.signatureText = signatureText;
    this.titleText = titleText;
    this.userLevelText = userLevelText;
    this.usernameText = usernameText;
    this.usernameStrText = usernameStrText;
    this.weiwangLabelText = weiwangLabelText;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
    this.weiwangView = weiwangView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root that bind received, so adding this to a parent or setting it as
    // content shows the whole bound layout.
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Layout parameters declared on the root element are
    // then not resolved against any parent until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. The parent is still
    // used to build the root's layout parameters, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    // Attaching calls addView on parent, so a caller passing true must also pass a non-null
    // parent. With false, the parent may be null and the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so any missing view is reported in the same way whether the root
    // was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. Each lookup writes it before searching, so after a
    // break it still names the view that failed.
    int id;
    // This labelled block has a single success exit, the return at its end. Every failed lookup
    // breaks out of the block to the error path after it, instead of repeating the throw for each
    // view.
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the id. The null check after each call is what makes that view required.
      id = R.id.arrow_auth;
      ImageView arrowAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowAuthImage == null) {
        break missingId;
      }

      // The lookups run in this fixed order. When several ids are absent, only the first one
      // reached is reported; for example, if both auth_line and btn_next are missing, the error
      // names auth_line.
      id = R.id.auth_line;
      View authLine = ViewBindings.findChildViewById(rootView, id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.auth_view;
      RelativeLayout authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      RelativeLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_view;
      RelativeLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ic_address_forward;
      ImageView icAddressForward = ViewBindings.findChildViewById(rootView, id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.ic_birthday_forward;
      ImageView icBirthdayForward = ViewBindings.findChildViewById(rootView, id);
      if (icBirthdayForward == null) {
        break missingId;
      }

      id = R.id.ic_chat_forward;
      ImageView icChatForward = ViewBindings.findChildViewById(rootView, id);
      if (icChatForward == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      ImageView iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.icon_avatar_forward;
      ImageView iconAvatarForward = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatarForward == null) {
        break missingId;
      }

      id = R.id.icon_gender_forward;
      ImageView iconGenderForward = ViewBindings.findChildViewById(rootView, id);
      if (iconGenderForward == null) {
        break missingId;
      }

      id = R.id.icon_level_forward;
      ImageView iconLevelForward = ViewBindings.findChildViewById(rootView, id);
      if (iconLevelForward == null) {
        break missingId;
      }

      id = R.id.icon_phone_forward;
      ImageView iconPhoneForward = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneForward == null) {
        break missingId;
      }

      id = R.id.icon_signature_forward;
      ImageView iconSignatureForward = ViewBindings.findChildViewById(rootView, id);
      if (iconSignatureForward == null) {
        break missingId;
      }

      id = R.id.icon_username_forward;
      ImageView iconUsernameForward = ViewBindings.findChildViewById(rootView, id);
      if (iconUsernameForward == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_detail;
      ImageView ivAuditPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditPersonDetail == null) {
        break missingId;
      }

      id = R.id.jinbi_view;
      RelativeLayout jinbiView = ViewBindings.findChildViewById(rootView, id);
      if (jinbiView == null) {
        break missingId;
      }

      id = R.id.level_view;
      RelativeLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // Typed as a LinearLayout. The assignment compiles for any view type, so a view with this id
      // of another class would only fail when the value is used as a LinearLayout.
      id = R.id.ll_auth_list;
      LinearLayout llAuthList = ViewBindings.findChildViewById(rootView, id);
      if (llAuthList == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = ViewBindings.findChildViewById(rootView, id);
      if (longLine == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup or null check. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error below.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.phone_view;
      RelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // The id register_time gives the row container registerTimeView, while tv_register_time
      // further down gives registerTimeText. The two ids are easy to confuse.
      id = R.id.register_time;
      RelativeLayout registerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.rl_item_chat;
      RelativeLayout chatItemView = ViewBindings.findChildViewById(rootView, id);
      if (chatItemView == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      id = R.id.short_line;
      View shortLine = ViewBindings.findChildViewById(rootView, id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.signature_view;
      RelativeLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView authNameText = ViewBindings.findChildViewById(rootView, id);
      if (authNameText == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView goAuthText = ViewBindings.findChildViewById(rootView, id);
      if (goAuthText == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      TextView jinbiText = ViewBindings.findChildViewById(rootView, id);
      if (jinbiText == null) {
        break missingId;
      }

      // The resource id is spelled tv_jinbi_lalbel and must stay that way to match the layout,
      // even though the field is named jinbiLabelText.
      id = R.id.tv_jinbi_lalbel;
      TextView jinbiLabelText = ViewBindings.findChildViewById(rootView, id);
      if (jinbiLabelText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView phoneNumText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumText == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView registerNameText = ViewBindings.findChildViewById(rootView, id);
      if (registerNameText == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView registerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeText == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView renameText = ViewBindings.findChildViewById(rootView, id);
      if (renameText == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView userLevelText = ViewBindings.findChildViewById(rootView, id);
      if (userLevelText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.tv_username_str;
      TextView usernameStrText = ViewBindings.findChildViewById(rootView, id);
      if (usernameStrText == null) {
        break missingId;
      }

      id = R.id.tv_weiwang_label;
      TextView weiwangLabelText = ViewBindings.findChildViewById(rootView, id);
      if (weiwangLabelText == null) {
        break missingId;
      }

      // v_long_line and v_short_line are looked up separately from long_line and short_line. All
      // four ids must exist in the layout.
      id = R.id.v_long_line;
      View vLongLine = ViewBindings.findChildViewById(rootView, id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = ViewBindings.findChildViewById(rootView, id);
      if (vShortLine == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means every lookup above
      // returned a non-null view.
      id = R.id.weiwang_view;
      RelativeLayout weiwangView = ViewBindings.findChildViewById(rootView, id);
      if (weiwangView == null) {
        break missingId;
      }

      // Passes the root twice, first as rootLayout and then, as rootContainer, as the same object
      // cast earlier. The arguments must stay in the constructor's parameter order.
      return new ActivityPersonDetailBinding((LinearLayout) rootView, arrowAuthImage, authLine,
          authView, avatarView, birthdayView, btnNext, genderView, icAddressForward,
          icBirthdayForward, icChatForward, iconAuth, iconAvatarForward, iconGenderForward,
          iconLevelForward, iconPhoneForward, iconSignatureForward, iconUsernameForward, imgHead,
          ivAuditPersonDetail, jinbiView, levelView, llAuthList, longLine, rootContainer, phoneView,
          registerTimeView, addressView, finishView, chatItemView, usernameView, shortLine,
          signatureView, addressText, authText, authNameText, birthdayText, chatText, genderText,
          goAuthText, jinbiText, jinbiLabelText, levelText, percentText, phoneText, phoneNumText,
          registerNameText, registerTimeText, renameText, signatureText, titleText, userLevelText,
          usernameText, usernameStrText, weiwangLabelText, vLongLine, vShortLine, weiwangView);
    }
    // Reached only through a break, so id holds the failing id. The local String shares its name
    // with the block label, which Java allows because labels and variables use separate
    // namespaces. getResourceName turns the id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the missing id's full resource name, so a layout that
    // drops or renames any required view fails at bind time rather than later, when the field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
