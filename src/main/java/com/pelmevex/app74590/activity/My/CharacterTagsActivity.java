package com.pelmevex.app74590.activity.My;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * CharacterTagsActivity (the dating tags pick) in its plainest working form: it opens and shows its title and extras.
 */
public class CharacterTagsActivity extends PlainScreenActivity {
}
