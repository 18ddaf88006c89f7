/*
 * Decides what a scan opens. Premium users always reach the camera. Other users reach the camera
 * while the stored launchCount is below 3, and each of those launches adds one to it. For example,
 * counts 0, 1 and 2 open the camera and become 1, 2 and 3. From 3 on, the subscription screen
 * opens and the count is no longer raised. Premium launches never change the count.
 */
package identifier.ui.home;

import android.content.Intent;

import app.billing.BillingManager;

import com.base.framework.billing.view.SubscriptionActivity;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.utils.MyPref;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class ScanLaunchAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public ScanLaunchAction(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        BillingManager billingManager = BillingManager.INSTANCE;
        boolean isPremium = BillingManager.Companion.isPremium();
        boolean canScan = true;
        if (!isPremium) {
            // Non-premium users get a limited number of scans before the subscription screen
            MyPref myPref = MyPref.INSTANCE;
            // The first delegated property is passed as the KProperty for each get and set of
            // launchCount.
            KProperty<Object>[] properties = MyPref.delegatedProperties;
            KProperty<Object> property = properties[0];
            ReadWriteProperty launchCount = MyPref.launchCount;
            if (((Number) launchCount.getValue(myPref, property)).intValue() < 3) {
                int newCount = ((Number) launchCount.getValue(myPref, properties[0])).intValue() + 1;
                launchCount.setValue(myPref, properties[0], newCount);
            } else {
                canScan = false;
            }
        }
        HomeFragment obj3 = this.fragment;
        if (canScan) {
            // Going through the launcher lets the captured image return to CameraResultHandler.
            obj3.cameraLauncher.launch(new Intent(obj3.getContext(), CameraActivity.class));
        } else {
            // A plain startActivity is used here, so no result comes back to the fragment.
            obj3.startActivity(new Intent(obj3.getContext(), SubscriptionActivity.class));
        }
        return Unit.INSTANCE;
    }
}
