package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * DeclarationActivity (the dating declaration editor) in its plainest working form: it opens and shows its title and extras.
 */
public class DeclarationActivity extends PlainScreenActivity {
}
