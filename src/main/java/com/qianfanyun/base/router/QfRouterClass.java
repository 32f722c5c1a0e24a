/*
 * Names each destination by an enum constant that has no fields or methods, so a destination is
 * known only by its constant. Ordinals follow declaration order, so inserting a constant mid-list
 * shifts the ordinal of every later one.
 */
package com.qianfanyun.base.router;

/** The screens the base library opens through QfRouter (mapped to classes by MyApplication). */
public enum QfRouterClass {
    /**
     * Login, first, has ordinal 0. Comparing constants with == or switch does not depend on their
     * order.
     */
    Login, PersonDetailActivity, ChatActivity, PersonHomeActivity, PhotoSeeAndSaveActivity, RankListActivity,
    GiftListActivity, PaiLikeListActivity, Pai_NearDynamicActivity, RewardActivity, PhotoSeeAndSaveChatActivity,
    MyWalletDetailActivity, RedPacketDetailsActivity, PopularityListActivity, ForumPublishActivity,
    IdentificationInfoActivity, VerifiedResultActivity, ChatFriendActivity, MessageCommentNoticeActivity,
    MessageLikeActivity, StartActivity, SearchCityActivity, WeatherDetailActivity, CircleMemberActivity,
    ForumSearchActivity, PowerfulSearchActivity, PaiMyTopicActivity, PaiNewTopicActivity, PaiTagActivity,
    ApplyAddGroupActivity, VideoFullScreenActivity, RewardRedPackDetailActivity, OtherZhibuActivity,
    ForumPlateActivity, PayActivity, SystemWebviewActivity, PayMakeFriendsActivity, SelectContactsActivity,
    AlertDialog, NewCropImageActivity, NewPhotoActivity, NewCameraActivity, NewViewVideoActivity,
    NewPublishEditPhotoActivity, NewPublishEditVideoActivity, NewFilePhotoSeeSelectedActivity,
    NewEditVideoActivity, EditPicActivity, NewEditPicListActivity, VideoPlayActivity, SeeSelectedPhotoActivity,
    ChatRecentlyActivity, SetBakNameActivity, SendRedPacketActivity, PaiDetailActivity, BaiduMapActivity,
    FreeMapActivityWithNavigation, ExpressionSortActivity, ChannelFragment, SystemPostActivity, GuideActivity,
    StartLiveActivity, MainTabActivity, UploadFileDetailActivity, MyDraftActivity, CaptureActivity,
    DebugInfoActivity, PayContentVideoDetailActivity, VoiceCallMsgActivity, PaiPublishActivity,
    /**
     * ManagerAccountActivity is the last of 71 constants, at ordinal 70. Adding new constants
     * after it keeps every earlier ordinal unchanged.
     */
    ManagerAccountActivity
}
