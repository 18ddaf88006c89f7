/*
 * Turns a tap on a 3D model entry into an interstitial request. invoke takes the tapped Model,
 * makes sure the process-wide SharedInstanceHolder exists, and passes the list activity plus an
 * OpenWebViewAction for that model to the holder's interstitial manager.
 */
package com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import model.Model;

import app.ui.model3dlist.OpenWebViewAction;

import shared.SharedInstanceHolder;

import kotlin.Unit;

/**
 * Bound reference to the activity's itemClick. The adapter calls it with the Model that was tapped.
 */
public final class Model3DItemClickHandler extends FunctionReferenceImpl implements Function1 {
    public Model3DItemClickHandler(Model3DListActivity model3DListActivity) {
        super(1, model3DListActivity, Model3DListActivity.class, "itemClick", "itemClick(Lcom/zaltelio/finder/identifier/data/model/Bug3DModel;)V", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Model model = (Model) obj;
        // A null argument throws here, before the shared holder is read or created.
        Intrinsics.checkNotNullParameter(model, "p0");
        Model3DListActivity activity = (Model3DListActivity) this.receiver;
        // Creates the shared instance on first use.
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        SharedInstanceHolder holder = SharedInstanceHolder.instance;
        Intrinsics.checkNotNull(holder);
        // The same activity is passed as the host for show and also inside the action, together
        // with the tapped model.
        holder.getInterstitialManager().show(activity, new OpenWebViewAction(activity, model));
        return Unit.INSTANCE;
    }
}
