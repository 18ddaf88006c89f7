/*
 * Click listener for one list row. It passes the row's model to the adapter's item-click callback.
 */
package app.ui.model3dlist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.Model;

public final class ItemClickListener implements View.OnClickListener {
    public final Model3DListAdapter adapter;
    public final Model item;

    public ItemClickListener(Model3DListAdapter adapter, Model item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Model model = item;
        Intrinsics.checkNotNullParameter(model, "$this_run");
        // The adapter's callback decides what a row click does; this class only supplies the
        // model.
        adapter.onItemClick.invoke(model);
    }
}
