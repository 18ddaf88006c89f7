package com.zaltelio.finder.identifier.ui.home.detectResults;

import com.zaltelio.finder.identifier.data.model.Bug;

import kotlin.Unit;

import detectresults.ResultClickObserver;

import shared.SharedInstanceHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Item click of the results list, in the form of a function reference named itemClick(Bug). The
 * name and signature are reference metadata only: the click is handled in invoke below.
 */
public final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {
    public ItemClickHandler(DetectResultsActivity detectResultsActivity) {
        super(1, detectResultsActivity, DetectResultsActivity.class, "itemClick", "itemClick(Lcom/zaltelio/finder/identifier/data/model/Bug;)V", 0);
    }

    @Override
    public Object invoke(Object item) {
        Bug bug = (Bug) item;
        // A null item fails here before any observer is registered.
        Intrinsics.checkNotNullParameter(bug, "p0");
        DetectResultsActivity detectResultsActivity = (DetectResultsActivity) this.receiver;
        if (SharedInstanceHolder.instance == null) {
            SharedInstanceHolder.instance = new SharedInstanceHolder();
        }
        SharedInstanceHolder holder = SharedInstanceHolder.instance;
        // The interstitial (unless premium) is shown first, then the bug's details open.
        holder.getInterstitialManager().show(detectResultsActivity, new ResultClickObserver(detectResultsActivity, bug));
        return Unit.INSTANCE;
    }
}
