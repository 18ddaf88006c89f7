/*
 * Tells the list adapter's differ how to match models. Two rows are the same item when their uid
 * is equal, and their contents match when the whole models are equal.
 */
package app.ui.model3dlist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import model.Model;

public final class Model3DDiffCallback extends DiffUtil.ItemCallback<Model> {
    /**
     * One shared, stateless instance is used by every adapter.
     */
    public static final Model3DDiffCallback INSTANCE = new Model3DDiffCallback();

    @Override
    public final boolean areContentsTheSame(Model oldItem, Model newItem) {
        // Compares the whole items. areItemsTheSame below compares only uid.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Model oldItem, Model newItem) {
        // A changed name with the same uid counts as the same item with new contents.
        return Intrinsics.areEqual(oldItem.uid, newItem.uid);
    }
}
