/*
 * Shows a menu of debug entries and opens a screen for each tapped row. The four info rows all
 * open DebugDetailInfoActivity with a "type" extra of 1 to 4, which that screen reads to choose
 * basic, device, push or location data. The other rows open the X5 settings, the file explorer and
 * the crash-log list directly.
 */
package com.pelmevex.app74590.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.pelmevex.app74590.R
import com.pelmevex.app74590.activity.Setting.help.X5SettingActivity
import com.pelmevex.app74590.databinding.ActivityDebuginfoBinding
import com.pelmevex.app74590.util.crash.CrashListActivity
import com.qianfanyun.base.base.BaseActivity
import com.yc.monitorfilelib.FileExplorerActivity

/**
 * 获取设备信息、私数据信息、百度定位信息、基础数据信息
 */
class DebugInfoActivity : BaseActivity() {

    /**
     * Inflated on first access in init, which is also when the content view is set.
     */
    private val binding: ActivityDebuginfoBinding by lazy {
        ActivityDebuginfoBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(this.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.toolbar.setContentInsetsAbsolute(0, 0)
    }

    override fun setAppTheme() {
    }

    /**
     * A null view or an id not listed here does nothing. Each detail entry's type number must
     * match a when branch in DebugDetailInfoActivity, or that screen stays empty.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo // 关闭
            -> finish()

            R.id.rl_base_debuginfo //基础信息
            -> startActivity(
                Intent(
                    this,
                    DebugDetailInfoActivity::class.java
                ).putExtra("type", 1)
            )

            R.id.rl_device_debuginfo //设备信息
            -> startActivity(
                Intent(
                    this,
                    DebugDetailInfoActivity::class.java
                ).putExtra("type", 2)
            )

            R.id.rl_push_debuginfo //友盟信息
            -> startActivity(
                Intent(
                    this,
                    DebugDetailInfoActivity::class.java
                ).putExtra("type", 3)
            )

            R.id.rl_baidu_lbs_debuginfo //百度定位相关的
            -> startActivity(
                Intent(
                    this,
                    DebugDetailInfoActivity::class.java
                ).putExtra("type", 4)
            )

            R.id.rl_x5_setting //x5内核设置
            -> startActivity(Intent(this, X5SettingActivity::class.java))

            R.id.rl_file_setting //app内部本地文件查看器
            -> startActivity(Intent(this, FileExplorerActivity::class.java))

            R.id.rl_error_log //显示app运行中的奔溃日志信息
            -> startActivity(Intent(this, CrashListActivity::class.java))

        }

    }
}
