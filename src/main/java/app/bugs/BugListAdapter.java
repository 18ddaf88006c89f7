/*
 * Shows Bugs in a RecyclerView, each row with a title, a full description and a thumbnail. New
 * lists are diffed on a shared background thread using BugDiffCallback. onCreateViewHolder
 * inflates a row and wraps its three child views in a binding. onBindViewHolder hands the Bug at a
 * position to BugViewHolder.bind. bind fills the text, loads the first image with Glide and sets a
 * BugClickListener that calls onItemClick.
 */
package app.bugs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ItemBugCollectionBinding;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import base.GlideRequests;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BugListAdapter extends ListAdapter<Bug, RecyclerView.ViewHolder> {

	public final Context context;
	public final RequestManager glide;
	/**
	 * Called with the tapped Bug by BugClickListener; its Unit result is ignored.
	 */
	public final Function1<Bug, Unit> onItemClick;

	public BugListAdapter(Context context, GlideRequests glide, Function1<Bug, Unit> onItemClick) {
		// createConfig only null-checks context, so a null context fails here before any field is
		// set.
		super(createConfig(context));
		this.context = context;
		this.glide = glide;
		this.onItemClick = onItemClick;
	}

	// One background thread, shared by all adapters, so a recreated screen starts no new thread.
	private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

	private static AsyncDifferConfig<Bug> createConfig(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		AsyncDifferConfig.Builder<Bug> builder = new AsyncDifferConfig.Builder<Bug>(BugDiffCallback.instance);
		// All adapters compute list diffs on the one shared background thread.
		builder.setBackgroundThreadExecutor(DIFF_EXECUTOR);
		return builder.build();
	}

	/**
	 * Static so it can be called inside the super(...) argument of BugViewHolder, before that
	 * holder's fields exist.
	 */
	private static ConstraintLayout rootOf(ItemBugCollectionBinding binding) {
		ConstraintLayout root = binding.root;
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(this.context);
		// attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
		// the row's layout params are built for it.
		View view = inflater.inflate(R.layout.item_bug_collection, parent, false);
		// id always holds the view being looked up, so the error below names the missing one.
		// Example: if tvDescription is absent, id is R.id.tvDescription when the throw is reached.
		int id = R.id.ivThumb;
		ShapeableImageView thumbImage = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
		if (thumbImage != null) {
			id = R.id.tvDescription;
			TextView description = (TextView) ViewBindings.findChildViewById(view, id);
			if (description != null) {
				id = R.id.tvTitle;
				TextView title = (TextView) ViewBindings.findChildViewById(view, id);
				if (title != null) {
					ConstraintLayout constraintLayout = (ConstraintLayout) view;
					ItemBugCollectionBinding binding = new ItemBugCollectionBinding(constraintLayout, thumbImage, description, title);
					return new BugViewHolder(binding);
				}
			}
		}

		// Reached only when a child lookup returned null; getResourceName turns the id into a
		// readable name for the message.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// onCreateViewHolder only creates BugViewHolder, so this cast holds for every row.
		BindableViewHolder viewHolder = (BindableViewHolder) holder;
		Object item = getItem(position);
		Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
		viewHolder.bind(item);
	}

	public abstract static class BindableViewHolder extends RecyclerView.ViewHolder {
		public abstract void bind(Object item);

		public BindableViewHolder(ConstraintLayout item) {
			super(item);
		}
	}

	public final class BugViewHolder extends BindableViewHolder {
		public final ItemBugCollectionBinding binding;

		public BugViewHolder(ItemBugCollectionBinding binding) {
			super(rootOf(binding));
			this.binding = binding;
		}

		@Override
		public void bind(Object item) {
			// Items that are not Bugs leave the row as it was, including its earlier click
			// listener.
			boolean isBug = item instanceof Bug;
			Bug bug = null;
			if (isBug) bug = (Bug) item;
			if (bug != null) {
				BugListAdapter adapter = BugListAdapter.this;
				ConstraintLayout root = binding.root;
				// Holders are recycled, so a new listener is set on each bind; otherwise a tap
				// would report the Bug this row showed before.
				root.setOnClickListener(new BugClickListener(adapter, bug));
				TextView title = binding.tvTitle;
				title.setText(bug.name);
				TextView description = binding.tvDescription;
				description.setText(bug.fullDesc);

				RequestManager glide = adapter.glide;

				List<String> images = bug.images;
				Intrinsics.checkNotNullParameter(images, "<this>");
				// Only the first image is shown. An empty list gives null, which is still passed
				// to Glide as the model rather than skipping the load.
				String image = !images.isEmpty() ? images.get(0) : null;

				// Loading into the same ImageView replaces its earlier request, so a recycled row
				// does not keep a stale thumbnail; dontAnimate turns off the transition animation.
				RequestBuilder request = glide.load(image);
				RequestBuilder centerCropped = ((RequestBuilder) request.centerCrop());
				RequestBuilder notAnimated = (RequestBuilder) centerCropped.dontAnimate();
				ShapeableImageView thumbImage = binding.ivThumb;
				notAnimated.into(thumbImage);
			}
		}
	}

}
