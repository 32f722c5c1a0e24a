package com.pelmevex.app74590.activity.Pai;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * PaiNearActivity stays plain (it opens and shows its title and extras): the feed home's 附近 entry (PaiFragment)
 * passes nothing and reads nothing back.
 */
public class PaiNearActivity extends PlainScreenActivity {
}
