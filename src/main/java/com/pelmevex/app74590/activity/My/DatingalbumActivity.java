package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * DatingalbumActivity (the dating album, with its drag sort and avatar pick) in its plainest working form: it opens and shows its title and extras.
 */
public class DatingalbumActivity extends PlainScreenActivity {
}
