package a1;

import p1.PublishTask;

/** Told on the app bus when a forum (legacy editor) publish task moves on (a file uploaded, published, failed or cancelled). */
public class ForumTaskEvent {
    public final PublishTask task;

    public ForumTaskEvent(PublishTask task) {
        this.task = task;
    }
}
