package com.pelmevex.app74590.activity.Setting.help;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * Stand-in for the Tencent X5 (TBS) renderer's settings page (the renderer is an outside engine: the X5
 * stand-in in stubs/com/tencent/smtt hands on to the platform WebView, so there is no X5 core to set):
 * DebugInfoActivity's x5 row opens it; it shows its title and what it was given (nothing).
 */
public class X5SettingActivity extends PlainScreenActivity {
}
