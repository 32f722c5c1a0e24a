package handler

import com.pelmevex.app74590.activity.XiaoETongActivity

/**
 * The title bar actions of the shop screen, bound from its layout: back, close and share.
 */
class BackHandler(private val activity: XiaoETongActivity) {
    fun clickBack() = activity.clickBack()

    fun clickClose() = activity.clickClose()

    fun clickShare() = activity.clickShare()
}
