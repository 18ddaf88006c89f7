package app.ui.model3dlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import app.databinding.ItemBinding;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DItemClickHandler;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;
import com.bumptech.glide.l_2;
import com.google.android.material.imageview.ShapeableImageView;

import core.ImageRequests;

import java.util.List;
import java.util.concurrent.Executors;

import kd.k_2;

import model.Image;
import model.Model;
import model.Thumbnail;

public final class Model3DListAdapter extends w_2 {
    public final Context context;
    public final l_2 glide;
    public final vd.l_2<Model, k_2> onItemClick;

    public Model3DListAdapter(Model3DListActivity context, ImageRequests glide, Model3DItemClickHandler onItemClick) {
        // The diff config must exist before the superclass is built, so it comes from a static
        // helper.
        super(createDiffConfig());
        wd.i_2.f(context, "context");
        this.context = context;
        this.glide = glide;
        this.onItemClick = onItemClick;
    }

    // Item diffing runs on its own single background thread.
    private static androidx.recyclerview.widget.c_2 createDiffConfig() {
        androidx.recyclerview.widget.c_2.a_2 builder = new androidx.recyclerview.widget.c_2.a_2<>(Model3DDiffCallback.INSTANCE);
        // A single thread runs the diffs one at a time, in the order they were submitted, away
        // from the main thread.
        builder.a = Executors.newSingleThreadExecutor();
        return builder.a();
    }

    @Override
    public final void f(RecyclerView.b0 holder, int position) {
        ModelViewHolderBase holder2 = (ModelViewHolderBase) holder;
        // position must fall inside the list currently shown.
        Object item = this.c.f.get(position);
        wd.i_2.e(item, "getItem(position)");
        holder2.bind(item);
    }

    @Override
    public final RecyclerView.b0 g(RecyclerView parent) {
        wd.i_2.f(parent, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself, while parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_3d_model, parent, false);
        int id = R.id.ivThumb;
        // Both views are required. id keeps the last one looked up, so the exception names the
        // view that is missing.
        ShapeableImageView imageView = (ShapeableImageView) ze.d_2.i(inflate, id);
        if (imageView != null) {
            id = R.id.tvTitle;
            TextView textView = (TextView) ze.d_2.i(inflate, id);
            if (textView != null) {
                return new Model3DViewHolder(new ItemBinding((ConstraintLayout) inflate, imageView, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public abstract static class ModelViewHolderBase extends RecyclerView.b0 {
        public ModelViewHolderBase(ConstraintLayout root) {
            super(root);
        }

        public abstract void bind(Object data);
    }

    public final class Model3DViewHolder extends ModelViewHolderBase {
        public final ItemBinding binding;

        public Model3DViewHolder(ItemBinding binding) {
            super(binding.root);
            wd.i_2.e(binding.root, "binding.root");
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            // Anything other than a Model leaves the row untouched.
            Model model = (item instanceof Model) ? (Model) item : null;
            if (model != null) {
                ItemBinding itemBinding = binding;
                // The listener is replaced on every bind, so a recycled row never reports its
                // previous model.
                itemBinding.root.setOnClickListener(new ItemClickListener(Model3DListAdapter.this, model));
                itemBinding.tvTitle.setText(model.name);

                l_2 glide = Model3DListAdapter.this.glide;
                Thumbnail thumbnail = model.thumbnails;
                // The URL comes from the first image. A null thumbnail, a null or empty list, or a
                // null first image leaves it null, and null is what gets loaded.
                String str = null;

                if (thumbnail != null) {
                    List<Image> list = thumbnail.images;
                    if (list != null) {
                        Image image = list.isEmpty() ? null : list.get(0);
                        if (image != null) {
                            str = image.url;
                        }
                    }
                }

                ((com.bumptech.glide.k_2) glide.p(str).p())
                        .P().I(itemBinding.ivThumb);
            }
        }
    }
}
