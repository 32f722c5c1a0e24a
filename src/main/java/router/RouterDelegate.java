/*
 * Declares the calls that the base library's router makes back into the app. They cover opening
 * pages, picking an address with a result callback, turning a URL into an Intent, mapping a
 * QfRouterClass to an activity class, and opening URLs with or without a request code.
 */
package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

import callback.ResultCallback;

/** What the base library's router asks of the app (MyApplication implements it). */
public interface RouterDelegate {
    void openPage(@NonNull Context context, int type, @NonNull String first, @NonNull String second, String third, int index, @NonNull String source);

    void selectAddress(@NonNull Context context, @Nullable String first, @Nullable String second, @Nullable String third,
            boolean flag, @NonNull String source, @NonNull ResultCallback<MapAddressResultData> callback);

    Intent handleUrl(@NonNull Context context, String url, Bundle bundle);

    /**
     * QfRouter treats a null class here as no screen, both for the Intent and for the activity
     * check.
     */
    Class getActivityClass(QfRouterClass routerClass);

    int openUrl(@NonNull Context context, String url, @Nullable Boolean flag);

    void openUrlForResult(@NonNull Context context, String url, int requestCode, int index);
}
