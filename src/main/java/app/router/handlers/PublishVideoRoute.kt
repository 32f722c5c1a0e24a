/*
 * Handles the paipublishvideo host. A link either goes straight to the post editor with remote
 * files or to a media picker whose result reaches the post or forum editor. createIntent runs the
 * login, canPublish(1) and isLimited(2) guards, then takes one branch: a non-empty images array,
 * else a non-empty video URL, else the picker. In the first two branches only type=0 opens
 * anything. In the picker path, a type that is absent or 0 leads to PaiPublishActivity and any
 * other value to the forum editor. dispatchSelectedFiles and openForumPublish run from the picker
 * callback, and every path returns null.
 */
package app.router.handlers

import id.UserSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UriRouteHandler
import com.alibaba.fastjson.JSON
import com.pelmevex.app74590.activity.Pai.PaiPublishActivity
import com.pelmevex.app74590.entity.PaiNetFileEntity
import com.pelmevex.app74590.newforum.activity.NewForumPublishActivity
import com.pelmevex.app74590.util.IntentHelper
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.CameraSettings
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.PublishCheckUtil
import com.wangjing.utilslibrary.StringUtil
import media.selector.config.MediaType
import media.selector.config.SelectorItemLayout
import media.selector.config.SelectorLayout
import picker.PhotoPicker
import config.AppSettings
import java.io.Serializable

class PublishVideoRoute : UriRouteHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val baseUri = Uri.parse(url)
        if (!UserSession.getInstance().isLogin()) {
            IntentHelper.startLogin(context)
            return null
        }
        if (!PublishCheckUtil.canPublish(
                context,
                1
            )
        ) {
            return null
        }
        if (FaceAuthLimitUtil.isLimited(
                2
            ))return null
        // photo_first defaults to true and album to false. album=true calls setShowCamera(false)
        // on the picker.
        val isPhotoFirst = baseUri.getBooleanQueryParameter("photo_first", true)
        val isAlbumModel = baseUri.getBooleanQueryParameter("album", false)
        //图片
        val urlImageArr = baseUri.getQueryParameter("images")
        // images is a JSON array of strings, e.g. ["a.jpg","b.jpg"]. A missing or empty array
        // falls through to the video branch.
        val urlImageList = JSON.parseArray(urlImageArr, String::class.java)
        //视频
        val urlVideo = baseUri.getQueryParameter("video")

        if (urlImageList != null && urlImageList.size > 0) {
            // Remote images open the editor only when type is exactly 0, wrapped as
            // PaiNetFileEntity type 0. Any other or missing type opens nothing, and there is no
            // fallback to the picker.
            val pai_type = baseUri.getQueryParameter("type")?.let { Integer.valueOf(it) }
            if (pai_type != null && pai_type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val fileEntity = PaiNetFileEntity()
                fileEntity.files = urlImageList as MutableList<String?>
                fileEntity.type = 0
                intent.putExtra("content", IntentHelper.getContentParam(baseUri))
                intent.putExtra("NETFILEDATA", fileEntity)
                context.startActivity(intent)
            }
        } else {
            // A non-empty video URL with type=0 is sent as PaiNetFileEntity type 2. When both
            // images and video are given, images win.
            if (!StringUtil.isEmpty(urlVideo)) {
                val pai_type = baseUri.getQueryParameter("type")?.let { Integer.valueOf(it) }
                if (pai_type != null && pai_type == 0) {
                    val intent = Intent(context, PaiPublishActivity::class.java)
                    val fileEntity = PaiNetFileEntity()
                    fileEntity.video = urlVideo
                    fileEntity.type = 2
                    intent.putExtra("content", IntentHelper.getContentParam(baseUri))
                    intent.putExtra("NETFILEDATA", fileEntity)
                    context.startActivity(intent)
                }
            } else {
                // takeNum is -1 when the camera is disabled for the chosen mode, and 0 otherwise.
                // A missing type or type 0 uses the PAI mode; any other number uses FORUM. E.g.
                // type=3 with the forum camera disabled gives -1.
                val takeNum = when {
                    baseUri.getQueryParameter("type") != null -> {
                        val pai_type = baseUri.getQueryParameter("type")?.toInt()
                        if (pai_type == null || pai_type == 0) { //排排热
                            if (CameraSettings.isCameraDisabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
                        } else { //论坛图片
                            if (CameraSettings.isCameraDisabled(CameraConfig.CAMERA_USE_MODE.FORUM)) -1 else 0
                        }
                    }
                    else -> {  //上传视频时默认是排排热
                        if (CameraSettings.isCameraDisabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
                    }
                }
                // maxNum is 9 unless type is a non-zero number; then it is the forum image maximum
                // from AppSettings. E.g. no type gives 9, type=0 gives 9, and type=1 gives
                // getForumImageMax().
                val maxNum = baseUri.getQueryParameter("type")?.let {
                    val postType = baseUri.getQueryParameter("type")?.toInt()
                    if (postType == null || postType == 0) { //排排热
                        9
                    } else { //论坛图片
                        AppSettings.getInstance().getForumImageMax()
                    }
                } ?: 9

                // The callback passes the picked files to dispatchSelectedFiles without a size
                // check, unlike PaiPublishRoute.
                PhotoPicker.getInstance().setTakePhotoMode(takeNum).setMaxCount(maxNum)
                    .setShowCamera(!isAlbumModel).setPhotoFirst(isPhotoFirst)
                    .setMediaType(MediaType.MIXED).setActivityLayout(SelectorLayout.MULTI_SELECT)
                    .setItemLayout(SelectorItemLayout.MULTI_SELECT).setSingleMode(false)
                    .start { fileEntities ->
                        //视频返回后直接选择
                        dispatchSelectedFiles(fileEntities, baseUri, context)
                    }
            }
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    /**
     * 根据选取到的文件进行分发
     */
    fun dispatchSelectedFiles(fileEntities: List<FileEntity>, baseUri: Uri, context: Context) {
        // type is read again from the link, so routing here matches the takeNum and maxNum
        // choices: a missing type or 0 goes to PaiPublishActivity, anything else to the forum
        // editor.
        val type = baseUri.getQueryParameter("type")?.toInt()
        //排排热
        if (type == null || type == 0) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", fileEntities as Serializable)
            // content is attached only when type is present, which here means type=0. With no type
            // the editor receives just the files.
            if (type != null) {
                intent.putExtra("content", IntentHelper.getContentParam(baseUri))
            }
            context.startActivity(intent)
        } else {    //论坛视频
            // Forum publish mode 1 opens NewForumPublishActivity with the fid from the query, or
            // the default fid when none is given.
            if (AppSettings.getInstance().getPublishStyle() == 1) {
                var fid = AppSettings.getInstance().getDefaultFid()
                if (!StringUtil.isEmpty(baseUri.getQueryParameter("fid"))) {
                    fid = baseUri.getQueryParameter("fid")?.toInt()!!
                }
                NewForumPublishActivity.navToActivityWithFidFromAlbum(
                    context,
                    fid.toInt(),
                    fileEntities
                )
            } else {
                // Any other publish style defers to openForumPublish.
                openForumPublish(fileEntities, baseUri, context)
            }
        }
    }

    /**
     * 打开论坛发布页面
     * @param fileEntities 待发布的图像文件
     */
    fun openForumPublish(fileEntities: List<FileEntity>, baseUri: Uri, context: Context) {
        // The link's fid (a number), else the default fid, opens the editor. The face-auth
        // limit is checked with 0 on both paths before opening.
        val fid = baseUri.getQueryParameter("fid")
        // A non-empty fid must be a decimal integer, e.g. fid=12 opens forum 12 with the picked
        // files.
        if (!StringUtil.isEmpty(fid)) { //直接发帖
            if (FaceAuthLimitUtil.isLimited(
                    0
                ))return
            NewForumPublishActivity.navToActivityWithFidFromAlbum(context, fid!!.toInt(), fileEntities)
        } else { // fid不存在
            // With no fid, the default fid from AppSettings is used. On both branches a true
            // result from isLimited(0) returns before the editor opens.
            if (FaceAuthLimitUtil.isLimited(
                    0
                ))return
            NewForumPublishActivity.navToActivityWithFidFromAlbum(context, AppSettings.getInstance().getDefaultFid(), fileEntities)
        }
    }
}
