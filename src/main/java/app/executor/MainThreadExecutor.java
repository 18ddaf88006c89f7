package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.ExecutorService;

public final class MainThreadExecutor implements TaskRunner {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MainThreadCallback callback = new MainThreadCallback(this);

    public final SerialExecutor executor;

    /**
     * The task goes to the SerialExecutor wrapping the constructor's service; mainHandler
     * plays no part in this path.
     */
    public final void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public MainThreadExecutor(ExecutorService executorService) {
        this.executor = new SerialExecutor(executorService);
    }
}
