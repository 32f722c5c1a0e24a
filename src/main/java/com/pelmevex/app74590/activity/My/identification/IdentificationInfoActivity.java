package com.pelmevex.app74590.activity.My.identification;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * IdentificationInfoActivity in its plainest working form (it opens and shows its title and extras); its area fills it in.
 */
public class IdentificationInfoActivity extends PlainScreenActivity {
}
