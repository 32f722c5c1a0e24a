package a1;

import p1.PublishTask;

/** Told on the app bus when a feed (pai) publish task moves on (a file uploaded, published, failed or cancelled). */
public class PaiTaskEvent {
    public final PublishTask task;

    public PaiTaskEvent(PublishTask task) {
        this.task = task;
    }
}
