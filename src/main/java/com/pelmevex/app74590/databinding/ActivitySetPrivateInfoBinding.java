/*
 * Wraps the view tree of the activity_set_private_info layout in typed, final references, so
 * callers reach each child without doing their own id lookups. Control runs from either inflate
 * overload, which inflates the layout, into bind. bind casts the root to LinearLayout, finds each
 * required child by id, and passes them all to the constructor, which only stores them. If any
 * required child is absent, bind throws instead of returning, so a binding obtained from bind has
 * every field set. The root is stored twice, as rootView and rootContainer, and getRoot returns
 * it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app74590.R;
import com.pelmevex.app74590.wedgit.ToggleButton;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Implements ViewBinding, whose one required method is getRoot. The fields are public and final,
 * so callers read views directly, and no view can be swapped out after construction.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
    /**
     * The outermost view of the inflated layout, handed back by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same LinearLayout object as rootView when built through bind, which passes the
     * root for both. It is not a separate child looked up by id.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final RelativeLayout btnBack;

    /**
     * This field and the next three are filled by bind from the imv_check_* ids. Each is declared
     * as ImageView, so any ImageView subclass placed at those ids in the layout satisfies the
     * cast.
     */
    @NonNull
    public final ImageView imvCheckExit;

    @NonNull
    public final ImageView imvCheckFriend;

    @NonNull
    public final ImageView imvCheckOpen;

    @NonNull
    public final ImageView imvCheckPrivate;

    @NonNull
    public final RLinearLayout llBlackList;

    @NonNull
    public final RLinearLayout llFriend;

    @NonNull
    public final RLinearLayout llHomePage;

    @NonNull
    public final RLinearLayout llMeetblackList;

    /**
     * A plain LinearLayout, unlike the other ll_* fields, which are RLinearLayout. The view at
     * ll_private therefore only has to be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout llPrivate;

    @NonNull
    public final RLinearLayout llTimeRange;

    @NonNull
    public final RLinearLayout llVideoDownload;

    @NonNull
    public final TextView paiParticipateTitle;

    @NonNull
    public final RRelativeLayout rlFriendExit;

    @NonNull
    public final RRelativeLayout rlFriendOnly;

    @NonNull
    public final RRelativeLayout rlFriendOpen;

    @NonNull
    public final RRelativeLayout rlFriendPrivate;

    @NonNull
    public final RelativeLayout rlPrivateMsgTips;

    @NonNull
    public final RelativeLayout rlProtect;

    /**
     * Typed as the app's own ToggleButton from its wedgit package, not
     * android.widget.ToggleButton. The layout must declare that class at tb_protect, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ToggleButton tbProtect;

    /**
     * The androidx.appcompat Toolbar rather than the platform android.widget.Toolbar. This is the
     * type that AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * RTextView, RLinearLayout and RRelativeLayout come from the qfui rlayout library. This class
     * only holds references to them and sets nothing on them.
     */
    @NonNull
    public final RTextView tvAccountLogout;

    @NonNull
    public final RTextView tvAllUser;

    @NonNull
    public final RTextView tvAllowDown;

    @NonNull
    public final RTextView tvBlackList;

    @NonNull
    public final RTextView tvChatAll;

    @NonNull
    public final RTextView tvChatFollow;

    @NonNull
    public final RTextView tvChatFollowFans;

    @NonNull
    public final RTextView tvChatNone;

    @NonNull
    public final TextView tvDesFriendOnly;

    @NonNull
    public final TextView tvDesFriendOpen;

    @NonNull
    public final TextView tvDesFriendPrivate;

    @NonNull
    public final TextView tvDesMeetblackList;

    @NonNull
    public final RTextView tvFollow;

    @NonNull
    public final RTextView tvFollowFans;

    @NonNull
    public final RTextView tvForbidDown;

    @NonNull
    public final TextView tvFriendExit;

    @NonNull
    public final TextView tvFriendOnly;

    @NonNull
    public final TextView tvFriendOpen;

    @NonNull
    public final TextView tvFriendPrivate;

    @NonNull
    public final RTextView tvHalfYear;

    @NonNull
    public final RTextView tvLogin;

    @NonNull
    public final RTextView tvMeetblackList;

    @NonNull
    public final RTextView tvOneMonth;

    @NonNull
    public final TextView tvOpenVipForPrivateMsg;

    @NonNull
    public final TextView tvPrivateMsgTips;

    @NonNull
    public final RTextView tvSelf;

    @NonNull
    public final RTextView tvTenDay;

    @NonNull
    public final RTextView tvTimeAll;

    public ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout rootContainer, @NonNull RelativeLayout btnBack,
        @NonNull ImageView imvCheckExit, @NonNull ImageView imvCheckFriend,
        @NonNull ImageView imvCheckOpen, @NonNull ImageView imvCheckPrivate,
        @NonNull RLinearLayout llBlackList, @NonNull RLinearLayout llFriend,
        @NonNull RLinearLayout llHomePage, @NonNull RLinearLayout llMeetblackList,
        @NonNull LinearLayout llPrivate, @NonNull RLinearLayout llTimeRange,
        @NonNull RLinearLayout llVideoDownload, @NonNull TextView paiParticipateTitle,
        @NonNull RRelativeLayout rlFriendExit, @NonNull RRelativeLayout rlFriendOnly,
        @NonNull RRelativeLayout rlFriendOpen, @NonNull RRelativeLayout rlFriendPrivate,
        @NonNull RelativeLayout rlPrivateMsgTips, @NonNull RelativeLayout rlProtect,
        @NonNull ToggleButton tbProtect, @NonNull Toolbar toolbar,
        @NonNull RTextView tvAccountLogout, @NonNull RTextView tvAllUser,
        @NonNull RTextView tvAllowDown, @NonNull RTextView tvBlackList,
        @NonNull RTextView tvChatAll, @NonNull RTextView tvChatFollow,
        @NonNull RTextView tvChatFollowFans, @NonNull RTextView tvChatNone,
        @NonNull TextView tvDesFriendOnly, @NonNull TextView tvDesFriendOpen,
        @NonNull TextView tvDesFriendPrivate, @NonNull TextView tvDesMeetblackList,
        @NonNull RTextView tvFollow, @NonNull RTextView tvFollowFans,
        @NonNull RTextView tvForbidDown, @NonNull TextView tvFriendExit,
        @NonNull TextView tvFriendOnly, @NonNull TextView tvFriendOpen,
        @NonNull TextView tvFriendPrivate, @NonNull RTextView tvHalfYear,
        @NonNull RTextView tvLogin, @NonNull RTextView tvMeetblackList,
        @NonNull RTextView tvOneMonth, @NonNull TextView tvOpenVipForPrivateMsg,
        @NonNull TextView tvPrivateMsgTips, @NonNull RTextView tvSelf, @NonNull RTextView tvTenDay,
        @NonNull RTextView tvTimeAll) {
        // Each parameter goes straight into the field of the same name; nothing is copied, wrapped
        // or checked.
        this.rootView = rootView;
        // When bind is the caller, this is the same object as rootView, so a change made through
        // either field shows in the other.
        this.rootContainer = rootContainer;
        this.btnBack = btnBack;
        this.imvCheckExit = imvCheckExit;
        this.imvCheckFriend = imvCheckFriend;
        this.imvCheckOpen = imvCheckOpen;
        this.imvCheckPrivate = imvCheckPrivate;
        this.llBlackList = llBlackList;
        this.llFriend = llFriend;
        this.llHomePage = llHomePage;
        this.llMeetblackList = llMeetblackList;
        this.llPrivate = llPrivate;
        this.llTimeRange = llTimeRange;
        this.llVideoDownload = llVideoDownload;
        this.paiParticipateTitle = paiParticipateTitle;
        this.rlFriendExit = rlFriendExit;
        this.rlFriendOnly = rlFriendOnly;
        this.rlFriendOpen = rlFriendOpen;
        this.rlFriendPrivate = rlFriendPrivate;
        this.rlPrivateMsgTips = rlPrivateMsgTips;
        this.rlProtect = rlProtect;
        this.tbProtect = tbProtect;
        this.toolbar = toolbar;
        this.tvAccountLogout = tvAccountLogout;
        this.tvAllUser = tvAllUser;
        this.tvAllowDown = tvAllowDown;
        this.tvBlackList = tvBlackList;
        this.tvChatAll = tvChatAll;
        this.tvChatFollow = tvChatFollow;
        this.tvChatFollowFans = tvChatFollowFans;
        this.tvChatNone = tvChatNone;
        this.tvDesFriendOnly = tvDesFriendOnly;
        this.tvDesFriendOpen = tvDesFriendOpen;
        this.tvDesFriendPrivate = tvDesFriendPrivate;
        this.tvDesMeetblackList = tvDesMeetblackList;
        this.tvFollow = tvFollow;
        this.tvFollowFans = tvFollowFans;
        this.tvForbidDown = tvForbidDown;
        this.tvFriendExit = tvFriendExit;
        this.tvFriendOnly = tvFriendOnly;
        this.tvFriendOpen = tvFriendOpen;
        this.tvFriendPrivate = tvFriendPrivate;
        this.tvHalfYear = tvHalfYear;
        this.tvLogin = tvLogin;
        this.tvMeetblackList = tvMeetblackList;
        this.tvOneMonth = tvOneMonth;
        this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
        this.tvPrivateMsgTips = tvPrivateMsgTips;
        this.tvSelf = tvSelf;
        this.tvTenDay = tvTenDay;
        this.tvTimeAll = tvTimeAll;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods without a cast. The object returned is the one bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. With a null parent, LayoutInflater does not build
     * layout params from the root's layout_* attributes, and nothing is attached.
     */
    @NonNull
    public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it. When attachToParent is false, parent is used only so the inflater can build
     * layout params for the root.
     */
    @NonNull
    public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when the caller asked to attach. When LayoutInflater
        // attaches, it returns the parent instead of the inflated root, and bind needs the
        // layout's own root so it can cast it to LinearLayout and search beneath it.
        View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
        // Attaching here, after inflation, gives the same result as inflating attached, while root
        // still points at the layout root. The root already carries layout params built from
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws here, possibly after the root has already been added
        // to parent in the step above.
        return bind(root);
    }

    /**
     * Works on any view tree of this layout, including one produced by setContentView. rootView
     * must be a LinearLayout, or the cast at the top of the block throws ClassCastException. Each
     * child found under an id must also have its declared type: findChildViewById is generic, so
     * the cast happens at the assignment and throws ClassCastException on a mismatch.
     */
    @NonNull
    public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
        // Required child views are looked up in order; the first missing one ends the lookup.
        int id;
        // Labeled block: each failed lookup breaks out of it, skipping the return and landing on
        // the throw below. id is set before every lookup, so after a break it holds the id that
        // was not found. This also satisfies Java's definite-assignment rule for reading id after
        // the block.
        missingId: {
            // The root is cast rather than looked up, because findChildViewById searches beneath
            // the view it is given, and rootContainer is that root itself.
            LinearLayout rootContainer = (LinearLayout) rootView;

            // Every step follows one pattern: record the id, look it up, stop on null. When adding
            // a view, assign id before its lookup, or the error message would name the previous
            // view instead.
            id = R.id.btn_back;
            RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.imv_check_exit;
            ImageView imvCheckExit = ViewBindings.findChildViewById(rootView, id);
            if (imvCheckExit == null) {
                break missingId;
            }

            id = R.id.imv_check_friend;
            ImageView imvCheckFriend = ViewBindings.findChildViewById(rootView, id);
            if (imvCheckFriend == null) {
                break missingId;
            }

            id = R.id.imv_check_open;
            ImageView imvCheckOpen = ViewBindings.findChildViewById(rootView, id);
            if (imvCheckOpen == null) {
                break missingId;
            }

            id = R.id.imv_check_private;
            ImageView imvCheckPrivate = ViewBindings.findChildViewById(rootView, id);
            if (imvCheckPrivate == null) {
                break missingId;
            }

            id = R.id.ll_black_list;
            RLinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
            if (llBlackList == null) {
                break missingId;
            }

            id = R.id.ll_friend;
            RLinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
            if (llFriend == null) {
                break missingId;
            }

            id = R.id.ll_home_page;
            RLinearLayout llHomePage = ViewBindings.findChildViewById(rootView, id);
            if (llHomePage == null) {
                break missingId;
            }

            id = R.id.ll_meetblack_list;
            RLinearLayout llMeetblackList = ViewBindings.findChildViewById(rootView, id);
            if (llMeetblackList == null) {
                break missingId;
            }

            id = R.id.ll_private;
            LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
            if (llPrivate == null) {
                break missingId;
            }

            id = R.id.ll_time_range;
            RLinearLayout llTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (llTimeRange == null) {
                break missingId;
            }

            id = R.id.ll_video_download;
            RLinearLayout llVideoDownload = ViewBindings.findChildViewById(rootView, id);
            if (llVideoDownload == null) {
                break missingId;
            }

            id = R.id.pai_participate_title;
            TextView paiParticipateTitle = ViewBindings.findChildViewById(rootView, id);
            if (paiParticipateTitle == null) {
                break missingId;
            }

            id = R.id.rl_friend_exit;
            RRelativeLayout rlFriendExit = ViewBindings.findChildViewById(rootView, id);
            if (rlFriendExit == null) {
                break missingId;
            }

            id = R.id.rl_friend_only;
            RRelativeLayout rlFriendOnly = ViewBindings.findChildViewById(rootView, id);
            if (rlFriendOnly == null) {
                break missingId;
            }

            id = R.id.rl_friend_open;
            RRelativeLayout rlFriendOpen = ViewBindings.findChildViewById(rootView, id);
            if (rlFriendOpen == null) {
                break missingId;
            }

            id = R.id.rl_friend_private;
            RRelativeLayout rlFriendPrivate = ViewBindings.findChildViewById(rootView, id);
            if (rlFriendPrivate == null) {
                break missingId;
            }

            id = R.id.rl_private_msg_tips;
            RelativeLayout rlPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivateMsgTips == null) {
                break missingId;
            }

            id = R.id.rl_protect;
            RelativeLayout rlProtect = ViewBindings.findChildViewById(rootView, id);
            if (rlProtect == null) {
                break missingId;
            }

            id = R.id.tb_protect;
            ToggleButton tbProtect = ViewBindings.findChildViewById(rootView, id);
            if (tbProtect == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_account_logout;
            RTextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountLogout == null) {
                break missingId;
            }

            id = R.id.tv_all_user;
            RTextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
            if (tvAllUser == null) {
                break missingId;
            }

            id = R.id.tv_allow_down;
            RTextView tvAllowDown = ViewBindings.findChildViewById(rootView, id);
            if (tvAllowDown == null) {
                break missingId;
            }

            id = R.id.tv_black_list;
            RTextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
            if (tvBlackList == null) {
                break missingId;
            }

            id = R.id.tv_chat_all;
            RTextView tvChatAll = ViewBindings.findChildViewById(rootView, id);
            if (tvChatAll == null) {
                break missingId;
            }

            id = R.id.tv_chat_follow;
            RTextView tvChatFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvChatFollow == null) {
                break missingId;
            }

            id = R.id.tv_chat_follow_fans;
            RTextView tvChatFollowFans = ViewBindings.findChildViewById(rootView, id);
            if (tvChatFollowFans == null) {
                break missingId;
            }

            id = R.id.tv_chat_none;
            RTextView tvChatNone = ViewBindings.findChildViewById(rootView, id);
            if (tvChatNone == null) {
                break missingId;
            }

            id = R.id.tv_des_friend_only;
            TextView tvDesFriendOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvDesFriendOnly == null) {
                break missingId;
            }

            id = R.id.tv_des_friend_open;
            TextView tvDesFriendOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvDesFriendOpen == null) {
                break missingId;
            }

            id = R.id.tv_des_friend_private;
            TextView tvDesFriendPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvDesFriendPrivate == null) {
                break missingId;
            }

            id = R.id.tv_des_meetblack_list;
            TextView tvDesMeetblackList = ViewBindings.findChildViewById(rootView, id);
            if (tvDesMeetblackList == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            RTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_follow_fans;
            RTextView tvFollowFans = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowFans == null) {
                break missingId;
            }

            id = R.id.tv_forbid_down;
            RTextView tvForbidDown = ViewBindings.findChildViewById(rootView, id);
            if (tvForbidDown == null) {
                break missingId;
            }

            id = R.id.tv_friend_exit;
            TextView tvFriendExit = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendExit == null) {
                break missingId;
            }

            id = R.id.tv_friend_only;
            TextView tvFriendOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendOnly == null) {
                break missingId;
            }

            id = R.id.tv_friend_open;
            TextView tvFriendOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendOpen == null) {
                break missingId;
            }

            id = R.id.tv_friend_private;
            TextView tvFriendPrivate = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendPrivate == null) {
                break missingId;
            }

            id = R.id.tv_half_year;
            RTextView tvHalfYear = ViewBindings.findChildViewById(rootView, id);
            if (tvHalfYear == null) {
                break missingId;
            }

            // Example: if a layout variant lacks tv_login, every lookup through tv_half_year
            // succeeds, id becomes R.id.tv_login, and the null check breaks out. The exception
            // then names tv_login, and none of the later lookups run.
            id = R.id.tv_login;
            RTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_meetblack_list;
            RTextView tvMeetblackList = ViewBindings.findChildViewById(rootView, id);
            if (tvMeetblackList == null) {
                break missingId;
            }

            id = R.id.tv_one_month;
            RTextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvOneMonth == null) {
                break missingId;
            }

            id = R.id.tv_open_vip_for_private_msg;
            TextView tvOpenVipForPrivateMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVipForPrivateMsg == null) {
                break missingId;
            }

            id = R.id.tv_private_msg_tips;
            TextView tvPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateMsgTips == null) {
                break missingId;
            }

            id = R.id.tv_self;
            RTextView tvSelf = ViewBindings.findChildViewById(rootView, id);
            if (tvSelf == null) {
                break missingId;
            }

            id = R.id.tv_ten_day;
            RTextView tvTenDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTenDay == null) {
                break missingId;
            }

            // Final lookup. Passing this check means every required child was found, so the return
            // below can build the binding.
            id = R.id.tv_time_all;
            RTextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAll == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout a second time and passed as the first argument,
            // while rootContainer from the start of the block fills the second, so both fields
            // refer to the same view.
            return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, rootContainer, btnBack,
                    imvCheckExit, imvCheckFriend, imvCheckOpen, imvCheckPrivate, llBlackList,
                    llFriend, llHomePage, llMeetblackList, llPrivate, llTimeRange, llVideoDownload,
                    paiParticipateTitle, rlFriendExit, rlFriendOnly, rlFriendOpen, rlFriendPrivate,
                    rlPrivateMsgTips, rlProtect, tbProtect, toolbar, tvAccountLogout, tvAllUser,
                    tvAllowDown, tvBlackList, tvChatAll, tvChatFollow, tvChatFollowFans, tvChatNone,
                    tvDesFriendOnly, tvDesFriendOpen, tvDesFriendPrivate, tvDesMeetblackList,
                    tvFollow, tvFollowFans, tvForbidDown, tvFriendExit, tvFriendOnly, tvFriendOpen,
                    tvFriendPrivate, tvHalfYear, tvLogin, tvMeetblackList, tvOneMonth,
                    tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf, tvTenDay, tvTimeAll);
        }
        // Reached only through a break. getResourceName turns the int id into a readable name of
        // the form package:type/entry, for example one ending in id/tv_login. It throws
        // Resources.NotFoundException if these resources do not know the id. The local String can
        // share the label's name because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the missing view's name, rather than returning a binding with a
        // null field that would only fail later, at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
