package com.qianfanyun.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelmevex.app74590.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** System notifications for IM messages that arrive while the chat is not open. */
public class ImNotificationUtils {
    private static final String CHANNEL = "im_message";
    private static int serviceMessages;

    public static void showNotification(QfMessage message, Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        nm.notify(message.getFrom().hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .build());
    }

    /** A message from the site's service account arrived. */
    public static void onServiceMessage() {
        serviceMessages++;
    }

    public static int getServiceMessages() { return serviceMessages; }

    /** The app came to the foreground: pending IM notifications are cleared. */
    public static void onAppForeground() {
        serviceMessages = 0;
    }
}
