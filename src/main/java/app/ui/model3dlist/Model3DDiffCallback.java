package app.ui.model3dlist;

import androidx.recyclerview.widget.q_2;

import model.Model;

public final class Model3DDiffCallback extends q_2.d_2<Model> {
    public static final Model3DDiffCallback INSTANCE = new Model3DDiffCallback();

    @Override
    public final boolean a(Model oldItem, Model newItem) {
        // Compares the whole items. b below compares only uid.
        return wd.i_2.a(oldItem, newItem);
    }

    @Override
    public final boolean b(Model oldItem, Model newItem) {
        // Two models with the same uid match here even if their other fields differ.
        return wd.i_2.a(oldItem.uid, newItem.uid);
    }
}
