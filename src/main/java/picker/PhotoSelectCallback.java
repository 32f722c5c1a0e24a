package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/** Hears the files that the user picked. */
public interface PhotoSelectCallback {
    void onResult(List<FileEntity> fileEntities);
}
