package com.zaltelio.finder.identifier;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.di.AppComponent;
import app.di.ProvidersModule;

import bd.InjectableActivity;

import com.base.framework.google.AppOpenAdManager;

import ee.AppModule;

import f.g_2;

import g2.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.e_2;

import ld.h_2;

import n2.ItemDetail;
import n2.ItemEntry;

import app.billing.BillingManager;
import app.billing.ProductSource;

import r2.InterstitialManager;
import r2.SharedInstanceHolder;

import t2.ItemCatalog;

/**
 * Application entry point that sets up DI, billing and ads, and serves product data to the billing
 * manager.
 */
public final class BaseApplication extends InjectableActivity implements ProductSource {
    @Override
    public final List<ItemDetail> getProductDetails() {
        return ItemCatalog.details;
    }

    @Override
    public final ArrayList getProductIds() {
        Iterable<e_2<Integer, Integer>> pairs = ItemCatalog.pairs;
        // Sized to the number of pairs. In each pair, the first value is a drawable resource id
        // and the second a string resource id.
        ArrayList destination = new ArrayList<>(h_2.K(pairs));

        for (e_2<Integer, Integer> it : pairs) {
            Drawable drawable = d0.a_2.c_2.b(this, ((Number) it.v).intValue());
            String title = getResources().getString(((Number) it.w).intValue());
            destination.add(new ItemEntry(drawable, title));
        }

        return destination;
    }

    @Override
    public final AppComponent createComponent() {
        AppComponent component = new AppComponent(new AppModule(), new ProvidersModule(), this);
        this.injectorMap = component.injectorMap();
        return component;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Set the default night mode to 1 and apply it to every live delegate
        if (g_2.w != 1) {
            g_2.w = 1;
            // The list is walked under the C lock. Entries whose referent has been collected are
            // skipped.
            synchronized (g_2.C) {
                Iterator<WeakReference<g_2>> iterator = g_2.B.iterator();
                while (iterator.hasNext()) {
                    g_2 delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }

        // Log a checksum of the package name
        String packageName = this.getPackageName();
        // Each character is weighted by name length + 2. For example, "ab" gives 97×4 + 98×4 =
        // 780. Long names can wrap the int silently.
        int power = packageName.length() + 2;
        char[] charArray = packageName.toCharArray();
        int sum = 0;

        for (char c : charArray) {
            sum += c * power;
        }

        Log.i("currentSum", String.valueOf(sum));

        Context applicationContext = this.getApplicationContext();
        AppContextHolder.appContext = applicationContext.getApplicationContext();

        BillingManager billingManager = BillingManager.INSTANCE;
        billingManager.billingClient = new com.android.billingclient.api.a_2(this, billingManager);
        billingManager.billingClient.x(billingManager);
        // Billing reads product ids and details from this class through ProductSource.
        billingManager.productSource = this;

        r8.e_2.e(this);

        // Each manager is created only once and shared through the holder. AppOpenAdManager starts
        // loading from its constructor.
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        SharedInstanceHolder holder = SharedInstanceHolder.instance;

        String interstitialId = this.getString(R.string.admob_interstitial_id);
        String adOpenId = this.getString(R.string.admob_app_open_id);
        holder.application = this;
        if (InterstitialManager.instance == null) {
            InterstitialManager.instance = new InterstitialManager(this, interstitialId);
        }
        holder.interstitialManager = InterstitialManager.instance;
        Application application = holder.application;
        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = new AppOpenAdManager(application, adOpenId);
        }
        holder.appOpenAdManager = AppOpenAdManager.instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Any throwable here is swallowed so that attaching the context always completes.
        try {
            e1.a_2.d(this);
        } catch (Throwable ignored) {
        }
    }
}
