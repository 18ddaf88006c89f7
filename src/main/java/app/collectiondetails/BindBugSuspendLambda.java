package app.collectiondetails;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity;

import databinding.ActivityCollectionDetailsBinding;
import app.util.a_2;
import kd.k_2;
import od.d_2;
import qd.e_2;
import qd.g_2;
import vd.p;

/**
 * Coroutine body run once for each Bug the activity receives. It refills the name and description
 * and rewires the three buttons to that bug.
 */
@e_2(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsActivity$bindViewModel$1$1", f = "CollectionDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class BindBugSuspendLambda extends g_2 implements p {
    public final CollectionDetailsActivity activity;
    public final ActivityCollectionDetailsBinding binding;
    public Object bugData;

    public BindBugSuspendLambda(ActivityCollectionDetailsBinding activityCollectionDetailsBinding, CollectionDetailsActivity collectionDetailsActivity, d_2<? super BindBugSuspendLambda> dVar) {
        super(2, (d_2) dVar);
        this.binding = activityCollectionDetailsBinding;
        this.activity = collectionDetailsActivity;
    }

    @Override // vd.p
    public final Object n(Object obj, Object dVar) {
        // Each call goes through create, which builds a new instance holding its own bug, so runs
        // never share bugData.
        return ((BindBugSuspendLambda) (Object) create((Bug) obj, (d_2) dVar)).invokeSuspend(k_2.a);
    }

    @Override
    public final d_2<k_2> create(Object obj, d_2<?> dVar) {
        BindBugSuspendLambda bindBugSuspendLambda = new BindBugSuspendLambda(this.binding, this.activity, (d_2) dVar);
        bindBugSuspendLambda.bugData = obj;
        return (d_2<k_2>) (d_2) bindBugSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.j(obj);
        Bug bug = (Bug) this.bugData;
        this.binding.nameText.setText(bug.name);
        this.binding.fullDescText.setText(bug.fullDesc);
        // The icon and the label both follow isFavorite, so they agree after every bind.
        this.binding.likeButton.setImageResource(bug.isFavorite ? R.drawable.ic_like : R.drawable.ic_unlike);
        this.binding.collectionLabel.setText(bug.isFavorite ? this.activity.getResources().getString(R.string.remove_from_collection) : this.activity.getResources().getString(R.string.add_to_collection));
        // setOnClickListener replaces the old listeners, which held the previous bug; nothing
        // stacks up across emissions.
        this.binding.webViewButton.setOnClickListener(new OpenWebViewClickListener(this.activity, bug));
        this.binding.model3DButton.setOnClickListener(new OpenModel3DListClickListener(this.activity, bug));
        this.binding.videoButton.setOnClickListener(new OpenVideoListClickListener(this.activity, bug));
        return k_2.a;
    }
}
