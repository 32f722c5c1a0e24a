package com.pelmevex.app74590.activity;

import com.pelmevex.app74590.base.PlainScreenActivity;

/** The report form of a thread's reply (user_id, belong_type, type, belong_id, extend_id): its plainest form. */
public class ReportActivity extends PlainScreenActivity {
}
