package com.zaltelio.finder.identifier.ui.home.detectResults;

import com.zaltelio.finder.identifier.data.model.Bug;

import kd.Unit;

import l3.ResultClickObserver;

import r2.SharedInstanceHolder;

import vd.ClickAction;

import wd.FunctionReferenceBase;
import wd.Intrinsics;

/**
 * Function reference to DetectResultsActivity.itemClick(Bug), which is called with the clicked
 * item.
 */
public final class ItemClickHandler extends FunctionReferenceBase implements ClickAction {
    public ItemClickHandler(DetectResultsActivity detectResultsActivity) {
        super(detectResultsActivity, DetectResultsActivity.class, "itemClick", "itemClick(Lcom/zaltelio/finder/identifier/data/model/Bug;)V");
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
        // Every click adds a new observer bound to the activity's lifecycle, so repeated clicks
        // add several.
        holder.getLiveData().observe(detectResultsActivity, new ResultClickObserver(detectResultsActivity, bug));
        return Unit.INSTANCE;
    }
}
