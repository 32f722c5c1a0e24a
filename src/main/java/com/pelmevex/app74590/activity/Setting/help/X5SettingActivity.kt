package com.pelmevex.app74590.activity.Setting.help

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelmevex.app74590.R

/**
 * Opened from the debug menu (DebugInfoActivity); shows its title.
 */
class X5SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.x5_setting_title)
        setContentView(TextView(this).apply { setText(R.string.x5_setting_title) })
    }
}
