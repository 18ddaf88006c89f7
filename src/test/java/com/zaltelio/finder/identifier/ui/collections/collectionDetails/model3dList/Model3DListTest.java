/*
 * Checks the 3D-model list screen and the parcel round trip of a model image. The first test gives
 * a bug two models through the intent, waits for both rows, clicks the second and follows the
 * intent it starts into WebViewActivity. There it calls the page client by hand to check the
 * progress bar, then presses the back button. The package-visible awaitRows and title wait for the
 * adapter's background diff and read a row's title.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WebViewBinding;
import app.databinding.ListBinding;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.webview.WebViewActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import model.Image;
import model.Model;
import model.Thumbnail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class Model3DListTest {
    /**
     * Must match the key the activity reads the bug under.
     */
    static final String EXTRA_MUSHROOM = "a163_mush_identifier.ui.collections.collectionDetails.model3dList.EXTRA_MUSHROOM";

    @Test
    public void bothModelsAreListedAndTheChosenOneOpensInTheWebView() throws Exception {
        // Each model carries its own embed URL; the second one is the URL expected in the web view
        // after clicking row 1.
        Model open = new Model("m1", "Open wings", "https://models.test/embed/m1", new Thumbnail());
        Model resting = new Model("m2", "Resting", "https://models.test/embed/m2", new Thumbnail());
        Bug bug = new Bug("Ladybird", "A red beetle", Collections.emptyList(), 0.9, "https://wiki.test/ladybird",
                Arrays.asList(open, resting), Collections.emptyList(), false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Model3DListActivity.class)
                .putExtra(EXTRA_MUSHROOM, bug);
        Model3DListActivity list = Robolectric.buildActivity(Model3DListActivity.class, intent).setup().get();
        ListBinding binding = (ListBinding) list.binding;
        awaitRows(binding.rvResults, 2);
        assertEquals("Open wings", title(binding.rvResults, 0));
        assertEquals("Resting", title(binding.rvResults, 1));
        // With two rows present the empty view is hidden.
        assertEquals(View.GONE, binding.emptyView.getVisibility());

        // The row goes through the interstitial stand-in, then opens the web view with the embed URL.
        binding.rvResults.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling lets the click's route reach startActivity before the intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebViewBinding page = (WebViewBinding) web.binding;
        ShadowWebView shadowPage = shadowOf(page.webView);
        // The URL is loaded exactly as the model holds it, JavaScript is enabled, and the progress
        // bar stays visible until the page reports it has finished.
        assertEquals("https://models.test/embed/m2", shadowPage.getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());

        // Robolectric loads no pages, so the activity's own client is told the page finished,
        // which swaps the progress bar for the web view.
        shadowPage.getWebViewClient().onPageFinished(page.webView, "https://models.test/embed/m2");
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());

        page.btnBack.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aModelImageWithoutUrlCanBeHashed() {
        // The API may leave an image's url out; the image read back from a parcel keeps it null.
        Parcel parcel = Parcel.obtain();
        // The parcel is rewound to position 0 before reading, or the read would start after the
        // written data.
        new Image(null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Image read = Image.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // An image read back with a null url and a new one with a null url must hash and compare
        // equal, so the set keeps a single entry.
        assertEquals(1, new HashSet<>(Arrays.asList(read, new Image(null))).size());
    }

    /** Diffs run on the adapter's own thread: idle, wait briefly, idle again, then lay the rows out. */
    static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about two seconds, stopping early once the count matches.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // Rows are bound only during layout, so measuring and laying out at 1080 by 1920 creates
        // the view holders that findViewHolderForAdapterPosition returns; without it the lookup
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // If the count was never reached, the loop has run out and this assertion fails.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    static String title(RecyclerView list, int position) {
        // Works only for a position laid out by awaitRows; it reads the row's tvTitle text.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }
}
