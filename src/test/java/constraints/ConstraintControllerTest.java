/*
 * Drives two constraint controllers against real trackers under Robolectric. The battery
 * controller hears battery broadcasts through Trackers, and the network controller hears
 * connectivity broadcasts through ConnectivityReceiver. Both report to the recorder, which turns
 * each callback into a "met N" or "not met N" string in events. After each broadcast the test
 * idles the main looper and reads the latest entry.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;

import app.executor.MainThreadExecutor;
import app.network.ConnectivityReceiver;
import app.network.Trackers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllerTest {
    /**
     * Filled in callback order; the checks read the last element, so an event must already have
     * been recorded, since get(size - 1) throws on an empty list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Only the size of the list is recorded: the number of matching specs reported in that
     * callback.
     */
    private final ConstraintController.ConstraintListener recorder = new ConstraintController.ConstraintListener() {
        @Override
        public void onConstraintMet(ArrayList workSpecs) {
            events.add("met " + workSpecs.size());
        }

        @Override
        public void onConstraintNotMet(ArrayList workSpecs) {
            events.add("not met " + workSpecs.size());
        }
    };

    @Test
    public void trackerChangesReachTheControllersListener() {
        Context context = RuntimeEnvironment.getApplication();
        // Tracker work can run on the single background thread, while listener calls are read only
        // after the main looper is idled.
        MainThreadExecutor executor = new MainThreadExecutor(Executors.newSingleThreadExecutor());
        Trackers trackers = new Trackers(context, executor);
        BatteryNotLowController battery = new BatteryNotLowController(trackers.batteryNotLowTracker);
        battery.listener = recorder;
        WorkSpec needsBattery = new WorkSpec("battery", "Worker");
        needsBattery.constraints = new Constraints.Builder().setRequiresBatteryNotLow(true).build();

        // Of the two specs only the one that requires the battery not to be low is kept; replace
        // then reports the current state, which is not met before any broadcast.
        battery.replace(Arrays.asList(needsBattery, new WorkSpec("plain", "Worker")));
        assertEquals(Collections.singletonList("battery"), battery.matchingIds);
        assertEquals("not met 1", events.get(events.size() - 1));

        // The BATTERY_OKAY broadcast is delivered when the main looper idles, and the tracker then
        // reports the one spec as met.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("met 1", events.get(events.size() - 1));

        // No matching spec left: the controller leaves the tracker, which stops listening.
        battery.replace(Collections.<WorkSpec>emptyList());
        // Once no spec is left the controller leaves the tracker's listeners, so the BATTERY_LOW
        // broadcast adds no event, as the unchanged count shows.
        assertTrue(trackers.batteryNotLowTracker.listeners.isEmpty());
        int seen = events.size();
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(seen, events.size());

        // The network controller tracks CONNECTED work and wants a validated network; the
        // connectivity broadcast reaches it through ConnectivityReceiver.
        NetworkMeteredController network = new NetworkMeteredController(new ConnectivityReceiver(context, executor));
        WorkSpec needsNetwork = new WorkSpec("network", "Worker");
        needsNetwork.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        assertTrue(network.hasConstraint(needsNetwork));
        // Both states are checked directly before a listener is attached, so these calls record no
        // event: the first counts as constrained and the second does not.
        assertTrue(network.isConstrainedValue(new NetworkState(true, false, false, true)));
        assertFalse(network.isConstrainedValue(new NetworkState(true, true, true, false)));
        network.listener = recorder;
        network.replace(Collections.singletonList(needsNetwork));
        seen = events.size();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast reaches the controller, so the count
        // grows and the last event is "not met 1".
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.size() > seen);
        assertEquals("not met 1", events.get(events.size() - 1));
    }
}
