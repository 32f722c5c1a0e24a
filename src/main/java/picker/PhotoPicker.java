/*
 * Keeps one shared Intent of picker options, and each setter writes one extra into it. start
 * copies those extras into the Intent that opens the photo screen and remembers a single listener.
 * onSelected hands the result to that listener once and then forgets it.
 */
package picker;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.AppUtils;

import java.util.List;

import media.selector.config.MediaType;
import media.selector.config.SelectorItemLayout;
import media.selector.config.SelectorLayout;

/**
 * Picks photos and videos: start opens the app's photo screen (NewPhotoActivity) with the options
 * set here; the screen hands the picked files back through onSelected, which tells the listener.
 */
public class PhotoPicker {
    private static final PhotoPicker instance = new PhotoPicker();
    /**
     * Shared by every caller of the singleton, and its extras are never removed, so a later pick
     * inherits any option an earlier caller set and did not change.
     */
    private final Intent options = new Intent();
    /**
     * Holds one pending listener at a time; a new start replaces an earlier listener that has not
     * yet been told.
     */
    private MediaSelectListener listener;

    public static PhotoPicker getInstance() {
        return instance;
    }

    public PhotoPicker setTakePhotoMode(int mode) {
        options.putExtra("take_photo_mode", mode);
        return this;
    }

    public PhotoPicker setMaxCount(int max) {
        options.putExtra("max_size", max);
        return this;
    }

    public PhotoPicker setSingleMode(boolean single) {
        options.putExtra("single", single);
        return this;
    }

    public PhotoPicker setMediaType(MediaType type) {
        options.putExtra("media_type", type);
        return this;
    }

    public PhotoPicker setActivityLayout(SelectorLayout layout) {
        options.putExtra("layout", layout);
        return this;
    }

    public PhotoPicker setItemLayout(SelectorItemLayout layout) {
        options.putExtra("item_layout", layout);
        return this;
    }

    public PhotoPicker setShowTakePhoto(boolean show) {
        options.putExtra("show_take_photo", show);
        return this;
    }

    public PhotoPicker setShowCamera(boolean show) {
        options.putExtra("show_camera", show);
        return this;
    }

    public PhotoPicker setPhotoFirst(boolean photoFirst) {
        options.putExtra("photo_first", photoFirst);
        return this;
    }

    public void start(MediaSelectListener listener) {
        this.listener = listener;
        // Prefers the foreground activity and falls back to the application context when no
        // activity is known.
        Context context = AppUtils.getCurrentActivity() != null ? AppUtils.getCurrentActivity() : AppUtils.getContext();
        // Copies the options, so setter calls made after this point do not alter the screen that
        // is already starting.
        Intent intent = new Intent(options).setClass(context, NewPhotoActivity.class);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context == AppUtils.getContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The picked files, from the photo screen. */
    public void onSelected(List<FileEntity> files) {
        // Clears the field before calling the listener, so each result reaches it at most once,
        // and a second onSelected without a new start is ignored.
        MediaSelectListener waiting = listener;
        listener = null;
        if (waiting != null) {
            waiting.onResult(files);
        }
    }
}
