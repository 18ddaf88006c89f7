package app.executor;

import java.util.concurrent.Executor;

/**
 * MainThreadExecutor's main-thread executor: each task is posted to its owner's main handler.
 */
public final class MainThreadCallback implements Executor {

    public final MainThreadExecutor owner;

    public MainThreadCallback(MainThreadExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        owner.mainHandler.post(command);
    }
}
