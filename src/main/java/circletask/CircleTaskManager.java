/*
 * One process-wide instance tracks reading time for a single post. setActive starts a one-second
 * tick on a main-looper Handler, and each tick adds a second while the page is active, running and
 * recently scrolled. bindProgress ties the counter to a post and a progress view, and show redraws
 * that view. Switching to another post resets the count, while the same post keeps it; release
 * stops the tick and drops the view.
 */
package circletask;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app74590.wedgit.previewredpacket.CircleTaskProgress;

/**
 * The reading task of a thread: while the page is shown and being read (scrolled within the last
 * {@link #IDLE_MS}), each second adds to its progress, shown on the page's progress view; a full task
 * ({@link #TASK_SECONDS}) is done.
 */
public class CircleTaskManager {
    public static final int TASK_SECONDS = 30;
    static final long IDLE_MS = 10_000L;
    private static final CircleTaskManager INSTANCE = new CircleTaskManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CircleTaskProgress progressView;
    private String postId;
    private boolean active;
    private boolean running = true;
    private int seconds;
    private long lastScroll;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counting stops at TASK_SECONDS, and a gap of IDLE_MS since the last scroll pauses
            // it; for example, a scroll 9 s ago still counts, but one 10 s ago does not.
            if (active && running && System.currentTimeMillis() - lastScroll < IDLE_MS && seconds < TASK_SECONDS) {
                seconds++;
                show();
            }
            // The tick reposts itself only while active, so an inactive page lets the loop lapse.
            if (active) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static CircleTaskManager getInstance() {
        return INSTANCE;
    }

    public void setPostId(String postId) {
        // A null postId always resets the count, even when the previous postId was also null.
        if (postId == null || !postId.equals(this.postId)) {
            seconds = 0;
        }
        this.postId = postId;
    }

    public void attachProgressView(CircleTaskProgress view) {
        this.progressView = view;
        show();
    }

    public void bindProgress(CircleTaskProgress view, String postId) {
        setPostId(postId);
        attachProgressView(view);
    }

    public void setActive(boolean active) {
        this.active = active;
        handler.removeCallbacks(tick);
        if (active) {
            // Activation counts as a scroll, so a newly shown page starts counting without waiting
            // for the reader to move it.
            lastScroll = System.currentTimeMillis();
            handler.postDelayed(tick, 1000);
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /** The reader moved the page. */
    public void onPageScroll() {
        lastScroll = System.currentTimeMillis();
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
    }

    public void restartTimer() {
        if (active) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    /** Shows the task's state again. */
    public void requestTaskInfo() {
        show();
    }

    public void release() {
        active = false;
        handler.removeCallbacks(tick);
        progressView = null;
    }

    public int getSeconds() {
        return seconds;
    }

    public boolean isDone() {
        return seconds >= TASK_SECONDS;
    }

    private void show() {
        if (progressView != null) {
            progressView.setVisibility(seconds > 0 ? View.VISIBLE : View.GONE);
            // Progress is an integer percent: 15 s gives 15*100/30 = 50, and 1 s gives 3.
            progressView.setProgress(seconds * 100 / TASK_SECONDS);
        }
    }
}
