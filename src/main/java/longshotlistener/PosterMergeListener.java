package longshotlistener;

import android.graphics.Bitmap;

/** The long screenshot of a page for its poster: started, made (the bitmap), or failed. */
public interface PosterMergeListener {
    void onStart();

    void onSuccess(Bitmap bitmap, boolean isStatusBound);

    void onFail(int code, String msg);
}
