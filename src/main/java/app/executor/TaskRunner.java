package app.executor;

/**
 * The task executor type the constraint trackers hold (MainThreadExecutor implements it); callers
 * reach the executors through MainThreadExecutor itself.
 */
public interface TaskRunner {
}
