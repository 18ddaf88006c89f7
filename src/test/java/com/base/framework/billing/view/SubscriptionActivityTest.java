/*
 * Tests the paywall SubscriptionActivity against BillingClient's test controls. Each test starts
 * with a non-premium BillingPref and no test purchases, opens the screen with openPaywall, and
 * buys through buy by tapping a row and then Continue. A purchase added with addTestPurchase
 * before buying makes the user premium, is acknowledged and finishes the screen. Buying with no
 * purchase, or with the service marked unavailable, leaves the user unpaid. The @After method
 * restores availability and clears purchases, so one test's billing state does not reach the next.
 */
package com.base.framework.billing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.base.framework.billing.utils.BillingPref;
import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.BillingProduct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import adapter.ProductAdapter;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    @Before
    public void unpaidUser() {
        // BillingPref is a shared singleton, so premium is reset before each test.
        BillingPref.INSTANCE.setPremium(false);
        BillingClient.clearTestPurchases();
    }

    @After
    public void billingBack() {
        // Only billingUnavailableShowsTheToastAndBuysNothing turns the service off; restoring it
        // here keeps later tests connected.
        BillingClient.setTestServiceAvailable(true);
        BillingClient.clearTestPurchases();
    }

    /** Opens the paywall as the app does (the purchase menu item), after billing has connected. */
    private static SubscriptionActivity openPaywall(Intent intent) {
        ShadowLooper.idleMainLooper();
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // Runs work posted during setup before the test reads the screen.
        ShadowLooper.idleMainLooper();
        return paywall;
    }

    private static Intent paywallIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), SubscriptionActivity.class);
    }

    /** Taps the plan row at position, as laid out on the screen, then Continue. */
    private static void buy(SubscriptionActivity paywall, int position) {
        // The row needs a bound view holder, so position must be one of the laid-out rows, 0 to 3.
        paywall.binding.rvProductItems.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        paywall.binding.tvContinue.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsTheCataloguePlansAndBenefits() {
        SubscriptionActivity paywall = openPaywall(paywallIntent());

        List<String> ids = new ArrayList<>();
        // items is the adapter's plan list in display order. Each plan must already carry its
        // productDetails, and its id serves as the failure message.
        for (BillingProduct plan : ((ProductAdapter) paywall.binding.rvProductItems.getAdapter()).items) {
            ids.add(plan.productId);
            assertNotNull(plan.productId, plan.productDetails);
        }
        // This order (weekly, monthly, yearly, lifetime) is what positions 1, 2 and 3 in the other
        // tests rely on.
        assertEquals(Arrays.asList("premium_weekly", "premium_monthly", "premium_yearly", "premium_lifetime"), ids);

        List<String> benefits = new ArrayList<>();
        // Each child of llAccess is a benefit row; its tv_title texts are compared, in order, with
        // the three benefit strings.
        for (int i = 0; i < paywall.binding.llAccess.getChildCount(); i++) {
            benefits.add(((TextView) paywall.binding.llAccess.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(Arrays.asList(paywall.getString(R.string.benefit_unlimited_scans),
                paywall.getString(R.string.benefit_no_ads), paywall.getString(R.string.benefit_models_videos)), benefits);
    }

    @Test
    public void buyingWithoutAPurchaseLeavesTheUserUnpaid() {
        SubscriptionActivity paywall = openPaywall(paywallIntent());

        // Position 1 selects premium_monthly, but no test purchase exists for it, so the purchase
        // does not complete.
        buy(paywall, 1);

        assertEquals("premium_monthly", paywall.selectedProduct.productId);
        assertFalse(BillingPref.INSTANCE.isPremium());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void aPurchaseMakesTheUserPremiumAndThePaywallReturnToItsCaller() {
        // KEY_CLASS names the activity that is started when the paywall closes after a purchase.
        Intent intent = paywallIntent().putExtra("KEY_CLASS", MainActivity.class.getName());
        SubscriptionActivity paywall = openPaywall(intent);
        // premium_lifetime is added as an INAPP product, unlike the subscription plans, and
        // position 3 selects it.
        BillingClient.addTestPurchase("premium_lifetime", BillingClient.ProductType.INAPP);

        buy(paywall, 3);

        assertTrue(BillingPref.INSTANCE.isPremium());
        // The purchase must also be acknowledged, not just recorded.
        assertTrue(BillingClient.isTestPurchaseAcknowledged("premium_lifetime"));
        assertTrue(paywall.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
    }

    /** On the host's default screen every plan row is laid out in the scrolling page, and a lower plan can be bought. */
    @Test
    public void everyPlanIsLaidOutAndALowerSubscriptionCanBeBought() {
        SubscriptionActivity paywall = openPaywall(paywallIntent());
        RecyclerView plans = paywall.binding.rvProductItems;
        // getChildCount counts only the views the RecyclerView has laid out, so 4 means no plan
        // row was left out.
        assertEquals(4, plans.getChildCount());
        View yearly = plans.getChildAt(2);
        assertEquals("Premium Yearly", ((TextView) yearly.findViewById(R.id.tvPlanTitle)).getText().toString());

        paywall.binding.getRoot().fullScroll(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper();
        // The root scrolls only if its content is taller than the screen. The yearly row must
        // still be at least partly visible afterwards.
        assertTrue(paywall.binding.getRoot().getScrollY() > 0);
        assertTrue(yearly.getGlobalVisibleRect(new Rect()));
        // premium_yearly is added as a SUBS product and is bought at position 2 after the scroll.
        BillingClient.addTestPurchase("premium_yearly", BillingClient.ProductType.SUBS);
        buy(paywall, 2);

        assertEquals("premium_yearly", paywall.selectedProduct.productId);
        assertTrue(BillingPref.INSTANCE.isPremium());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void billingUnavailableShowsTheToastAndBuysNothing() {
        // Set before the paywall opens, so the billing connection fails during setup.
        BillingClient.setTestServiceAvailable(false);
        SubscriptionActivity paywall = openPaywall(paywallIntent());

        // The failure toast is read through ShadowToast. Pressing Continue afterwards must neither
        // grant premium nor close the screen.
        assertEquals(paywall.getString(R.string.please_login_google_play_to_continue), ShadowToast.getTextOfLatestToast());
        paywall.binding.tvContinue.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(BillingPref.INSTANCE.isPremium());
        assertFalse(paywall.isFinishing());
    }
}
