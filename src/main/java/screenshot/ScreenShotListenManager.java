/*
 * Watches the external image media store through a ContentObserver whose callbacks run on the main
 * thread. Each changed URI is queried for its file path. Paths containing "screenshot" in any
 * letter case are passed to onScreenShot, which subclasses override. startListen and stopListen
 * pair up: repeated starts register only once, and stop unregisters so that a later start
 * registers again.
 */
package screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Listens for screenshots: a new picture in the media store whose name says screenshot; its path goes to
 * {@link #onScreenShot}.
 */
public class ScreenShotListenManager {
    protected final Context context;
    private ContentObserver observer;

    public ScreenShotListenManager(Context context) {
        this.context = context;
    }

    public void startListen() {
        // A second start returns here, so the observer is never registered twice.
        if (observer != null) {
            return;
        }
        // The main-looper handler makes check and onScreenShot run on the main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check(uri);
            }
        };
        // Passing true also reports changes to descendant URIs, which is how single new images
        // reach check.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void check(Uri uri) {
        if (uri == null) {
            return;
        }
        // Try-with-resources closes the cursor even when reading it throws. A null cursor or an
        // empty result skips the check.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && path.toLowerCase().contains("screenshot")) {
                    onScreenShot(path);
                }
            }
        } catch (Exception ignored) {
            // a picture that cannot be read is no screenshot to share
        }
    }

    /**
     * Does nothing here; subclasses override it to act on the screenshot path.
     */
    protected void onScreenShot(String path) {
    }
}
