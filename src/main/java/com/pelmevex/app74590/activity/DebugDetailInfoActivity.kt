/*
 * Builds a read-only list of debug rows for one of four categories, chosen by the integer "type"
 * extra, and shows it in a vertical RecyclerView. init reads the extra, sets the title, fills the
 * shared list of DebugBean rows and passes it to DebugDetailInfoAdapter. Categories 1 to 3 are
 * filled at once from resources, device helpers and MyApplication push fields. Category 4 first
 * requests location permission, and its callbacks add rows and pass the same list to the adapter
 * again.
 */
package com.pelmevex.app74590.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app74590.MyApplication
import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app74590.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app74590.entity.DebugBean
import com.pelmevex.app74590.util.AppUtils
import com.pelmevex.app74590.util.PermissionUtils
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.util.DeviceUtils
import com.qianfanyun.base.util.DeviceTokenUtils
import com.wangjing.utilslibrary.AbiUtils
import com.wangjing.utilslibrary.NotificationUtils
import com.wangjing.utilslibrary.ResourceUtils

import location.LocationListener
import location.LocationHelper

import kotlin.properties.Delegates

import host.HostUtils

import device.DeviceId

/**
 * 调试信息的详细数据界面
 */
class DebugDetailInfoActivity : BaseActivity() {
    /**
     * Not-null delegate: reading it before init assigns it throws IllegalStateException.
     */
    var type: Int by Delegates.notNull()

    /**
     * Inflated on first access, which is the toolbar line in init, so the content view is set
     * there, after initExtraViews.
     */
    private val binding: ActivityDebuginfoDetailBinding by lazy {
        ActivityDebuginfoDetailBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
        }
    }
    var infoAdapter: DebugDetailInfoAdapter? = null

    /**
     * Rows are only appended and resent, never cleared, so each later callback adds rows after the
     * existing ones.
     */
    var list: MutableList<DebugBean> = ArrayList()

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.recyclerView.adapter = infoAdapter
        // A missing extra falls back to 1, the basic-info page; a value outside 1 to 4 matches no
        // branch, which leaves the title unchanged and the list empty.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.tvTitle.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResourceUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResourceUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", AppUtils.getChannel()))
                list.add(DebugBean("当前host地址:", HostUtils.getHost()))
                list.add(DebugBean("当前聊天服务:", "千信"))
                list.add(DebugBean("当前穿山甲集成:",
                    when (resources.getInteger(R.integer.cloud_content_open)) {
                        0 -> "无"
                        1 -> "云小说"
                        2 -> "云视频-云内容"
                        else -> "All"
                    }
                ))
            }
            2 -> {
                binding.tvTitle.text = "设备信息"
                list.add(DebugBean("安卓版本:", "${Build.VERSION.SDK_INT}"))
                list.add(DebugBean("操作系统:", DeviceUtils.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceUtils.getManufacturer()))
                list.add(DebugBean("是否支持64位：", AbiUtils.is64Bit().toString()))
                list.add(DebugBean("设备号：", DeviceId.getDeviceId()))
                list.add(DebugBean("UMID：", DeviceTokenUtils.getUmid()))
            }
            3 -> {
                binding.tvTitle.text = "友盟信息"
                list.add(DebugBean("友盟的DeviceToken:", DeviceTokenUtils.getDeviceToken(), true))
                // Second row for the same token, with empty label and value and the token passed
                // as the fourth argument.
                list.add(DebugBean("", "", false, DeviceTokenUtils.getDeviceToken()))
                var pushOpen =
                    MyApplication.pushStatus && NotificationUtils.isNotificationEnabled(mContext)
                var pushErrInfo = MyApplication.pushErrStr

                // With push status true but notifications off, this row reads 关闭 ==>手机系统通知权限未开启
                // followed by the stored error.
                if (!NotificationUtils.isNotificationEnabled(mContext)) {
                    pushOpen = false
                    pushErrInfo = "手机系统通知权限未开启  $pushErrInfo"
                }
                list.add(
                    DebugBean(
                        "设备推送开启状态:", if (pushOpen) {
                            "开启"
                        } else {
                            "关闭 ==>$pushErrInfo"
                        }
                    )
                )

                // A non-empty vendor token adds a support row plus a token pair built like the one
                // above; otherwise only the error row is added, and concatenation prints a null
                // error as null.
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(
                        DebugBean(
                            "厂商推送平台的token:",
                            MyApplication.thirdPushToken,
                            true
                        )
                    )
                    list.add(
                        DebugBean(
                            "",
                            "",
                            false,
                            MyApplication.thirdPushToken
                        )
                    )
                } else {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "" + MyApplication.thirdPushTokenErr))
                }
            }
            4 -> {//百度定位权限判断
                checkLocationPermission()
            }
        }
        // For type 4 this may run before any rows exist; the permission and location callbacks
        // call setData again after adding theirs.
        infoAdapter?.setData(list)
    }

    // 检查定位权限
    private fun checkLocationPermission() {
        // A granted permission starts location, and a refusal adds a single hint row instead.
        PermissionUtils.requestLocationPermission(this, "", object : PermissionUtils.PermissionCallback {
            override fun hasPermission() {
                showBaiduLocation()
            }

            override fun noPermission() {
                showNoLocationPermissionTip()
            }

        })
    }

    // 显示百度定位信息
    private fun showBaiduLocation() {
        binding.tvTitle.text = "百度定位"

        // An error adds nothing, so the page keeps only its title; each success appends a
        // coordinates row and an address row, and concatenation prints null entity fields as null.
        LocationHelper.getInstance().startLocation(mContext, object : LocationListener {
            override fun locationError(errorMessage: String?) {
            }

            override fun locationSuccess(resultEntity: LocationResultEntity?) {
                if (list != null) {
                    list.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>" + resultEntity?.longitude + "\n纬度Latitude=>" + resultEntity?.latitude,
                            true
                        )
                    )
                    list.add(DebugBean("地址Address", "" + resultEntity?.address, true))
                }

                if (infoAdapter != null) {
                    infoAdapter?.setData(list)
                }
            }
        }, true)
    }

    // 没有定位权限的时候
    private fun showNoLocationPermissionTip() {
        binding.tvTitle.text = "百度定位"

        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        if (infoAdapter != null) {
            infoAdapter?.setData(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setAppTheme() {
    }

    /**
     * Only the close row reacts; a null view or any other id does nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> finish()

        }
    }
}
