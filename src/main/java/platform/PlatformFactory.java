package platform;

import sd.Platform;
import yd.ApiScheduler;
import yd.Scheduler;
import zd.LegacyScheduler;

public class PlatformFactory extends Platform {

    @Override
    public final Scheduler createScheduler() {
        // An unknown SDK level is handled like API 34 and newer.
        boolean api34 = BuildVersion.SDK_INT == null || BuildVersion.SDK_INT >= 34;
        return api34 ? new LegacyScheduler() : new ApiScheduler();
    }

    public static final class BuildVersion {
        public static final Integer SDK_INT;

        static {
            Integer result;
            try {
                // Read by reflection so this class still loads where android.os.Build is absent.
                // Any failure leaves SDK_INT null.
                final Class<?> clazz = Class.forName("android.os.Build$VERSION");
                final Object value = clazz.getField("SDK_INT").get(null);
                result = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable ignore) {
                result = null;
            }
            // Non-positive values also become null, so callers treat them as an unknown level.
            SDK_INT = result != null && result > 0 ? result : null;
        }
    }
}
