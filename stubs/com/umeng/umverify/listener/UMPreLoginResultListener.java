// Stand-in for the Umeng one-click login SDK: pre-login (page acceleration) callback.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String message);
}
