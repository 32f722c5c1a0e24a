/*
 * Routes links in the app's own scheme. canHandle accepts a scheme only when it exactly equals the
 * R.string.app_name_pinyin text. createIntent offers the link's host to each entry of the shared
 * handlers list in turn, and the first entry that accepts it builds the intent.
 */
package app.router.schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.SchemeRouteHandler
import app.router.UriRouteHandler
import app.router.fallback.DefaultUrlHandler
import app.router.handlers.*
import com.pelmevex.app74590.R

/**
 * The app's own scheme (R.string.app_name_pinyin, e.g. pelmevex://thread?tid=1): the link goes to
 * the first host handler that takes its host, else to DefaultUrlHandler.
 */
class AppSchemeRouteHandler : SchemeRouteHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme == context.getString(R.string.app_name_pinyin)
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // A link with no host, such as an opaque or malformed URL, returns null at once, before
        // any handler is asked.
        val host = Uri.parse(url).host ?: return null
        for (handler in handlers) {
            if (handler.canHandle(context, host)) {
                return handler.createIntent(context, url, bundle)
            }
        }
        // DefaultUrlHandler may itself return null when nothing in the app resolves the link.
        return DefaultUrlHandler.createIntent(context, url, bundle)
    }

    /**
     * All instances share one handlers list. It is a mutable ArrayList exposed as a Java static
     * field, so adding or reordering entries at run time changes the routing priority.
     */
    companion object {
        /** The host handlers; the first one that takes a host wins, so list order is the priority. */
        @JvmField
        val handlers = arrayListOf<UriRouteHandler>(
            AllForumRouteHandler(),
            AnonymousUserHandler(),
            BlackListRouteHandler(),
            CcbHandler(),
            CcbRouteHandler(),
            ChatRoute(),
            ClearChatRecordsRoute(),
            CollectVideoRoute(),
            CouponDetailRoute(),
            CouponUrlHandler(),
            CreateGroupRoute(),
            CreateLiveHandler(),
            DatingFootprintRouteHandler(),
            DatingGiftRouteHandler(),
            DatingProfileHandler(),
            DatingRadarRouteHandler(),
            MyMeetRouteHandler(),
            EncounterHandler(),
            FaceAuthHandler(),
            ForumChannelRouteHandler(),
            ForumPublishHandler(),
            ForumSearchHandler(),
            GoldRechargeHandler(),
            GroupListRoute(),
            HotGamesHandler(),
            JoinBoardHandler(),
            LiveHandler(),
            MatchmakerHandler(),
            MeetCharmRankHandler(),
            MiniProgramHandler(),
            MiniVideoRouteHandler(),
            MyTopicRoute(),
            PaiPublishRoute(),
            NovelReadRecordHandler(),
            NovelRoute(),
            PayVideoListRoute(),
            PersonArticleRoute(),
            PlayedGamesHandler(),
            PowerfulSearchHandler(),
            PublishVideoRoute(),
            RegisterHandler(),
            SideUrlHandler(),
            SmallVideoHandler(),
            TabRouteHandler(),
            TagFeedHandler(),
            TakeoutHandler(),
            ThreadHandler(),
            VideoDetailRouteHandler(),
            VideoListRouteHandler(),
            WebViewRouteHandler(),
            YunInfoRouteHandler(),
            YunInfoTabsHandler()
        )
    }
}
