package launcher;

import com.zaltelio.finder.identifier.ui.launcher.LauncherActivity;

/**
 * A delayed step of the launcher, chosen by kind. Kind 1 (a result for request code 0 came back)
 * moves on as the splash does: opens MainActivity and closes the launcher.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final LauncherActivity activity;

    public DelayedRunnable(int kind, LauncherActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            default:
                new SplashRunnable(activity).run();
                break;
        }
    }
}
