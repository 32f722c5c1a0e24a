package com.pelmevex.app74590.activity.My.identification;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * VerifiedResultActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class VerifiedResultActivity extends PlainScreenActivity {
}
