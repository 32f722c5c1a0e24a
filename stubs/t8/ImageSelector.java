package t8;

import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import p1.FileUploadTask;

/**
 * Stand-in for the photo picker library (the gallery and camera are device parts): select hands back
 * the files given to it, by give(...) or by the system property "picker.files" (paths, comma-separated),
 * at most maxCount of them, each uploaded to the server (its key then in urlKey) for the position set.
 */
public class ImageSelector {
    private static final ImageSelector INSTANCE = new ImageSelector();
    private static final List<String> given = new ArrayList<>();
    private String position;
    private int maxCount = 9;

    public static ImageSelector getInstance() {
        return INSTANCE;
    }

    /** The files the next picks hand back (as a user would pick them). */
    public static synchronized void give(List<String> paths) {
        given.clear();
        given.addAll(paths);
    }

    public ImageSelector setPosition(String position) {
        this.position = position;
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** The files given to the picker: by give(...), else by the system property "picker.files". */
    public static List<String> givenFiles() {
        List<String> paths = new ArrayList<>();
        synchronized (ImageSelector.class) {
            paths.addAll(given);
        }
        String property = System.getProperty("picker.files", "");
        if (paths.isEmpty() && !property.isEmpty()) {
            for (String path : property.split(",")) {
                paths.add(path.trim());
            }
        }
        return paths;
    }

    public void select(ImageSelectCallback callback) {
        List<String> paths = givenFiles();
        int count = Math.min(maxCount, paths.size());
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<FileEntity> files = new ArrayList<>();
            for (String path : paths.subList(0, count)) {
                FileEntity file = new FileEntity();
                file.setPath(path);
                file.setType(path.endsWith(".mp4") ? 2 : 0);
                if (new FileUploadTask(file).upload()) {
                    files.add(file);
                }
            }
            main.post(() -> callback.onResult(files));
        }, "picker").start();
    }
}
