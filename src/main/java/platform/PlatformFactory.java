/*
 * Supplies Kotlin's default Random by choosing between two thread-local implementations according
 * to the Android SDK level, which BuildVersion reads once by reflection when it is first loaded.
 */
package platform;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public class PlatformFactory extends PlatformImplementations {

    @Override
    public final Random defaultPlatformRandom() {
        // An unknown SDK level is handled like API 34 and newer.
        boolean api34 = BuildVersion.SDK_INT == null || BuildVersion.SDK_INT >= 34;
        return api34 ? new PlatformThreadLocalRandom() : new FallbackThreadLocalRandom();
    }

    public static final class BuildVersion {
        public static final Integer SDK_INT;

        static {
            Integer result;
            // Reflection keeps this working where android.os.Build is absent. Any failure, a
            // non-Integer value, or a level of zero or below leaves SDK_INT null.
            try {
                final Class<?> clazz = Class.forName("android.os.Build$VERSION");
                final Object value = clazz.getField("SDK_INT").get(null);
                result = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable ignore) {
                result = null;
            }
            SDK_INT = result != null && result > 0 ? result : null;
        }
    }
}
