/*
 * Forwards a tap on a list row to the adapter's onItemClick callback, passing the Bug the row was
 * bound to when this listener was made.
 */
package app.bugs;

import android.view.View;

import com.zaltelio.finder.identifier.data.model.Bug;

import kotlin.jvm.internal.Intrinsics;

public final class BugClickListener implements View.OnClickListener {

	public final BugListAdapter adapter;
	public final Bug bug;

	public BugClickListener(BugListAdapter adapter, Bug bug) {
		this.adapter = adapter;
		this.bug = bug;
	}

	@Override
	public final void onClick(final View view) {
		BugListAdapter adapter = this.adapter;
		// Fails at once with a named exception if either captured field is null.
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Bug bug = this.bug;
		Intrinsics.checkNotNullParameter(bug, "$this_run");
		adapter.onItemClick.invoke(bug);
	}
}
