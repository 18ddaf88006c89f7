package helper;

import android.app.Activity;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Full-screen mode of an activity's image viewer: show() hides the system bars and the given
 * views, hide() brings them back.
 */
public final class ImageViewerHelper {
    public final Activity activity;
    public final View[] views;

    public ImageViewerHelper(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    public final void show() {
        WindowInsetsControllerCompat controller = controller();
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public final void hide() {
        WindowInsetsControllerCompat controller = controller();
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private WindowInsetsControllerCompat controller() {
        // Before setContentView there is no decor view to control.
        if (activity.getWindow() == null || activity.getWindow().peekDecorView() == null) {
            return null;
        }
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    }
}
