/*
 * Checks that the dependency graph's view model factory can build the view model of every listed
 * screen. The test gets the component from the Robolectric application, collects each screen's
 * view model class, and asserts that the factory has a creator for it whose product is an instance
 * of that class.
 */
package app.di;

import static org.junit.Assert.assertTrue;

import app.viewmodel.ViewModelFactory;

import collections.CollectionsFragment;

import com.zaltelio.finder.identifier.BaseApplication;
import com.zaltelio.finder.identifier.ui.camera.CameraActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity;
import com.zaltelio.finder.identifier.ui.home.detectResults.DetectResultsActivity;
import com.zaltelio.finder.identifier.ui.main.MainActivity;
import com.zaltelio.finder.identifier.ui.watchVideo.WatchVideoActivity;
import com.zaltelio.finder.identifier.ui.webview.WebViewActivity;

import identifier.ui.home.HomeFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    @Test
    public void everyScreenViewModelIsAKeyOfTheFactory() {
        // The application under Robolectric must be a BaseApplication, or the cast fails before
        // any assertion.
        AppComponent component = ((BaseApplication) RuntimeEnvironment.getApplication()).applicationInjector();
        ViewModelFactory factory = component.viewModelFactoryProvider.get();
        // Screens are built with their constructors only, with no lifecycle, just to read their
        // view model class.
        List<Class<?>> asked = Arrays.asList(
                new MainActivity().getViewModelClass(), new CameraActivity().getViewModelClass(),
                new DetectResultsActivity().getViewModelClass(), new CollectionDetailsActivity().getViewModelClass(),
                new Model3DListActivity().getViewModelClass(), new VideoListActivity().getViewModelClass(),
                new WatchVideoActivity().getViewModelClass(), new WebViewActivity().getViewModelClass(),
                new HomeFragment().getViewModelClass(), new CollectionsFragment().getViewModelClass());
        for (Class<?> modelClass : asked) {
            // The class name is the failure message, so a failure shows which screen's view model
            // has no creator.
            assertTrue(modelClass.getName(), factory.creators.containsKey(modelClass));
            // Calling the creator proves the binding actually builds, and the type check catches a
            // key bound to the wrong implementation.
            assertTrue(modelClass.getName(), modelClass.isInstance(factory.creators.get(modelClass).get()));
        }
    }
}
