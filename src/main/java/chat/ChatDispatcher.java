/*
 * Builds the ChatActivity intent from a chat link's query: uid, nickname and headimagename are
 * copied as string extras. A passed bundle is merged last, so its keys replace any extras of the
 * same name.
 */
package chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app74590.activity.Chat.ChatActivity;

/**
 * Makes the chat intent of a chat link (chat?uid=&nickname=&headimagename=), with the extras that
 * ChatActivity reads.
 */
public class ChatDispatcher {
    public static Intent createIntent(Context context, String url, Bundle bundle) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(context, ChatActivity.class);
        // The string concatenation keeps uid non-null: a link without uid yields the text "null"
        // rather than a null extra.
        intent.putExtra("uid", "" + uri.getQueryParameter("uid"));
        intent.putExtra("nickname", uri.getQueryParameter("nickname"));
        intent.putExtra("headimagename", uri.getQueryParameter("headimagename"));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
