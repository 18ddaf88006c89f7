package launcher;

import android.content.Intent;

import com.zaltelio.finder.identifier.ui.launcher.LauncherActivity;
import com.zaltelio.finder.identifier.ui.main.MainActivity;

/**
 * End of the splash: opens MainActivity and closes the launcher, unless the launcher is already
 * going away (the user left during the splash).
 */
public final class SplashRunnable implements Runnable {
    public final LauncherActivity activity;

    public SplashRunnable(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
