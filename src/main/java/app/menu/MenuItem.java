package app.menu;

import runtime.Intrinsics;

public final class MenuItem {
	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MenuItem) {
				if (Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null)
						&& Intrinsics.areEqual(null, null)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return 0;
	}

	@Override
	public final String toString() {
		return "MenuItem(text=null, icon=null, onClickListener=null)";
	}
}
