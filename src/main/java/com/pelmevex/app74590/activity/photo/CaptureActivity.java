package com.pelmevex.app74590.activity.photo;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * CaptureActivity stays plain (it opens and shows its title and extras): only the router's class map (MyApplication)
 * names it.
 */
public class CaptureActivity extends PlainScreenActivity {
}
