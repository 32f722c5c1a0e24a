package t8;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/** Stand-in for the photo picker library's result callback: the files picked (and uploaded). */
public interface ImageSelectCallback {
    void onResult(List<FileEntity> fileEntities);
}
