/*
 * Exercises library-facing helpers under Robolectric in three tests. The first covers FlowUtils:
 * failure unwrapping, coroutine launching and date-format style checks. The second collects the
 * MapToTransform and WithLatestFromTransform flow operators with runBlocking. The third covers
 * AppInitializer dependency ordering, SliderPagerAdapter's looping pages, the player menu popup,
 * and how ForegroundDispatcher hands constrained work to a WorkConstraintsTracker. The static
 * created list is shared by the two Initializer classes and records the order in which their
 * create methods run.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.Initializer;
import androidx.work.Constraints;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.menu.MenuItem;
import app.menu.MenuLogTag;
import app.startup.AppInitializer;
import app.work.ForegroundDispatcher;
import app.work.ForegroundUpdateTask;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.zaltelio.finder.identifier.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playermenu.MenuHolder;
import playermenu.PlayerMenuClickListener;

import raltefen.MapToTransform;
import raltefen.WithLatestFromTransform;

import slider.SliderPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    /**
     * The initializers reach AppInitializer only by class, so they report through this static
     * list. Nothing clears it, so its contents are read by a single test.
     */
    static final List<String> created = new ArrayList<>();

    /**
     * Lists Second as a dependency, so Second must be created first. The "first" it returns is the
     * value later found under First.class.
     */
    public static final class First implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.<Class<? extends Initializer<?>>>singletonList(Second.class);
        }
    }

    /**
     * Has no dependencies, so it ends the chain that starts at First.
     */
    public static final class Second implements Initializer<String> {
        @Override
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    @Test
    public void flowUtilsRethrowsFailuresAndLaunches() {
        IllegalStateException boom = new IllegalStateException("boom");
        try {
            // failure wraps boom, and throwIfFailed rethrows that very exception object, which
            // assertSame checks.
            FlowUtils.throwIfFailed(FlowUtils.failure(boom));
            fail();
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
        // A plain value is not a failure, so throwIfFailed returns without throwing.
        FlowUtils.throwIfFailed("a value");
        boolean[] ran = {false};
        // The raw Function2 acts as the coroutine body. It ignores its scope and continuation and
        // returns Unit.INSTANCE directly, so it ends without suspending.
        Function2 block = (scope, continuation) -> {
            ran[0] = true;
            return Unit.INSTANCE;
        };
        // With the Unconfined dispatcher the block runs on the calling thread before this call
        // returns, so ran[0] and the job's completion can be checked at once.
        Job job = FlowUtils.startCoroutineWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), null, 0, block, 3);
        assertTrue(ran[0] && job.isCompleted());
        try {
            // Style 7 is rejected with an IllegalArgumentException whose message names the style.
            FlowUtils.createDateFormat(7, 3);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown DateFormat style: 7", e.getMessage());
        }
    }

    @Test
    public void mapToAndWithLatestFromFlows() throws Exception {
        List<Object> out = new ArrayList<>();
        // Collects into out without suspending. Both runBlocking calls share this collector, so
        // out holds the two flows' values in the order they were run.
        FlowCollector<Object> collector = (value, continuation) -> {
            out.add(value);
            return Unit.INSTANCE;
        };
        // mapTo replaces each of the two source values with the constant "tick".
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) ->
                new MapToTransform<Integer, Object>(FlowKt.flowOf(1, 2), "tick").invoke(collector, (Continuation) continuation));
        // other is a StateFlow, which never completes: the call still ends with the source.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, continuation) ->
                new WithLatestFromTransform<Integer, String, Object>(FlowKt.flowOf(1, 2), StateFlowKt.MutableStateFlow("x"),
                        (a, b, c) -> a + b).invoke(collector, (Continuation) continuation));
        // The combining lambda uses only its first two arguments: 1 with the state "x" gives "1x",
        // and 2 with "x" gives "2x".
        assertEquals(Arrays.asList("tick", "tick", "1x", "2x"), out);
    }

    @Test
    public void startupSliderMenuAndForegroundWork() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metadata = new Bundle();
        // Only First is listed in the metadata; Second is reached through First's dependencies.
        metadata.putString(First.class.getName(), context.getString(R.string.androidx_startup));
        AppInitializer initializer = new AppInitializer(context);
        initializer.discoverAndInitialize(metadata);
        // Second is created before First because First depends on it.
        assertEquals(Arrays.asList("second", "first"), created);
        assertEquals("first", initializer.mInitialized.get(First.class));

        // Three real pages, each a TextView whose text is "page " followed by its position.
        SliderViewAdapter<SliderViewAdapter.ViewHolder> pages = new SliderViewAdapter<SliderViewAdapter.ViewHolder>() {
            @Override
            public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
                return new SliderViewAdapter.ViewHolder(new TextView(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("page " + position);
            }

            @Override
            public int getCount() {
                return 3;
            }
        };
        SliderPagerAdapter looping = new SliderPagerAdapter(pages);
        // For 3 real pages the looping adapter reports 3 × 32400 = 97200 positions.
        assertEquals(3 * 32400, looping.getCount());
        FrameLayout container = new FrameLayout(context);
        // Position 7 lands on real page 1, which matches 7 mod 3 = 1.
        Object page = looping.instantiateItem(container, 7);
        assertEquals("page 1", ((TextView) container.getChildAt(0)).getText().toString());
        // The object returned by instantiateItem stands for the child view just added, so
        // isViewFromObject accepts that view.
        assertTrue(looping.isViewFromObject(container.getChildAt(0), page));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // Setting the anchor as the activity's content attaches it to a window, which a
        // PopupWindow shown against it needs.
        activity.setContentView(anchor);
        boolean[] clicked = {false};
        // Only Speed has a click listener; Quality's null listener is never clicked here.
        List<MenuItem> items = Arrays.asList(new MenuItem("Speed", null, v -> clicked[0] = true), new MenuItem("Quality", null, null));
        new PlayerMenuClickListener(new MenuHolder(new MenuLogTag(activity, items), anchor)).onClick(anchor);
        // Runs all work posted to the main looper before the popup is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        // The popup's list has one row per menu item: two.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is Speed, whose listener sets clicked[0].
        list.getChildAt(0).performClick();
        assertTrue(clicked[0]);

        // Only a known spec with constraints is handed to the constraints tracker.
        WorkSpec constrained = new WorkSpec("constrained", "Worker");
        constrained.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        WorkSpec plain = new WorkSpec("plain", "Worker");
        // A dynamic proxy implements WorkSpecDao. Whatever method is called, it answers by the
        // first argument: the two specs by their ids, and null for any other id such as "missing".
        WorkSpecDao dao = (WorkSpecDao) Proxy.newProxyInstance(WorkSpecDao.class.getClassLoader(), new Class[]{WorkSpecDao.class},
                (proxy, method, args) -> "constrained".equals(args[0]) ? constrained : "plain".equals(args[0]) ? plain : null);
        List<Iterable<WorkSpec>> replaced = new ArrayList<>();
        // replace is overridden to record its argument instead of tracking constraints, so each
        // call can be inspected.
        WorkConstraintsTracker tracker = new WorkConstraintsTracker(context, new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), null) {
            @Override
            public void replace(Iterable<WorkSpec> workSpecs) {
                replaced.add(workSpecs);
            }
        };
        ForegroundDispatcher dispatcher = new ForegroundDispatcher(dao, tracker);
        new ForegroundUpdateTask(dispatcher, "plain").run();
        new ForegroundUpdateTask(dispatcher, "missing").run();
        assertTrue(replaced.isEmpty());
        new ForegroundUpdateTask(dispatcher, "constrained").run();
        // After the constrained task, the dispatcher keeps the spec in workSpecById under its id
        // and passes replace a set holding only that spec.
        assertSame(constrained, dispatcher.workSpecById.get("constrained"));
        assertEquals(Collections.singleton(constrained), replaced.get(0));
    }
}
