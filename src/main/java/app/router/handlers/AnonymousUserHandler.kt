/*
 * Opens the anonymous-user home page for links with host "privacyuser". It copies the username,
 * avatar and gender query parameters into string extras and starts the activity directly.
 */
package app.router.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.My.AnonymousPersonHomeActivity

class AnonymousUserHandler : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {


        val uri: Uri = Uri.parse(url)
        //匿名用户个人页面
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        intent.putExtra("gender", "0" + uri.getQueryParameter("gender"))
        context.startActivity(intent)
        // Returns null because the activity has already been started above, so no Intent is handed
        // back.
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }
}
