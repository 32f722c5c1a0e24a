// Stand-in for the Tencent X5 (TBS) DownloadListener: the system one, as the X5 stand-in hands on to android.webkit.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
