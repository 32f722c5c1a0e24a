/*
 * Handles the paipublish host by opening the post editor, either text-only or after a media pick.
 * Guards run in order: login (otherwise the login screen), PublishCheckUtil.canPublish with 2,
 * then FaceAuthLimitUtil.isLimited with 2. Any failing guard returns null with nothing opened. The
 * picker callback starts PaiPublishActivity itself, so the router never receives an Intent.
 */
package app.router.handlers

import id.UserSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity
import com.pelmevex.app74590.util.IntentHelper
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.util.CameraSettings
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.PublishCheckUtil
import com.wangjing.utilslibrary.AppUtils
import media.selector.config.MediaType
import media.selector.config.SelectorItemLayout
import media.selector.config.SelectorLayout
import picker.PhotoPicker
import java.io.Serializable

class PaiPublishRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val baseUri = Uri.parse(url)
        if (!UserSession.getInstance().isLogin()) {
            IntentHelper.startLogin(context)
            return null
        }
        if (!PublishCheckUtil.canPublish(
                context,
                2
            )
        ) {
            return null
        }
        if (FaceAuthLimitUtil.isLimited(
                2
            ))return null
        // Without a user id nothing opens even after the guards pass. Every path returns null.
        val userId = AppUtils.getUserId()
        if (userId != null) {
            if (baseUri.isHierarchical) {
                // Text-only mode needs a hierarchical URI with is_text_only true. It skips the
                // picker and opens the editor with only the content parameter.
                val isTextOnly = baseUri.getBooleanQueryParameter("is_text_only", false)
                if (isTextOnly) {
                    val intent = Intent(context, PaiPublishActivity::class.java)
                    intent.putExtra("long_click_publish_text", true)
                    intent.putExtra("content", IntentHelper.getContentParam(baseUri))
                    context.startActivity(intent)
                    return null
                }
            }
            // getBooleanQueryParameter reads "false" or "0" as false and any other present value
            // as true. So show_take_photo=0 passes false to setShowTakePhoto, and a missing
            // parameter passes true.
            val isShowTakePhoto = baseUri.getBooleanQueryParameter("show_take_photo", true)
            // setTakePhotoMode gets -1 when the camera is disabled for the PAI mode, and 0
            // otherwise.
            val takePhotoNum = when {
                CameraSettings.isCameraDisabled(CameraConfig.CAMERA_USE_MODE.PAI) -> -1
                else -> 0
            }

            // The picker allows up to 9 mixed items in multi-select layouts. An empty selection
            // opens nothing. Otherwise the list goes to the editor as a Serializable under
            // BEFORESELECTLIST, together with the link's content.
            PhotoPicker.getInstance().setTakePhotoMode(takePhotoNum).setMaxCount(9).setSingleMode(false)
                .setMediaType(MediaType.MIXED)
                .setActivityLayout(SelectorLayout.MULTI_SELECT).setItemLayout(SelectorItemLayout.MULTI_SELECT)
                .setShowTakePhoto(isShowTakePhoto)
                .start({ images ->
                    if (images.size > 0) {
                        val intent = Intent(context, PaiPublishActivity::class.java)
                        intent.putExtra("content", IntentHelper.getContentParam(baseUri))
                        intent.putExtra("BEFORESELECTLIST", images as Serializable)
                        context.startActivity(intent)
                    }

                })
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublish"
    }
}
