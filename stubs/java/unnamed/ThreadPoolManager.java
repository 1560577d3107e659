// Replacement for Fast Android Networking's Core and executor supplier (not served): the thread
// pools that RequestManager submits requests to.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolManager {

    private static ThreadPoolManager instance;

    /**
     * Tasks here run in the order they are submitted, while the library's network executor orders
     * waiting requests by priority.
     */
    private final ExecutorService networkTasks = Executors.newFixedThreadPool(3, new PriorityThreadFactory());
    private final ExecutorService immediateTasks = Executors.newFixedThreadPool(2, new PriorityThreadFactory());

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public ThreadPoolManager getExecutors() {
        return this;
    }

    public ExecutorService forNetworkTasks() {
        return networkTasks;
    }

    public ExecutorService forImmediateTasks() {
        return immediateTasks;
    }
}
