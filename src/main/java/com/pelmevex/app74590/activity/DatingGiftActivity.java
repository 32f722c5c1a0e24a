package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * The dating gifts screen (the mymeetgift link, signed in). It stays in its plainest form (its title and
 * extras): its only caller, DatingGiftRouteHandler, passes nothing and reads nothing back, and no first-commit
 * file tells what it lists.
 */
public class DatingGiftActivity extends PlainScreenActivity {
}
