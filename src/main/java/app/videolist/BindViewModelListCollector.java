/*
 * Coroutine block that handles each emitted list of videos. Each call to invoke creates a fresh
 * instance carrying the captured binding and activity, stores the emitted list on it, and runs the
 * body at once. The body shows the empty view for an empty list and hands the list to the
 * activity's adapter.
 */
package app.videolist;

import android.view.View;

import com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import databinding.ActivityVideoListBinding;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import model.Video;

import app.util.FlowUtils;

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.videoList.VideoListActivity$bindViewModel$1$1", f = "VideoListActivity.kt", l = {}, m = "invokeSuspend")
public final class BindViewModelListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, on the new instance, before invokeSuspend reads it.
    public Object items;
    public final ActivityVideoListBinding binding;
    public final VideoListActivity activity;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The emitted value is cast to List here, so a value of any other type throws
        // ClassCastException before the body runs.
        return ((BindViewModelListCollector) (Object) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        BindViewModelListCollector bindViewModelListCollector = new BindViewModelListCollector(this.binding, this.activity, (Continuation) completion);
        bindViewModelListCollector.items = value;
        return (Continuation<Unit>) (Continuation) bindViewModelListCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result passed in is checked before any view is touched.
        FlowUtils.throwIfFailed(result);
        List<Video> videos = (List) this.items;
        // For example, an empty list makes emptyView VISIBLE, while a list of three videos sets it
        // to GONE.
        this.binding.emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        ((VideoListAdapter) activity.adapter.getValue()).submitList(videos);
        return Unit.INSTANCE;
    }

    public BindViewModelListCollector(ActivityVideoListBinding binding, VideoListActivity activity, Continuation<? super BindViewModelListCollector> completion) {
        // Arity 2 matches Function2: the emitted value plus the continuation.
        super(2, (Continuation) completion);
        this.binding = binding;
        this.activity = activity;
    }
}
