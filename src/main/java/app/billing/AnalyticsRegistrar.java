package app.billing;

import android.database.Cursor;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.measurement.b5_2;

import e5.y_2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AnalyticsRegistrar implements l2.d_2, y_2.a_2, w9.a_2.a_3 {
    public final Object owner;

    public AnalyticsRegistrar(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void a(BillingResult p0, List p1) {
        BillingManager this_ = (BillingManager) this.owner;
        wd.i_2.f(this_, "this$0");
        wd.i_2.f(p0, "p0");
        wd.i_2.f(p1, "p1");
        this_.handleCheckHasPurchaseAcknowledged(p0, p1);
    }

    @Override
    public final Object apply(Object obj) {
        y_2 this_ = (y_2) this.owner;
        Cursor cursor = (Cursor) obj;
        u4.b_2 encoding = y_2.A;
        this_.getClass();
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            this_.h(i, a5.c_2.a_2.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final void b(w9.b_2 provider) {
        a9.a_2 owner = (a9.a_2) this.owner;
        owner.getClass();
        v8.a_2 analyticsConnector = (v8.a_2) provider.get();
        b5_2 connectorWrapper = new b5_2(2, analyticsConnector);
        a9.b_2 listener = new a9.b_2();
        v8.b_2 registration = analyticsConnector.a("clx", listener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analyticsConnector.a("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null);
            }
            c9.d_2 subscriber = new c9.d_2();
            c9.c_2 handler = new c9.c_2(connectorWrapper, TimeUnit.MILLISECONDS);
            synchronized (owner) {
                Iterator it = owner.c.iterator();
                while (it.hasNext()) {
                    subscriber.b((d9.a_2) it.next());
                }
                listener.b = subscriber;
                listener.a = handler;
                owner.b = subscriber;
                owner.a = handler;
            }
        } else {
            Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }
}
