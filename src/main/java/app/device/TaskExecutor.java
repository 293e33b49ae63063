/*
 * One process-wide cached pool, created eagerly. It makes threads as tasks need them and reuses
 * idle ones.
 */
package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pool for requests and downloads
 */
public class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return instance;
    }
}
