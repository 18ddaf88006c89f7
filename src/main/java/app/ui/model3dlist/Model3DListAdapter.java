/*
 * RecyclerView list adapter for 3D models. submitList diffs each new list on one shared background
 * thread, using uid to match items. Each row shows the model's name and the first thumbnail image
 * loaded through Glide. A tap on a row sends its model to the click callback.
 */
package app.ui.model3dlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.databinding.ItemBinding;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DItemClickHandler;
import com.zaltelio.finder.identifier.ui.collections.collectionDetails.model3dList.Model3DListActivity;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import base.GlideRequests;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.Image;
import model.Model;
import model.Thumbnail;

public final class Model3DListAdapter extends ListAdapter {
    public final Context context;
    public final RequestManager glide;
    public final Function1<Model, Unit> onItemClick;

    public Model3DListAdapter(Model3DListActivity context, GlideRequests glide, Model3DItemClickHandler onItemClick) {
        // The differ config is built before the fields are set, so the list can be diffed even
        // before the first bind.
        super(createDiffConfig());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.glide = glide;
        this.onItemClick = onItemClick;
    }

    // One background thread, shared by all adapters, so a recreated screen starts no new thread.
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    // Item diffing runs on a single background thread.
    private static AsyncDifferConfig createDiffConfig() {
        AsyncDifferConfig.Builder builder = new AsyncDifferConfig.Builder<>(Model3DDiffCallback.INSTANCE);
        builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
        return builder.build();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        ModelViewHolderBase viewHolder = (ModelViewHolderBase) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        viewHolder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_3d_model, parent, false);
        // The id is tracked in a variable so the error below names the view that was missing.
        int id = R.id.ivThumb;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, id);
        if (imageView != null) {
            id = R.id.tvTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (textView != null) {
                return new Model3DViewHolder(new ItemBinding((ConstraintLayout) inflate, imageView, textView));
            }
        }
        // Reached only when a view with the expected id is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Lets onBindViewHolder bind without knowing the concrete holder type.
     */
    public abstract static class ModelViewHolderBase extends RecyclerView.ViewHolder {
        public ModelViewHolderBase(ConstraintLayout root) {
            super(root);
        }

        public abstract void bind(Object data);
    }

    public final class Model3DViewHolder extends ModelViewHolderBase {
        public final ItemBinding binding;

        public Model3DViewHolder(ItemBinding binding) {
            super(binding.root);
            Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            // A non-Model item is skipped, which leaves the row showing whatever it was last bound
            // with.
            Model model = (item instanceof Model) ? (Model) item : null;
            if (model != null) {
                ItemBinding itemBinding = binding;
                // A new listener is set on each bind, so a recycled row always reports its current
                // model.
                itemBinding.root.setOnClickListener(new ItemClickListener(Model3DListAdapter.this, model));
                itemBinding.tvTitle.setText(model.name);

                Thumbnail thumbnail = model.thumbnails;
                // The url stays null when there is no thumbnail, no images list or an empty list;
                // only the first image is used.
                String url = null;

                if (thumbnail != null) {
                    List<Image> list = thumbnail.images;
                    if (list != null) {
                        Image image = list.isEmpty() ? null : list.get(0);
                        if (image != null) {
                            url = image.url;
                        }
                    }
                }

                // Glide is called even when url is null, so every row gets a new load request into
                // its image view.
                Model3DListAdapter.this.glide.load(url).centerCrop().into(itemBinding.ivThumb);
            }
        }
    }
}
