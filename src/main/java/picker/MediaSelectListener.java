package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/** Hears the media that the user picked. */
public interface MediaSelectListener {
    void onResult(List<FileEntity> files);
}
