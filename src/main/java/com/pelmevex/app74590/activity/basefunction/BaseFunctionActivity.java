package com.pelmevex.app74590.activity.basefunction;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * The basic-function main screen (young mode, or basic mode from the privacy dialog) in its plainest
 * working form: it opens and shows its title; its area fills it in.
 */
public class BaseFunctionActivity extends PlainScreenActivity {
}
