/*
 * Configures Glide for the app: it uses a 200 MB disk cache in internal storage and fetches every
 * GlideUrl through an OkHttp client instead of Glide's default network loader. The OkHttp client
 * has a logging interceptor set to log nothing.
 */
package com.zaltelio.finder.identifier;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Set disk cache size, bytes: 200MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, (long) (200 * 1024 * 1024)));
    }

    @Override
    @SuppressLint({"TimberArgCount"})
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor pass requests through without logging them.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(logging);
        OkHttpClient client = clientBuilder.build();
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        // replace removes the default GlideUrl-to-InputStream loaders, so every GlideUrl load goes
        // through the client built above.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
