/*
 * Handles "forumpublish" links by choosing a post editor from the query. It first requires login
 * and ActionPermissionUtils.isAllowed with 1, then reads fid, is_sort, tid, ext and sid; each
 * number that is missing or fails to parse stays 0. A tid above 0 wins and opens the editor for
 * that thread. Otherwise a non-empty fid leads to the editor, the category selector or the default
 * handler, and no fid opens the generic publish entry with sid.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.UriRouteHandler
import app.router.fallback.DefaultUrlHandler
import com.pelmevex.app74590.activity.Forum.SelectTypeActivity
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity
import com.pelmevex.app74590.util.AppUtils
import com.pelmevex.app74590.util.IntentHelper
import com.qianfanyun.base.util.ActionPermissionUtils
import com.wangjing.utilslibrary.StringUtil
import id.UserSession
import config.AppSettings

class ForumPublishHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (!UserSession.getInstance().isLogin()) {
            IntentHelper.startLogin(context)
            return null
        }
        // A false result ends the route with null and nothing opened.
        if (!ActionPermissionUtils.isAllowed(context, 1)) {
            return null
        }
        val fid: String? = uri.getQueryParameter("fid")
        var is_sort = 0
        if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
            try {
                // Parse failures are only logged, so "is_sort=abc" leaves is_sort at 0 and the
                // link is treated as a direct post.
                is_sort = Integer.parseInt(uri.getQueryParameter("is_sort"))
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        var tid = 0
        if (!StringUtil.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                tid = Integer.parseInt(uri.getQueryParameter("tid"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (e: Exception) {
        }
        var sid = 0
        if (!StringUtil.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = Integer.parseInt(uri.getQueryParameter("sid"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // For "tid=5&fid=2", the thread editor opens with tid 5 and fid is ignored; for
        // "tid=abc&fid=2", tid stays 0 and the fid branch runs.
        if (tid > 0) {
            NewForumPublishActivity.navToActivityWithTid(context, tid)
        } else if ((!TextUtils.isEmpty(fid))) {
            // Publish modes 0 and 1 open the editor and the category selector its activity here;
            // they return null.
            if (is_sort == 0) {//为0时跳转到发帖
                if (AppSettings.getInstance().getPublishStyle() == 0) {//打开自研
                    // fid is non-null here because TextUtils.isEmpty returned false; a non-numeric
                    // fid such as "x" becomes 0 through toIntOrNull.
                    NewForumPublishActivity.navToActivityWithFid(context, fid!!.toIntOrNull() ?: 0, ext, sid)
                    return null
                } else if (AppSettings.getInstance().getPublishStyle() == 1) {//打开新版自研
                    NewForumPublishActivity.navToActivityWithFid(context, fid!!.toIntOrNull() ?: 0, ext, sid)
                    return null
                } else {//其他情况交给默认处理
                    // Any publish style other than 0 or 1 hands the original URL to
                    // DefaultUrlHandler and returns its Intent.
                    return DefaultUrlHandler.createIntent(context, url, bundle)
                }
            } else {
                //选择分类再发帖
                val intent = Intent(context, SelectTypeActivity::class.java)
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(intent)
            }
        } else {
            AppUtils.openForumPublish(context,sid)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "forumpublish"
    }
}
