package callback;

import okhttp3.Request;

/** Hears how a download ended: the file (T: its path) or the error of the request id. */
public interface DownloadCallback<T> {
    void onSuccess(T result);

    void onError(Request request, Exception e, int id);
}
