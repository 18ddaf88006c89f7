package com.zaltelio.finder.identifier.ui.home.detectResults;

import com.zaltelio.finder.identifier.data.model.Bug;

import kotlin.Unit;

import detectresults.ResultClickObserver;

import shared.SharedInstanceHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to DetectResultsActivity.itemClick(Bug), which is called with the clicked
 * item.
 */
public final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {
    public ItemClickHandler(DetectResultsActivity detectResultsActivity) {
        super(1, detectResultsActivity, DetectResultsActivity.class, "itemClick", "itemClick(Lcom/zaltelio/finder/identifier/data/model/Bug;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        Bug bug = (Bug) o;
        // A null item fails here before any observer is registered.
        Intrinsics.checkNotNullParameter(bug, "p0");
        DetectResultsActivity detectResultsActivity = (DetectResultsActivity) this.receiver;
        int i = DetectResultsActivity.REQUEST_CODE;
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        SharedInstanceHolder holder = SharedInstanceHolder.instance;
        // The interstitial (unless premium) is shown first, then the bug's details open.
        holder.getInterstitialManager().show(detectResultsActivity, new ResultClickObserver(detectResultsActivity, bug));
        return Unit.INSTANCE;
    }
}
