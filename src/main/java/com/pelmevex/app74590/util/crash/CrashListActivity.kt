package com.pelmevex.app74590.util.crash

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelmevex.app74590.R

/**
 * Opened from the debug menu (DebugInfoActivity); shows its title.
 */
class CrashListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.crash_list_title)
        setContentView(TextView(this).apply { setText(R.string.crash_list_title) })
    }
}
