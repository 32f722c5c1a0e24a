package com.pelmevex.app74590.activity.Setting.help;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * X5SettingActivity in its plainest working form (it opens from the debug menu and shows its title).
 */
public class X5SettingActivity extends PlainScreenActivity {
}
