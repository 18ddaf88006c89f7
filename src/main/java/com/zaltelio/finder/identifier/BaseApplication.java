/*
 * Starts the app: it builds the dependency-injection component, serves the billing catalog to
 * BillingManager through ProductSource, and in onCreate sets up the theme, preferences, the
 * billing client, Firebase and the two ad managers. The ad managers are created only once and
 * stored in SharedInstanceHolder. holder.application is set before AppOpenAdManager is built from
 * it.
 */
package com.zaltelio.finder.identifier;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.di.AppComponent;
import app.di.NetworkModule;
import app.module.AppModule;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;

import com.base.framework.google.AppOpenAdManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.FirebaseApp;

import com.chibatching.kotpref.Kotpref;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import model.BillingProduct;
import model.IapInfo;

import app.billing.BillingManager;
import app.billing.ProductSource;

import shared.InterstitialManager;
import shared.SharedInstanceHolder;

import app.billing.ItemCatalog;

public final class BaseApplication extends DaggerApplication implements ProductSource {
    @Override
    public final List<BillingProduct> getProductDetails() {
        // Returns the shared catalog list itself, not a copy.
        return ItemCatalog.products;
    }

    @Override
    public final ArrayList getBenefits() {
        Iterable<Pair<Integer, Integer>> pairs = ItemCatalog.benefits;
        // The list is sized to the pair count when the benefits are a collection, and to 10
        // otherwise.
        ArrayList benefits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));

        for (Pair<Integer, Integer> it : pairs) {
            // In each pair, the first value is a drawable resource id and the second is a string
            // resource id; together they resolve into one IapInfo entry.
            Drawable drawable = ContextCompat.getDrawable(this, it.getFirst());
            String title = getResources().getString(it.getSecond());
            benefits.add(new IapInfo(drawable, title));
        }

        return benefits;
    }

    @Override
    public final AppComponent applicationInjector() {
        AppComponent component = new AppComponent(new AppModule(), new NetworkModule(), this);
        // The component's injector map is placed into this application before the component is
        // returned, so later injections can find their injectors.
        DaggerApplication_MembersInjector.injectAndroidInjector(this, component.injectorMap());
        return component;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Make the light theme (MODE_NIGHT_NO) the default and apply it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Log a checksum of the package name
        String packageName = this.getPackageName();
        // Each character is multiplied by the same factor, so the sum is (length + 2) times the
        // total of the char codes; for "a.b" that is 5 × (97 + 46 + 98) = 1205.
        int power = packageName.length() + 2;
        int sum = 0;

        for (char c : packageName.toCharArray()) {
            sum += c * power;
        }

        Log.i("currentSum", String.valueOf(sum));

        Kotpref.INSTANCE.init(this.getApplicationContext());

        BillingManager billingManager = BillingManager.INSTANCE;
        // BillingManager receives purchase updates and, through startConnection, the connection
        // state; the connection completes asynchronously.
        billingManager.billingClient = BillingClient.newBuilder(this).setListener(billingManager).enablePendingPurchases().build();
        billingManager.billingClient.startConnection(billingManager);
        // Billing reads the products and benefits from this class through ProductSource.
        billingManager.productSource = this;

        FirebaseApp.initializeApp(this);

        // The holder is created only once, so a second pass reuses the existing one.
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
        // The existing manager is reused if present; it needs holder.application, which is set
        // above.
        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = new AppOpenAdManager(holder.application, adOpenId);
        }
        holder.appOpenAdManager = AppOpenAdManager.instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        try {
            // Any failure to install MultiDex is ignored, and startup continues.
            MultiDex.install(this);
        } catch (Throwable ignored) {
        }
    }
}
