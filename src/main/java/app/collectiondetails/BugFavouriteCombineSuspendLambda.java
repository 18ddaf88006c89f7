package app.collectiondetails;

import com.zaltelio.finder.identifier.data.model.Bug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.a_2;
import kd.k_2;
import ld.h_2;
import model.Model;
import model.Video;
import od.d_2;
import qd.e_2;
import qd.g_2;
import vd.q_2;
import wd.i_2;

/**
 * Combines the current bug with the favourites list. It returns a new Bug whose isFavorite says
 * whether the list holds it.
 */
@e_2(c = "com.zaltelio.finder.identifier.ui.collections.collectionDetails.CollectionDetailsViewModel$bug$1", f = "CollectionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class BugFavouriteCombineSuspendLambda extends g_2 implements q_2 {
    public Bug bug;
    public List favourites;

    public BugFavouriteCombineSuspendLambda(d_2<? super BugFavouriteCombineSuspendLambda> dVar) {
        super(3, (d_2) dVar);
    }

    @Override // vd.q_2
    public final Object d(Object obj, Object f8, Object dVar) {
        Bug bug = (Bug) obj;
        List list = (List) f8;
        // Each call builds a new instance, so concurrent combinations do not share bug or
        // favourites.
        BugFavouriteCombineSuspendLambda lambda = new BugFavouriteCombineSuspendLambda((d_2) dVar);
        lambda.bug = bug;
        lambda.favourites = list;
        return lambda.invokeSuspend(k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object error) {
        a_2.j(error);
        Bug bug = this.bug;
        Iterable favourites = (Iterable) (List) this.favourites;
        // Matching is by name only. For example, favourites named "A" and "B" and a bug named "B"
        // give true. An empty list gives false.
        ArrayList arrayList = new ArrayList(h_2.K(favourites));
        Iterator it = ((List) favourites).iterator();

        while (it.hasNext()) {
            arrayList.add(((Bug) it.next()).name);
        }

        // the bug is a favourite when its name is among the collected bugs
        bug.isFavorite = arrayList.contains(bug.name);
        // isFavorite was also written into the incoming bug, so the source object changes as well
        // as the returned copy.
        String errorMessage2 = bug.name;
        i_2.f(errorMessage2, "name");
        String errorMessage3 = bug.fullDesc;
        i_2.f(errorMessage3, "fullDesc");
        List<String> errorList = bug.images;
        i_2.f(errorList, "images");
        String errorMessage4 = bug.wikiLink;
        i_2.f(errorMessage4, "wikiLink");
        List<Model> errorList2 = bug.listModel3D;
        i_2.f(errorList2, "listModel3D");
        List<Video> errorVideoList = bug.listVideo;
        i_2.f(errorVideoList, "listVideo");

        return new Bug(errorMessage2, errorMessage3, errorList, bug.confidence, errorMessage4, errorList2, errorVideoList, bug.isFavorite);
    }

}
