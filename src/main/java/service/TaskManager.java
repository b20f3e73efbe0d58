package service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Running tasks (downloads) that the home screen cancels when it closes. */
public final class TaskManager {

    public static final class Holder {
        public static final TaskManager INSTANCE = new TaskManager();
    }

    public interface Task {
        void cancel();
    }

    public final List<Task> tasks = new CopyOnWriteArrayList<>();
}
