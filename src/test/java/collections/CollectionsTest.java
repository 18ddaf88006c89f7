/*
 * Drives the collections feature end to end under Robolectric against the app's real local
 * database. MainActivity is started and the second bottom-bar item is clicked to reach
 * CollectionsFragment. CollectionDetailsActivity is started with a Bug extra to add the bug to the
 * collection or remove it. Saving and list updates finish off the main thread, so await polls
 * while idling the main looper. The main field keeps the last MainActivity, so intents it starts
 * can be read from it.
 */
package collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.data.source.local.LocalDatabase;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.zaltelio.finder.identifier.ui.main.MainActivity;

import databinding.ActivityCollectionDetailsBinding;
import databinding.CollectionsFragmentBinding;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    /**
     * Set by openCollections; the second test reads from it the intent that the row click starts.
     */
    private MainActivity main;

    @Before
    public void freshDatabase() {
        // LocalDatabase keeps its instance in a static field: each test starts with its own database
        // (the old one is left open, as earlier tests' collectors may still query it).
        LocalDatabase.instance = null;
    }

    @Test
    public void emptyCollectionShowsTheEmptyLabel() throws Exception {
        // A fresh database has no saved bugs, so the adapter is empty and the empty label is
        // shown.
        CollectionsFragmentBinding list = openCollections();
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.rvCollections.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.tvEmpty.getVisibility());
    }

    @Test
    public void bugSavedFromDetailsIsListedUntilRemoved() throws Exception {
        // Only the first argument, "Ladybird", is checked later, as the title of the row.
        Bug bug = new Bug("Ladybird", "A red beetle", Collections.emptyList(), 0.9, "https://wiki.test/ladybird",
                Collections.emptyList(), Collections.emptyList(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailsActivity.class)
                .putExtra(CollectionDetailsActivity.EXTRA_MUSHROOM, bug);
        ActivityCollectionDetailsBinding details =
                Robolectric.buildActivity(CollectionDetailsActivity.class, intent).setup().get().binding;
        details.btnFavorite.performClick();
        String remove = RuntimeEnvironment.getApplication().getString(R.string.remove_from_collection);
        // Saving completes asynchronously, so the test waits for the label to turn into the
        // remove_from_collection text instead of checking at once.
        await(() -> remove.contentEquals(details.collectionLabel.getText()));

        CollectionsFragmentBinding list = openCollections();
        RecyclerView rows = list.rvCollections;
        // The list must show exactly one row, and the empty label must be GONE, not merely
        // INVISIBLE.
        await(() -> rows.getAdapter().getItemCount() == 1 && list.tvEmpty.getVisibility() == View.GONE);
        // Lays the list out so that a view holder exists for position 0.
        layOut(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ladybird", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());

        // The row opens the details (through the interstitial stand-in); remove there empties the list.
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the intent is read from main's
        // shadow and the details screen is built from it by hand.
        assertEquals(CollectionDetailsActivity.class.getName(), next.getComponent().getClassName());
        CollectionDetailsActivity opened = Robolectric.buildActivity(CollectionDetailsActivity.class, next).setup().get();
        opened.binding.btnRemoveCollection.performClick();
        // Removing the bug finishes the details activity. The list then drops back to zero rows
        // and the empty label shows again.
        await(opened::isFinishing);
        await(() -> rows.getAdapter().getItemCount() == 0 && list.tvEmpty.getVisibility() == View.VISIBLE);
    }

    /** Starts the app's main screen and selects the Collections item of the bottom bar. */
    private CollectionsFragmentBinding openCollections() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        main.binding.bottomBar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Looks the page up by the tag "f1", matching the bottom-bar child at index 1 clicked
        // above.
        CollectionsFragment page = (CollectionsFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        return (CollectionsFragmentBinding) page.binding;
    }

    /** Room and the list diff run on background threads: idle the main looper until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 300 times with 10 ms sleeps, about 3 seconds plus looper work, and stops
        // as soon as the condition holds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Rechecks after the loop, so a timeout ends in a failed assertion instead of a silent
        // pass.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Measures and lays out the list at an exact 1080x1920, so it creates and binds row views
     * outside a real window.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
