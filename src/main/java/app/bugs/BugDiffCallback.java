package app.bugs;

import androidx.recyclerview.widget.q_2;

import com.zaltelio.finder.identifier.data.model.Bug;

import runtime.Intrinsics;

public final class BugDiffCallback extends q_2.d_2 {

	public final static BugDiffCallback instance = new BugDiffCallback();

	@Override
	public final boolean b(Object oldItem, Object newItem) {
		Bug oldBug = (Bug) oldItem;
		Bug newBug = (Bug) newItem;
		return Intrinsics.areEqual(oldBug.name, newBug.name);
	}

	@Override
	public final boolean a(Object oldItem, Object newItem) {
		Bug oldBug = (Bug) oldItem;
		Bug newBug = (Bug) newItem;
		return Intrinsics.areEqual(oldBug, newBug);
	}
}
