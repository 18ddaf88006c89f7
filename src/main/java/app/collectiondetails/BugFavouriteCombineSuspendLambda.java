package app.collectiondetails;

import com.zaltelio.finder.identifier.data.model.Bug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.FlowUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import model.Model;
import model.Video;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Combines the current bug with the favourites list. It returns a new Bug whose isFavorite says
 * whether the list holds it.
 */
@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsViewModel$bug$1", f = "CollectionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class BugFavouriteCombineSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Bug bug;
    public List favourites;

    public BugFavouriteCombineSuspendLambda(Continuation<? super BugFavouriteCombineSuspendLambda> dVar) {
        super(3, (Continuation) dVar);
    }

    @Override
    public final Object invoke(Object obj, Object f8, Object dVar) {
        Bug bug = (Bug) obj;
        List list = (List) f8;
        // Each call builds a new instance, so concurrent combinations do not share bug or
        // favourites.
        BugFavouriteCombineSuspendLambda lambda = new BugFavouriteCombineSuspendLambda((Continuation) dVar);
        lambda.bug = bug;
        lambda.favourites = list;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object error) {
        FlowUtils.throwIfFailed(error);
        Bug bug = this.bug;
        Iterable favourites = (Iterable) (List) this.favourites;
        // Matching is by name only. For example, favourites named "A" and "B" and a bug named "B"
        // give true. An empty list gives false.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(favourites, 10));
        Iterator it = ((List) favourites).iterator();

        while (it.hasNext()) {
            arrayList.add(((Bug) it.next()).name);
        }

        // the bug is a favourite when its name is among the collected bugs
        bug.isFavorite = arrayList.contains(bug.name);
        // isFavorite was also written into the incoming bug, so the source object changes as well
        // as the returned copy.
        String errorMessage2 = bug.name;
        Intrinsics.checkNotNullParameter(errorMessage2, "name");
        String errorMessage3 = bug.fullDesc;
        Intrinsics.checkNotNullParameter(errorMessage3, "fullDesc");
        List<String> errorList = bug.images;
        Intrinsics.checkNotNullParameter(errorList, "images");
        String errorMessage4 = bug.wikiLink;
        Intrinsics.checkNotNullParameter(errorMessage4, "wikiLink");
        List<Model> errorList2 = bug.listModel3D;
        Intrinsics.checkNotNullParameter(errorList2, "listModel3D");
        List<Video> errorVideoList = bug.listVideo;
        Intrinsics.checkNotNullParameter(errorVideoList, "listVideo");

        return new Bug(errorMessage2, errorMessage3, errorList, bug.confidence, errorMessage4, errorList2, errorVideoList, bug.isFavorite);
    }

}
