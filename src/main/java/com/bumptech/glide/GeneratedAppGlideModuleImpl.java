/*
 * Plugs the app's MyAppGlideModule into Glide and makes each RequestManager a GlideRequests. Glide
 * creates this class with a Context, then calls applyOptions while building its instance and
 * registerComponents afterwards. Both forward to the one wrapped module. getRequestManagerFactory
 * supplies the factory that the RequestManagerRetriever uses for each Activity, Fragment or
 * Context it serves.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import base.GlideRequests;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zaltelio.finder.identifier.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hand-written form of the class Glide's annotation processor generates: Glide finds it by name,
 * applies MyAppGlideModule and builds every RequestManager as a GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Single delegate created once per instance; all three module callbacks go to it, so options,
     * components and the manifest setting come from it alone.
     */
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means this module causes no manifest-declared module to be skipped.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Returning GlideRequests here is what lets callers cast the result of
                // Glide.with(...) to GlideRequests.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
