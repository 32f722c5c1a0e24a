package com.pelmevex.app74590.util.crash;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * CrashListActivity in its plainest working form (it opens from the debug menu and shows its title).
 */
public class CrashListActivity extends PlainScreenActivity {
}
