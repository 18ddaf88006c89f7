/*
 * Runs startup components named in a metadata bundle, each after its declared dependencies, and
 * caches what each produces. discoverAndInitialize collects the Initializer classes whose metadata
 * value equals the startup string resource, then passes each to doInitialize. doInitialize works
 * through dependencies depth-first and shares one set of in-progress components to catch cycles.
 * Results live in mInitialized, so a component reached from several places is created once per
 * instance.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.zaltelio.finder.identifier.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Discovers {@link Initializer}s registered in the given metadata and initializes them
 * together with their dependencies.
 */
public final class AppInitializer {

    /**
     * Volatile, so the unsynchronized first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer sInstance;

    public static final Object sLock = new Object();
    // Components discovered from the metadata
    public final HashSet<Class<? extends Initializer>> mPendingComponents;
    // Results of the components that are already initialized
    public final HashMap<Class<?>, Object> mInitialized;
    public final Context mContext;


    public AppInitializer(Context context) {
        // Keeping the application context stops the singleton from holding on to whatever Context,
        // such as an activity, was passed in.
        mContext = context.getApplicationContext();
        mPendingComponents = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Gets singleton instance of {@link AppInitializer}.
     */
    public static AppInitializer getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing instance
        // whatever context they pass.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Keys with a different value are ignored, and a null bundle does nothing. A
                    // key naming a class that is not an Initializer is loaded but skipped.
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            @SuppressWarnings("unchecked")
                            Class<? extends Initializer> component =
                                    (Class<? extends Initializer>) clazz;
                            mPendingComponents.add(component);
                        }
                    }
                }
                for (Class<? extends Initializer> component : mPendingComponents) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                // A key that names no loadable class stops the whole discovery.
                throw new StartupException(exception);
            }
        }
    }

    public final Object doInitialize(Class<? extends Initializer> component,
                               HashSet<Class<?>> initializing) {
        try {
            if (androidx.tracing.Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example cycle: A depends on B and B depends on A. A enters the set, then B, then B
            // asks for A, which is already there, so the IllegalStateException below is thrown.
            // B's catch wraps it in StartupException, and A's catch wraps it again.
            if (!initializing.contains(component)) {
                Object result;
                if (!mInitialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        // Each component needs a no-argument constructor. Any failure here or in
                        // create, including one from a dependency, becomes a StartupException.
                        Initializer initializer = component.getDeclaredConstructor().newInstance();

                        List<Class<? extends Initializer>> dependencies = (List<Class<? extends Initializer>>) initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer> clazz : dependencies) {
                                if (!mInitialized.containsKey(clazz)) {
                                    doInitialize(clazz, initializing);
                                }
                            }
                        }
                        result = initializer.create(mContext);
                        // A component leaves the in-progress set only after create succeeds, and
                        // only then is its result cached.
                        initializing.remove(component);
                        mInitialized.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = mInitialized.get(component);
                }
                return result;
            } else {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
        } finally {
            Trace.endSection();
        }
    }

}
