package live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.live.StartLiveActivity;

/** Live streaming entry points: createLive opens the screen that starts a live stream. */
public class LiveHelper {
    public static void createLive(Context context) {
        Intent intent = new Intent(context, StartLiveActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
