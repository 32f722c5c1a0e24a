package a1;

import p1.PublishTask;

/** Told on the app bus when a file (forum post editor) publish task moves on (a file uploaded, published, failed or cancelled). */
public class FileTaskEvent {
    public final PublishTask task;

    public FileTaskEvent(PublishTask task) {
        this.task = task;
    }
}
