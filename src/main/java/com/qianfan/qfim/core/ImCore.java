/*
 * Holds only the Listener that QfImClient.sendMessage calls on the main thread with a send's
 * outcome.
 */
package com.qianfan.qfim.core;

import androidx.annotation.NonNull;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** The IM core's send callback. */
public class ImCore {

    public interface Listener {
        void onSendSuccess(@NonNull QfMessage message);

        void onSendFail(@NonNull QfMessage message, int retCode, @NonNull String msg);
    }
}
