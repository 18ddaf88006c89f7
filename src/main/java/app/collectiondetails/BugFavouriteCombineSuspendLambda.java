/*
 * Joins a Bug with the current list of collected bugs and returns a new Bug whose isFavorite says
 * whether that bug is in the list. invoke stores both values on a new instance and runs
 * invokeSuspend at once. Bugs are matched by name, not by object identity.
 */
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

@DebugMetadata(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsViewModel$bug$1", f = "CollectionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class BugFavouriteCombineSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Bug bug;
    public List favourites;

    public BugFavouriteCombineSuspendLambda(Continuation<? super BugFavouriteCombineSuspendLambda> completion) {
        super(3, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object favourites, Object completion) {
        Bug bug = (Bug) obj;
        List list = (List) favourites;
        BugFavouriteCombineSuspendLambda lambda = new BugFavouriteCombineSuspendLambda((Continuation) completion);
        lambda.bug = bug;
        lambda.favourites = list;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FlowUtils.throwIfFailed(result);
        Bug bug = this.bug;
        Iterable favourites = this.favourites;
        // Pre-sizes the name list to the favourites size when it is a Collection, and to 10
        // otherwise.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(favourites, 10));
        Iterator it = favourites.iterator();

        while (it.hasNext()) {
            // Each element is cast to Bug, so a favourites list holding anything else throws here.
            names.add(((Bug) it.next()).name);
        }

        // the bug is a favourite when its name is among the collected bugs
        bug.isFavorite = names.contains(bug.name);
        // The flag set above is written into the incoming Bug as well, not only into the copy
        // built below.
        String name = bug.name;
        // Each field of the copy is null-checked first, so a null name, description, image list,
        // link, model list or video list throws instead of yielding a Bug.
        Intrinsics.checkNotNullParameter(name, "name");
        String fullDesc = bug.fullDesc;
        Intrinsics.checkNotNullParameter(fullDesc, "fullDesc");
        List<String> images = bug.images;
        Intrinsics.checkNotNullParameter(images, "images");
        String wikiLink = bug.wikiLink;
        Intrinsics.checkNotNullParameter(wikiLink, "wikiLink");
        List<Model> listModel3D = bug.listModel3D;
        Intrinsics.checkNotNullParameter(listModel3D, "listModel3D");
        List<Video> listVideo = bug.listVideo;
        Intrinsics.checkNotNullParameter(listVideo, "listVideo");

        // For example, favourites named A and B and a bug named B give names [A, B] and a copy
        // with isFavorite true; an empty favourites list always gives false.
        return new Bug(name, fullDesc, images, bug.confidence, wikiLink, listModel3D, listVideo, bug.isFavorite);
    }

}
