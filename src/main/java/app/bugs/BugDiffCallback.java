/*
 * Tells the list differ how to match Bugs between an old list and a new one.
 */
package app.bugs;

import androidx.recyclerview.widget.DiffUtil;

import com.zaltelio.finder.identifier.data.model.Bug;

import kotlin.jvm.internal.Intrinsics;

public final class BugDiffCallback extends DiffUtil.ItemCallback<Bug> {

	public final static BugDiffCallback instance = new BugDiffCallback();

	@Override
	public final boolean areItemsTheSame(Bug oldItem, Bug newItem) {
		// Bugs with equal names, including two null names, count as one row, so a renamed Bug
		// shows as removed plus added.
		return Intrinsics.areEqual(oldItem.name, newItem.name);
	}

	@Override
	public final boolean areContentsTheSame(Bug oldItem, Bug newItem) {
		return Intrinsics.areEqual(oldItem, newItem);
	}
}
