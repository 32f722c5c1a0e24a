package com.pelmevex.app74590.activity.Chat;

import com.pelmevex.app74590.base.PlainScreenActivity;

/**
 * ServiceDetailActivity (a service account's page, opened from its avatar in the chat with the
 * extra service_id) in its plainest working form: it opens and shows its title and extras.
 */
public class ServiceDetailActivity extends PlainScreenActivity {
}
