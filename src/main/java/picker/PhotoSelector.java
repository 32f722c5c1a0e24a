package picker;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app74590.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.AppUtils;

import java.util.List;

/**
 * Picks photos: start opens the app's photo screen (NewPhotoActivity) with the options set here;
 * the screen hands the picked files back through onSelected, which tells the waiting callback.
 */
public class PhotoSelector {
    private static final PhotoSelector instance = new PhotoSelector();
    private int type;
    private int maxSelectCount = 9;
    private boolean showVideo = true;
    private PhotoSelectCallback callback;

    public static PhotoSelector getInstance() {
        return instance;
    }

    public PhotoSelector setType(int type) {
        this.type = type;
        return this;
    }

    public PhotoSelector setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public PhotoSelector setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public void start(PhotoSelectCallback callback) {
        this.callback = callback;
        Context context = AppUtils.getCurrentActivity() != null ? AppUtils.getCurrentActivity() : AppUtils.getContext();
        Intent intent = new Intent(context, NewPhotoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("max_size", maxSelectCount);
        intent.putExtra("show_video", showVideo);
        if (context == AppUtils.getContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The picked files, from the photo screen. */
    public void onSelected(List<FileEntity> files) {
        PhotoSelectCallback waiting = callback;
        callback = null;
        if (waiting != null) {
            waiting.onResult(files);
        }
    }

    /** Forgets the picking under way (its callback is not told). */
    public void clear() {
        callback = null;
    }
}
