package p1;

import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app74590.MyApplication;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A publish that runs in the background (PublishTaskManager.addTask starts it): it uploads its files,
 * one FileUploadTask each, then sends the post. Its state is 1 while it runs, 2 once published, 3 when
 * it failed or was cancelled. Each change is told on the app bus with the task's event.
 */
public abstract class PublishTask {
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PUBLISHED = 2;
    public static final int STATE_FAILED = 3;

    private volatile int taskState = STATE_RUNNING;
    private final List<FileUploadTask> fileUploadTasks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The files the post needs uploaded, in order. */
    protected abstract List<FileEntity> files();

    /** Sends the post once its files are stored; true when the server took it. */
    protected abstract boolean publish() throws Exception;

    /** The event that tells the bus of this task. */
    protected abstract Object event();

    public List<FileEntity> getFiles() {
        return files();
    }

    public int getTaskState() {
        return taskState;
    }

    public synchronized List<FileUploadTask> getFileUploadTasks() {
        return new ArrayList<>(fileUploadTasks);
    }

    /** 1.0: the whole of the task. */
    public double getTotalProgress() {
        return 1.0;
    }

    /** The share of the files uploaded (1.0 with no files once published). */
    public double getCurrentProgress() {
        List<FileEntity> files = files();
        if (files.isEmpty()) {
            return taskState == STATE_PUBLISHED ? 1.0 : 0.0;
        }
        int uploaded = 0;
        for (FileEntity file : files) {
            if (file.getUploadState() == FileUploadTask.STATE_UPLOADED) {
                uploaded++;
            }
        }
        return (double) uploaded / files.size();
    }

    void start() {
        new Thread(this::run, "publish-task").start();
    }

    void run() {
        for (FileEntity file : files()) {
            FileUploadTask upload = new FileUploadTask(file);
            synchronized (this) {
                fileUploadTasks.add(upload);
            }
            if (taskState != STATE_RUNNING) {
                return;
            }
            boolean stored = upload.upload();
            tell();
            if (!stored) {
                finish(STATE_FAILED);
                return;
            }
        }
        boolean published;
        try {
            published = taskState == STATE_RUNNING && publish();
        } catch (Exception e) {
            published = false;
        }
        finish(published ? STATE_PUBLISHED : STATE_FAILED);
    }

    /** Stops the task: it leaves the running list. */
    public void cancel() {
        finish(STATE_FAILED);
    }

    private synchronized void finish(int state) {
        if (taskState == STATE_RUNNING) {
            taskState = state;
        }
        tell();
    }

    private void tell() {
        main.post(() -> MyApplication.getBus().post(event()));
    }
}
