/*
 * An immutable row of a menu: its text, an optional icon resource id and a click listener.
 * Equality, hashing and toString all use exactly these three fields, so they stay consistent with
 * each other.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem {
	public final String text;
	public final Integer icon;
	public final View.OnClickListener onClickListener;

	/** A row of the player menu: its text, an optional drawable resource id and the click action. */
	public MenuItem(String text, Integer icon, View.OnClickListener onClickListener) {
		this.text = text;
		this.icon = icon;
		this.onClickListener = onClickListener;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof MenuItem) {
				MenuItem item = (MenuItem) other;
				// Intrinsics.areEqual treats two nulls as equal. The listener is compared by its
				// own equals, so two distinct listener objects make the items unequal.
				if (Intrinsics.areEqual(text, item.text) && Intrinsics.areEqual(icon, item.icon)
						&& Intrinsics.areEqual(onClickListener, item.onClickListener)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return java.util.Objects.hash(text, icon, onClickListener);
	}

	@Override
	public final String toString() {
		return "MenuItem(text=" + text + ", icon=" + icon + ", onClickListener=" + onClickListener + ")";
	}
}
