package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * AlertDialog stays plain (it opens and shows its title and extras): only the router's class map (MyApplication)
 * names it.
 */
public class AlertDialog extends PlainScreenActivity {
}
