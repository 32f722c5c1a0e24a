/*
 * Handles the response to a nickname update. On success it posts a PickEvent of type 23 carrying
 * the new nickname on the application bus and finishes the activity. Failures and other return
 * codes do nothing, so the screen stays open, and onAfter hides the activity's loading view.
 */
package com.pelmevex.app74590.activity.My

import com.pelmevex.app74590.MyApplication
import com.pelmevex.app74590.entity.my.BasicInfoEntity
import com.qianfanyun.base.entity.BaseEntity

import callback.HttpCallback

import retrofit2.Call

import event.PickEvent

class NameUpdateCallback(private val name: String, private val activity: EditDatingNameActivity) : HttpCallback<BaseEntity<Any?>>() {
    override fun onSuc(response: BaseEntity<Any?>?) {
        val paramEvent = PickEvent()
        paramEvent.setType(23)
        // The basic info is filled in here so the nickname assignment below never hits a null.
        if (paramEvent.getBasicInfo() == null) {
            paramEvent.setBasicInfo(BasicInfoEntity())
        }
        paramEvent.getBasicInfo().nickname = name
        MyApplication.getBus().post(paramEvent)
        activity.finish()
    }

    override fun onAfter() {
        activity.mLoadingView.dismissLoadingView()
    }

    override fun onFail(call: Call<BaseEntity<Any?>?>?, throwable: Throwable?, httpCode: Int) {
    }

    override fun onOtherRet(response: BaseEntity<Any?>?, ret: Int) {
    }
}
