package com.zaltelio.finder.identifier;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import je.v_2;

import k4.a_2;

import ve.b_2;

import z3.f_2;

public final class MyAppGlideModule extends a_2 {
    @Override
    public final void a(Context context, GlideBuilder builder) {
        // Set disk cache size, bytes: 200MB
        builder.i = new f_2(context, (long) (200 * 1024 * 1024));
    }

    @Override
    @SuppressLint({"TimberArgCount"})
    public final void b(Context context, Glide glide, Registry registry) {
        b_2 logging = new b_2();
        logging.b = 1;
        v_2.a_2 clientBuilder = new v_2.a_2();
        clientBuilder.c.add(logging);
        v_2 client = new v_2(clientBuilder);
        // Glide's URL loads are routed through this OkHttp client, which carries the interceptor
        // added above.
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        glide.x.b().l(factory);
    }
}
