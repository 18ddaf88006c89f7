/*
 * Coroutine step that draws one emitted Bug onto the collection details screen. invoke makes a
 * fresh instance through create, which stores the Bug in bugData, then runs invokeSuspend on it.
 * invokeSuspend fills the name and description, sets the favourite icon and label from isFavorite,
 * and points the web, 3D model and video buttons at listeners that hold this Bug.
 */
package app.collectiondetails;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import databinding.ActivityCollectionDetailsBinding;
import app.util.FlowUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity$bindViewModel$1$1", f = "CollectionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class BindBugSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CollectionDetailsActivity activity;
    public final ActivityCollectionDetailsBinding binding;
    // Set only by create on the new instance; the instance invoke is called on keeps it unset.
    public Object bugData;

    public BindBugSuspendLambda(ActivityCollectionDetailsBinding activityCollectionDetailsBinding, CollectionDetailsActivity collectionDetailsActivity, Continuation<? super BindBugSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.binding = activityCollectionDetailsBinding;
        this.activity = collectionDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((BindBugSuspendLambda) (Object) create((Bug) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        BindBugSuspendLambda bindBugSuspendLambda = new BindBugSuspendLambda(this.binding, this.activity, (Continuation) completion);
        bindBugSuspendLambda.bugData = obj;
        return (Continuation<Unit>) (Continuation) bindBugSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure, before any view is touched.
        FlowUtils.throwIfFailed(obj);
        Bug bug = (Bug) this.bugData;
        this.binding.tvBirdName.setText(bug.name);
        this.binding.tvDesc.setText(bug.fullDesc);
        // Icon and label follow the same flag, so a Bug with isFavorite true shows the liked icon
        // and the remove-from-collection text, and false shows the unliked icon and the add text.
        this.binding.btnFavorite.setImageResource(bug.isFavorite ? R.drawable.ic_like : R.drawable.ic_unlike);
        this.binding.collectionLabel.setText(bug.isFavorite ? this.activity.getResources().getString(R.string.remove_from_collection) : this.activity.getResources().getString(R.string.add_to_collection));
        // The listeners are replaced on each emission, so a later click opens the Bug from the
        // latest emission rather than an earlier one.
        this.binding.webViewButton.setOnClickListener(new OpenWebViewClickListener(this.activity, bug));
        this.binding.model3DButton.setOnClickListener(new OpenModel3DListClickListener(this.activity, bug));
        this.binding.videoButton.setOnClickListener(new OpenVideoListClickListener(this.activity, bug));
        return Unit.INSTANCE;
    }
}
