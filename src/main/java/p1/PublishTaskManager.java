package p1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the app's publish tasks, running and ended (taskList), and starts the ones added. */
public class PublishTaskManager {
    private static final PublishTaskManager INSTANCE = new PublishTaskManager();

    public final List<PublishTask> taskList = new CopyOnWriteArrayList<>();

    public static PublishTaskManager getInstance() {
        return INSTANCE;
    }

    public void addTask(PublishTask task) {
        taskList.add(task);
        task.start();
    }
}
