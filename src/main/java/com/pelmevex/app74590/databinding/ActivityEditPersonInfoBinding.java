/*
 * Binds the views of the activity_edit_person_info layout to typed, final fields, so callers reach
 * them without doing their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands the new tree to bind, or from bind directly on a tree it already holds. bind
 * looks up each child id in a fixed order and stops at the first one that is absent, then throws
 * an exception that names that id. Only when every lookup succeeds does it call the constructor,
 * which copies each reference into its field. The root must be a RelativeLayout, because bind
 * casts it to that type and getRoot returns it as that type.
 */
package com.pelmevex.app74590.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;

/**
 * Holds one reference per bound view. An instance never changes which views it points to, since
 * every field is final and is set only in the constructor.
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root object both here and to rootLayout, so
   * when an instance is built through bind the two fields refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.activity_edit_person_info, the first id bind checks. It is therefore the id
   * reported when the root has no children, or is not a ViewGroup at all.
   */
  @NonNull
  public final LinearLayout activityEditPersonInfo;

  @NonNull
  public final FrameLayout syncAvatarLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView decStatusImage;

  @NonNull
  public final ImageView forwardImage;

  /**
   * The numbered forward images come from iv_forward2 through iv_forward11; there is no
   * iv_forward1 lookup, and the plain iv_forward id fills forwardImage.
   */
  @NonNull
  public final ImageView forward10Image;

  @NonNull
  public final ImageView forward11Image;

  @NonNull
  public final ImageView forward2Image;

  @NonNull
  public final ImageView forward3Image;

  @NonNull
  public final ImageView forward4Image;

  @NonNull
  public final ImageView forward5Image;

  @NonNull
  public final ImageView forward6Image;

  @NonNull
  public final ImageView forward7Image;

  @NonNull
  public final ImageView forward8Image;

  @NonNull
  public final ImageView forward9Image;

  @NonNull
  public final ImageView forwardGenderImage;

  @NonNull
  public final ImageView forwardHopeImage;

  @NonNull
  public final ImageView friendsAgeImage;

  @NonNull
  public final ImageView friendsHeightImage;

  @NonNull
  public final ImageView incomeFriendsImage;

  @NonNull
  public final ImageView settlementsImage;

  @NonNull
  public final ImageView syncSelectImage;

  @NonNull
  public final ImageView syncUnselectImage;

  @NonNull
  public final ImageView ivVideoStatus;

  /**
   * A RecyclerView bound from R.id.lab_tags. The binding only finds it, so a RecyclerView with no
   * layout manager and adapter set by the caller shows no items.
   */
  @NonNull
  public final RecyclerView tagsList;

  /**
   * Typed RelativeLayout even though its id is ll_audio. The declared field type, not the id
   * prefix, decides what bind casts to, so a view of another class under that id fails bind with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout setHeaderLayout;

  @NonNull
  public final RelativeLayout addrLayout;

  @NonNull
  public final RelativeLayout bakFriendsLayout;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final RelativeLayout carLayout;

  @NonNull
  public final RelativeLayout declarationLayout;

  @NonNull
  public final RelativeLayout educationLayout;

  @NonNull
  public final RelativeLayout feelingLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final RelativeLayout friendsAgeLayout;

  @NonNull
  public final RelativeLayout friendsHeightLayout;

  @NonNull
  public final RelativeLayout genderLayout;

  /**
   * A LinearLayout bound from rl_head. As with audioLayout, the view in the layout has to be of
   * this declared class or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RelativeLayout hopeLayout;

  @NonNull
  public final RelativeLayout incomeLayout;

  @NonNull
  public final RelativeLayout incomeFriendsLayout;

  @NonNull
  public final RelativeLayout nickLayout;

  /**
   * A FrameLayout bound from rl_photo_tips, with the same rule that the view class must match the
   * declared type.
   */
  @NonNull
  public final FrameLayout photoTipsLayout;

  @NonNull
  public final RelativeLayout professionLayout;

  /**
   * Never looked up by id; bind fills it by casting the root itself, which makes it the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout settlementsLayout;

  @NonNull
  public final RelativeLayout statureLayout;

  /**
   * Bound from R.id.rl_top, under the short name top.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView addrText;

  /**
   * Each field ending in TagText comes from the matching id ending in _tag. It is a separate view
   * from the field ending in Text that is bound from the id without that suffix, for example
   * addrText from tv_addr.
   */
  @NonNull
  public final TextView addrTagText;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final TextView bakFriendsText;

  /**
   * The only field typed EditText, so it is the only bound view whose editable text is reachable
   * without a cast. It is bound from tv_bakinfo even though that id uses the tv_ prefix.
   */
  @NonNull
  public final EditText bakInfoEdit;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthdayTagText;

  @NonNull
  public final TextView carText;

  @NonNull
  public final TextView carTagText;

  @NonNull
  public final TextView checkText;

  /**
   * commitText and commitText1 come from two different ids, tv_commit and tv_commit1, so they are
   * two distinct views.
   */
  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView commitText1;

  @NonNull
  public final TextView constellationText;

  @NonNull
  public final TextView declarationText;

  @NonNull
  public final TextView descriptionContentText;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView educationTagText;

  /**
   * fageText, fheightText and fincomeText come from tv_fage, tv_fheight and tv_fincome. They are
   * different views from friendsAgeText, friendsHeightText and incomeFriendsText, which come from
   * the tv_friends_ and tv_income_friends ids.
   */
  @NonNull
  public final TextView fageText;

  @NonNull
  public final TextView feelingText;

  @NonNull
  public final TextView feelingTagText;

  @NonNull
  public final TextView fheightText;

  @NonNull
  public final TextView fincomeText;

  @NonNull
  public final TextView friendsAgeText;

  @NonNull
  public final TextView friendsHeightText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView genderTagText;

  @NonNull
  public final TextView hopeText;

  @NonNull
  public final TextView hopeTagText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView incomeFriendsText;

  @NonNull
  public final TextView incomeTagText;

  /**
   * Bound from R.id.tv_jieshao. The field name and the id differ, so a search for this id in
   * layout code leads here.
   */
  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from R.id.tv_num_bak_friends. It is separate from bakFriendsText, which comes from
   * tv_bak_friends.
   */
  @NonNull
  public final TextView bakFriendsCountText;

  /**
   * Bound from R.id.tv_preview_ablum, the id exactly as written in the layout resources.
   */
  @NonNull
  public final TextView previewAlbumText;

  @NonNull
  public final TextView professionText;

  @NonNull
  public final TextView professionTagText;

  @NonNull
  public final TextView settlementsText;

  @NonNull
  public final TextView settlementsTagText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final TextView statureText;

  @NonNull
  public final TextView statureTagText;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.tv_value_profile_percent.
   */
  @NonNull
  public final TextView profilePercentText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView weightTagText;

  /**
   * Typed as plain View, so bind accepts a view of any class under view_percent without a cast
   * failure.
   */
  @NonNull
  public final View percentView;

  public ActivityEditPersonInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityEditPersonInfo, @NonNull FrameLayout syncAvatarLayout,
      @NonNull ImageView headImage, @NonNull ImageView decStatusImage,
      @NonNull ImageView forwardImage, @NonNull ImageView forward10Image,
      @NonNull ImageView forward11Image, @NonNull ImageView forward2Image,
      @NonNull ImageView forward3Image, @NonNull ImageView forward4Image,
      @NonNull ImageView forward5Image, @NonNull ImageView forward6Image,
      @NonNull ImageView forward7Image, @NonNull ImageView forward8Image,
      @NonNull ImageView forward9Image, @NonNull ImageView forwardGenderImage,
      @NonNull ImageView forwardHopeImage, @NonNull ImageView friendsAgeImage,
      @NonNull ImageView friendsHeightImage, @NonNull ImageView incomeFriendsImage,
      @NonNull ImageView settlementsImage, @NonNull ImageView syncSelectImage,
      @NonNull ImageView syncUnselectImage, @NonNull ImageView ivVideoStatus,
      @NonNull RecyclerView tagsList, @NonNull RelativeLayout audioLayout,
      @NonNull LinearLayout saveLayout, @NonNull LinearLayout setHeaderLayout,
      @NonNull RelativeLayout addrLayout, @NonNull RelativeLayout bakFriendsLayout,
      @NonNull RelativeLayout birthdayLayout, @NonNull RelativeLayout carLayout,
      @NonNull RelativeLayout declarationLayout, @NonNull RelativeLayout educationLayout,
      @NonNull RelativeLayout feelingLayout, @NonNull RelativeLayout finishLayout,
      @NonNull RelativeLayout friendsAgeLayout, @NonNull RelativeLayout friendsHeightLayout,
      @NonNull RelativeLayout genderLayout, @NonNull LinearLayout headLayout,
      @NonNull RelativeLayout hopeLayout, @NonNull RelativeLayout incomeLayout,
      @NonNull RelativeLayout incomeFriendsLayout, @NonNull RelativeLayout nickLayout,
      @NonNull FrameLayout photoTipsLayout, @NonNull RelativeLayout professionLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout settlementsLayout,
      @NonNull RelativeLayout statureLayout, @NonNull RelativeLayout top,
      @NonNull RelativeLayout weightLayout, @NonNull RecyclerView contentList,
      @NonNull ScrollView contentScroll, @NonNull TextView addrText,
      @NonNull TextView addrTagText, @NonNull TextView audioText,
      @NonNull TextView bakFriendsText, @NonNull EditText bakInfoEdit,
      @NonNull TextView birthdayText, @NonNull TextView birthdayTagText,
      @NonNull TextView carText, @NonNull TextView carTagText, @NonNull TextView checkText,
      @NonNull TextView commitText, @NonNull TextView commitText1,
      @NonNull TextView constellationText, @NonNull TextView declarationText,
      @NonNull TextView descriptionContentText, @NonNull TextView educationText,
      @NonNull TextView educationTagText, @NonNull TextView fageText,
      @NonNull TextView feelingText, @NonNull TextView feelingTagText,
      @NonNull TextView fheightText, @NonNull TextView fincomeText,
      @NonNull TextView friendsAgeText, @NonNull TextView friendsHeightText,
      @NonNull TextView genderText, @NonNull TextView genderTagText,
      @NonNull TextView hopeText, @NonNull TextView hopeTagText,
      @NonNull TextView incomeText, @NonNull TextView incomeFriendsText,
      @NonNull TextView incomeTagText, @NonNull TextView introText,
      @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull TextView bakFriendsCountText, @NonNull TextView previewAlbumText,
      @NonNull TextView professionText, @NonNull TextView professionTagText,
      @NonNull TextView settlementsText, @NonNull TextView settlementsTagText,
      @NonNull TextView signatureText, @NonNull TextView statureText,
      @NonNull TextView statureTagText, @NonNull TextView titleText,
      @NonNull TextView profilePercentText, @NonNull TextView weightText,
      @NonNull TextView weightTagText, @NonNull View percentView) {
    // Each field gets the argument of the same name. Adding a view therefore means adding a field,
    // a parameter, an assignment here, a lookup in bind and an argument in its constructor call,
    // all together.
    this.rootView = rootView;
    this.activityEditPersonInfo = activityEditPersonInfo;
    this.syncAvatarLayout = syncAvatarLayout;
    this.headImage = headImage;
    this.decStatusImage = decStatusImage;
    this.forwardImage = forwardImage;
    this.forward10Image = forward10Image;
    this.forward11Image = forward11Image;
    this.forward2Image = forward2Image;
    this.forward3Image = forward3Image;
    this.forward4Image = forward4Image;
    this.forward5Image = forward5Image;
    this.forward6Image = forward6Image;
    this.forward7Image = forward7Image;
    this.forward8Image = forward8Image;
    this.forward9Image = forward9Image;
    this.forwardGenderImage = forwardGenderImage;
    this.forwardHopeImage = forwardHopeImage;
    this.friendsAgeImage = friendsAgeImage;
    this.friendsHeightImage = friendsHeightImage;
    this.incomeFriendsImage = incomeFriendsImage;
    this.settlementsImage = settlementsImage;
    this.syncSelectImage = syncSelectImage;
    this.syncUnselectImage = syncUnselectImage;
    this.ivVideoStatus = ivVideoStatus;
    this.tagsList = tagsList;
    this.audioLayout = audioLayout;
    this.saveLayout = saveLayout;
    this.setHeaderLayout = setHeaderLayout;
    this.addrLayout = addrLayout;
    this.bakFriendsLayout = bakFriendsLayout;
    this.birthdayLayout = birthdayLayout;
    this.carLayout = carLayout;
    this.declarationLayout = declarationLayout;
    this.educationLayout = educationLayout;
    this.feelingLayout = feelingLayout;
    this.finishLayout = finishLayout;
    this.friendsAgeLayout = friendsAgeLayout;
    this.friendsHeightLayout = friendsHeightLayout;
    this.genderLayout = genderLayout;
    this.headLayout = headLayout;
    this.hopeLayout = hopeLayout;
    this.incomeLayout = incomeLayout;
    this.incomeFriendsLayout = incomeFriendsLayout;
    this.nickLayout = nickLayout;
    this.photoTipsLayout = photoTipsLayout;
    this.professionLayout = professionLayout;
    // When called from bind, this receives the same object as rootView a few lines above.
    this.rootLayout = rootLayout;
    this.settlementsLayout = settlementsLayout;
    this.statureLayout = statureLayout;
    this.top = top;
    this.weightLayout = weightLayout;
    this.contentList = contentList;
    this.contentScroll = contentScroll;
    this.addrText = addrText;
    this.addrTagText = addrTagText;
    this.audioText = audioText;
    this.bakFriendsText = bakFriendsText;
    this.bakInfoEdit = bakInfoEdit;
    this.birthdayText = birthdayText;
    this.birthdayTagText = birthdayTagText;
    this.carText = carText;
    this.carTagText = carTagText;
    this.checkText = checkText;
    this.commitText = commitText;
    this.commitText1 = commitText1;
    this.constellationText = constellationText;
    this.declarationText = declarationText;
    this.descriptionContentText = descriptionContentText;
    this.educationText = educationText;
    this.educationTagText = educationTagText;
    this.fageText = fageText;
    this.feelingText = feelingText;
    this.feelingTagText = feelingTagText;
    this.fheightText = fheightText;
    this.fincomeText = fincomeText;
    this.friendsAgeText = friendsAgeText;
    this.friendsHeightText = friendsHeightText;
    this.genderText = genderText;
    this.genderTagText = genderTagText;
    this.hopeText = hopeText;
    this.hopeTagText = hopeTagText;
    this.incomeText = incomeText;
    this.incomeFriendsText = incomeFriendsText;
    this.incomeTagText = incomeTagText;
    this.introText = introText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.bakFriendsCountText = bakFriendsCountText;
    this.previewAlbumText = previewAlbumText;
    this.professionText = professionText;
    this.professionTagText = professionTagText;
    this.settlementsText = settlementsText;
    this.settlementsTagText = settlementsTagText;
    this.signatureText = signatureText;
    this.statureText = statureText;
    this.statureTagText = statureTagText;
    this.titleText = titleText;
    this.profilePercentText = profilePercentText;
    this.weightText = weightText;
    this.weightTagText = weightTagText;
    this.percentView = percentView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * as a covariant return. Callers that need the whole inflated tree, for instance to show it as
   * content, take it from here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: layout parameters declared on the layout's root element are not resolved
   * against any parent, and the new tree is not attached anywhere.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. false is needed here, because true would make the
    // three-argument form call addView on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The body calls parent.addView without a null
   * check, so a null parent with true fails with a NullPointerException after the layout has been
   * inflated.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach. The parent, if
    // given, is used only to build layout params for the new root. Attaching is done separately
    // below because LayoutInflater returns the parent itself when it attaches, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    if (attachToParent) {
      // addView appends the new tree as the last child of parent. This happens before bind, so if
      // bind then throws, the tree stays attached to the parent.
      parent.addView(root);
    }
    // bind checks every required view, so a layout variant that lacks any of them makes inflate
    // throw instead of returning a binding.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is this layout's root. The lookups run in the
   * fixed order below, each result is checked before the next lookup, and only a full pass reaches
   * the constructor. For example, if the tree lacks only tv_weight_tag, every lookup through
   * tv_weight succeeds, that lookup returns null, and the break skips the view_percent lookup and
   * the return, so the method throws naming tv_weight_tag.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so that,
    // after a break, the code below the block can still read which id failed.
    int id;
    // A labelled block used for early exit. Every break missingId jumps past the return to the
    // single error path, so no lookup needs its own throw.
    missingId: {
      // If rootView is not a ViewGroup, ViewBindings.findChildViewById returns null for every id.
      // A wrong kind of root is therefore reported as a missing activity_edit_person_info view.
      id = R.id.activity_edit_person_info;
      // findChildViewById searches each child of the root and that child's descendants, but not
      // the root itself, and returns the first match in child order. If two views share an id, the
      // one under the earlier child is bound.
      LinearLayout activityEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPersonInfo == null) {
        break missingId;
      }

      id = R.id.fl_sync_avatar;
      // The generic result is cast to FrameLayout at this assignment. A view of another class
      // under fl_sync_avatar throws a ClassCastException here instead of reaching the missing-view
      // path.
      FrameLayout syncAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncAvatarLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_dec_status;
      ImageView decStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (decStatusImage == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView forwardImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardImage == null) {
        break missingId;
      }

      // The lookups follow the order written here, not the order of views in the layout. If a tree
      // misses several views, the one reported is the first missing id in this sequence; for
      // example, iv_forward10 is reported ahead of iv_forward2.
      id = R.id.iv_forward10;
      ImageView forward10Image = ViewBindings.findChildViewById(rootView, id);
      if (forward10Image == null) {
        break missingId;
      }

      id = R.id.iv_forward11;
      ImageView forward11Image = ViewBindings.findChildViewById(rootView, id);
      if (forward11Image == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      ImageView forward2Image = ViewBindings.findChildViewById(rootView, id);
      if (forward2Image == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      ImageView forward3Image = ViewBindings.findChildViewById(rootView, id);
      if (forward3Image == null) {
        break missingId;
      }

      id = R.id.iv_forward4;
      ImageView forward4Image = ViewBindings.findChildViewById(rootView, id);
      if (forward4Image == null) {
        break missingId;
      }

      id = R.id.iv_forward5;
      ImageView forward5Image = ViewBindings.findChildViewById(rootView, id);
      if (forward5Image == null) {
        break missingId;
      }

      id = R.id.iv_forward6;
      ImageView forward6Image = ViewBindings.findChildViewById(rootView, id);
      if (forward6Image == null) {
        break missingId;
      }

      id = R.id.iv_forward7;
      ImageView forward7Image = ViewBindings.findChildViewById(rootView, id);
      if (forward7Image == null) {
        break missingId;
      }

      id = R.id.iv_forward8;
      ImageView forward8Image = ViewBindings.findChildViewById(rootView, id);
      if (forward8Image == null) {
        break missingId;
      }

      id = R.id.iv_forward9;
      ImageView forward9Image = ViewBindings.findChildViewById(rootView, id);
      if (forward9Image == null) {
        break missingId;
      }

      id = R.id.iv_forward_gender;
      ImageView forwardGenderImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardGenderImage == null) {
        break missingId;
      }

      id = R.id.iv_forward_hope;
      ImageView forwardHopeImage = ViewBindings.findChildViewById(rootView, id);
      if (forwardHopeImage == null) {
        break missingId;
      }

      id = R.id.iv_friends_age;
      ImageView friendsAgeImage = ViewBindings.findChildViewById(rootView, id);
      if (friendsAgeImage == null) {
        break missingId;
      }

      id = R.id.iv_friends_height;
      ImageView friendsHeightImage = ViewBindings.findChildViewById(rootView, id);
      if (friendsHeightImage == null) {
        break missingId;
      }

      id = R.id.iv_income_friends;
      ImageView incomeFriendsImage = ViewBindings.findChildViewById(rootView, id);
      if (incomeFriendsImage == null) {
        break missingId;
      }

      id = R.id.iv_settlements;
      ImageView settlementsImage = ViewBindings.findChildViewById(rootView, id);
      if (settlementsImage == null) {
        break missingId;
      }

      id = R.id.iv_sync_select;
      ImageView syncSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (syncSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_sync_unselect;
      ImageView syncUnselectImage = ViewBindings.findChildViewById(rootView, id);
      if (syncUnselectImage == null) {
        break missingId;
      }

      id = R.id.iv_video_status;
      ImageView ivVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      id = R.id.lab_tags;
      // Binding leaves the adapter and layout manager untouched; the RecyclerView comes back
      // exactly as inflated.
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      RelativeLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.ll_set_header;
      LinearLayout setHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (setHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rl_addr;
      RelativeLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
      if (addrLayout == null) {
        break missingId;
      }

      id = R.id.rl_bak_friends;
      RelativeLayout bakFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bakFriendsLayout == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.rl_declaration;
      RelativeLayout declarationLayout = ViewBindings.findChildViewById(rootView, id);
      if (declarationLayout == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout feelingLayout = ViewBindings.findChildViewById(rootView, id);
      if (feelingLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.rl_friends_age;
      RelativeLayout friendsAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsAgeLayout == null) {
        break missingId;
      }

      id = R.id.rl_friends_height;
      RelativeLayout friendsHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsHeightLayout == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rl_hope;
      RelativeLayout hopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hopeLayout == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.rl_income_friends;
      RelativeLayout incomeFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeFriendsLayout == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.rl_photo_tips;
      FrameLayout photoTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoTipsLayout == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout professionLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionLayout == null) {
        break missingId;
      }

      // The root view itself is also bound as a layout field
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The root cast just above runs between the rl_profession and rl_settlements lookups. A
      // ViewGroup root of another class that holds every earlier view therefore fails at that cast
      // with a ClassCastException, not with the missing-view exception.
      id = R.id.rl_settlements;
      RelativeLayout settlementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settlementsLayout == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout statureLayout = ViewBindings.findChildViewById(rootView, id);
      if (statureLayout == null) {
        break missingId;
      }

      // The view found under rl_top is kept in the local top and passed to the constructor under
      // that name.
      id = R.id.rl_top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The view must be the androidx RecyclerView class imported by this file, or the assignment
      // cast fails.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.sv_con;
      // The view under sv_con must extend android.widget.ScrollView. NestedScrollView and
      // HorizontalScrollView do not extend it, so either one would fail the cast here.
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView addrText = ViewBindings.findChildViewById(rootView, id);
      if (addrText == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView addrTagText = ViewBindings.findChildViewById(rootView, id);
      if (addrTagText == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.tv_bak_friends;
      TextView bakFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (bakFriendsText == null) {
        break missingId;
      }

      id = R.id.tv_bakinfo;
      // Only an EditText passes this check, so a plain TextView under tv_bakinfo fails the cast.
      // An EditText under any of the TextView ids does pass, since EditText extends TextView.
      EditText bakInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (bakInfoEdit == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tag;
      TextView birthdayTagText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTagText == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView carTagText = ViewBindings.findChildViewById(rootView, id);
      if (carTagText == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_commit1;
      TextView commitText1 = ViewBindings.findChildViewById(rootView, id);
      if (commitText1 == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView constellationText = ViewBindings.findChildViewById(rootView, id);
      if (constellationText == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView declarationText = ViewBindings.findChildViewById(rootView, id);
      if (declarationText == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView descriptionContentText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContentText == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView educationTagText = ViewBindings.findChildViewById(rootView, id);
      if (educationTagText == null) {
        break missingId;
      }

      id = R.id.tv_fage;
      TextView fageText = ViewBindings.findChildViewById(rootView, id);
      if (fageText == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView feelingText = ViewBindings.findChildViewById(rootView, id);
      if (feelingText == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView feelingTagText = ViewBindings.findChildViewById(rootView, id);
      if (feelingTagText == null) {
        break missingId;
      }

      id = R.id.tv_fheight;
      TextView fheightText = ViewBindings.findChildViewById(rootView, id);
      if (fheightText == null) {
        break missingId;
      }

      id = R.id.tv_fincome;
      TextView fincomeText = ViewBindings.findChildViewById(rootView, id);
      if (fincomeText == null) {
        break missingId;
      }

      id = R.id.tv_friends_age;
      TextView friendsAgeText = ViewBindings.findChildViewById(rootView, id);
      if (friendsAgeText == null) {
        break missingId;
      }

      id = R.id.tv_friends_height;
      TextView friendsHeightText = ViewBindings.findChildViewById(rootView, id);
      if (friendsHeightText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag;
      TextView genderTagText = ViewBindings.findChildViewById(rootView, id);
      if (genderTagText == null) {
        break missingId;
      }

      id = R.id.tv_hope;
      TextView hopeText = ViewBindings.findChildViewById(rootView, id);
      if (hopeText == null) {
        break missingId;
      }

      id = R.id.tv_hope_tag;
      TextView hopeTagText = ViewBindings.findChildViewById(rootView, id);
      if (hopeTagText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tv_income_friends;
      TextView incomeFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (incomeFriendsText == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView incomeTagText = ViewBindings.findChildViewById(rootView, id);
      if (incomeTagText == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num_bak_friends;
      TextView bakFriendsCountText = ViewBindings.findChildViewById(rootView, id);
      if (bakFriendsCountText == null) {
        break missingId;
      }

      id = R.id.tv_preview_ablum;
      TextView previewAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (previewAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView professionText = ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView professionTagText = ViewBindings.findChildViewById(rootView, id);
      if (professionTagText == null) {
        break missingId;
      }

      id = R.id.tv_settlements;
      TextView settlementsText = ViewBindings.findChildViewById(rootView, id);
      if (settlementsText == null) {
        break missingId;
      }

      id = R.id.tv_settlements_tag;
      TextView settlementsTagText = ViewBindings.findChildViewById(rootView, id);
      if (settlementsTagText == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView statureText = ViewBindings.findChildViewById(rootView, id);
      if (statureText == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView statureTagText = ViewBindings.findChildViewById(rootView, id);
      if (statureTagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value_profile_percent;
      TextView profilePercentText = ViewBindings.findChildViewById(rootView, id);
      if (profilePercentText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView weightTagText = ViewBindings.findChildViewById(rootView, id);
      if (weightTagText == null) {
        break missingId;
      }

      id = R.id.view_percent;
      // Typed as View, so this lookup can fail only because the view is absent, never because of
      // its class.
      View percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootLayout appears twice, as the first
      // argument for rootView and again in the rootLayout slot, so getRoot and the rootLayout
      // field give the same object. The argument order repeats the constructor's parameter order
      // exactly.
      return new ActivityEditPersonInfoBinding(rootLayout, activityEditPersonInfo,
          syncAvatarLayout, headImage, decStatusImage, forwardImage, forward10Image,
          forward11Image, forward2Image, forward3Image, forward4Image, forward5Image,
          forward6Image, forward7Image, forward8Image, forward9Image, forwardGenderImage,
          forwardHopeImage, friendsAgeImage, friendsHeightImage, incomeFriendsImage,
          settlementsImage, syncSelectImage, syncUnselectImage, ivVideoStatus, tagsList,
          audioLayout, saveLayout, setHeaderLayout, addrLayout, bakFriendsLayout, birthdayLayout,
          carLayout, declarationLayout, educationLayout, feelingLayout, finishLayout,
          friendsAgeLayout, friendsHeightLayout, genderLayout, headLayout, hopeLayout,
          incomeLayout, incomeFriendsLayout, nickLayout, photoTipsLayout, professionLayout,
          rootLayout, settlementsLayout, statureLayout, top, weightLayout, contentList,
          contentScroll, addrText, addrTagText, audioText, bakFriendsText, bakInfoEdit,
          birthdayText, birthdayTagText, carText, carTagText, checkText, commitText, commitText1,
          constellationText, declarationText, descriptionContentText, educationText,
          educationTagText, fageText, feelingText, feelingTagText, fheightText, fincomeText,
          friendsAgeText, friendsHeightText, genderText, genderTagText, hopeText, hopeTagText,
          incomeText, incomeFriendsText, incomeTagText, introText, labelText, nameText,
          bakFriendsCountText, previewAlbumText, professionText, professionTagText,
          settlementsText, settlementsTagText, signatureText, statureText, statureTagText,
          titleText, profilePercentText, weightText, weightTagText, percentView);
    }
    // Reached only through a break above, with id holding the id of the view that was not found.
    // getResourceName gives the "package:type/entry" form; for example, a missing title view
    // reports "com.pelmevex.app74590:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. A caller that
    // does not catch it fails at the moment of binding, with the message built from the resource
    // name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
