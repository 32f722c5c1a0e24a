// Stand-in for the Tencent X5 (TBS) ValueCallback: the system one, as the X5 stand-in hands on to android.webkit.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
