package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The media picker's options for one pick (camera mode, how many, single or not, the titles of its
 * camera, video and publish steps); start hands on to the app's photo picker (PhotoSelector).
 */
public class MediaSelector {
    private int cameraMode;
    private int maxCount = 9;
    private boolean singleSelect;
    private String takePhotoTitle;
    private String recordVideoTitle;
    private String publishTitle;

    public static MediaSelector getInstance() {
        return new MediaSelector();
    }

    /** -1: the camera takes photos and videos; 0: photos only. */
    public MediaSelector setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public MediaSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MediaSelector setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    public MediaSelector setTakePhotoTitle(String title) {
        this.takePhotoTitle = title;
        return this;
    }

    public MediaSelector setRecordVideoTitle(String title) {
        this.recordVideoTitle = title;
        return this;
    }

    public MediaSelector setPublishTitle(String title) {
        this.publishTitle = title;
        return this;
    }

    public void start(final MediaSelectListener listener) {
        PhotoSelector.getInstance().setMaxSelectCount(singleSelect ? 1 : maxCount).setShowVideo(cameraMode == -1)
                .start(new PhotoSelectCallback() {
                    @Override
                    public void onResult(List<FileEntity> files) {
                        listener.onResult(files);
                    }
                });
    }
}
