package app.bugs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w_2;

import binding.ItemBugCollectionBinding;

import com.zaltelio.finder.identifier.R;
import com.zaltelio.finder.identifier.data.model.Bug;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.google.android.material.imageview.ShapeableImageView;

import core.Unit;

import functions.Function1;

import imaging.AppRequestManager;

import java.util.List;
import java.util.concurrent.Executors;

import runtime.Intrinsics;

import views.ViewLookup;

public final class BugListAdapter extends w_2 {

	public final Context context;
	public final l_2 glide;
	public final Function1<Bug, Unit> onItemClick;

	public BugListAdapter(Context context, AppRequestManager glide, Function1<Bug, Unit> onItemClick) {
		super(createConfig(context));
		this.context = context;
		this.glide = glide;
		this.onItemClick = onItemClick;
	}

	private static androidx.recyclerview.widget.c_2 createConfig(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		androidx.recyclerview.widget.c_2.a_2<Bug> builder = new androidx.recyclerview.widget.c_2.a_2<Bug>(BugDiffCallback.instance);
		// Each adapter creates its own single background thread for computing list diffs.
		builder.a = Executors.newSingleThreadExecutor();
		return builder.a();
	}

	private static ConstraintLayout rootOf(ItemBugCollectionBinding binding) {
		ConstraintLayout root = binding.root;
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	@Override
	public final RecyclerView.b0 g(RecyclerView parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(this.context);
		// attachToRoot is false because RecyclerView attaches the row view itself.
		View view = inflater.inflate(R.layout.item_bug_collection, parent, false);
		int id = R.id_2.ivThumb;
		ShapeableImageView thumbImage = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
		if (thumbImage != null) {
			id = R.id_2.tvDescription;
			TextView textView = (TextView) ViewLookup.findChildViewById(view, id);
			if (textView != null) {
				id = R.id_2.tvTitle;
				TextView textView2 = (TextView) ViewLookup.findChildViewById(view, id);
				if (textView2 != null) {
					ConstraintLayout constraintLayout = (ConstraintLayout) view;
					ItemBugCollectionBinding binding = new ItemBugCollectionBinding(constraintLayout, thumbImage, textView, textView2);
					return new BugViewHolder(binding);
				}
			}
		}

		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void f(RecyclerView.b0 holder, int position) {
		BindableViewHolder viewHolder = (BindableViewHolder) holder;
		Object item = c.f.get(position);
		// A null item throws here, before bind is reached.
		Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
		viewHolder.bind(item);
	}

	public abstract static class BindableViewHolder extends RecyclerView.b0 {
		public abstract void bind(Object obj);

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
			// Items that are not a Bug are ignored, and the row keeps whatever it showed before.
			boolean isBug = item instanceof Bug;
			Bug bug = null;
			if (isBug) bug = (Bug) item;
			if (bug != null) {
				ItemBugCollectionBinding resultValue = this.binding;
				BugListAdapter resultAdapter = BugListAdapter.this;
				ConstraintLayout root = resultValue.root;
				root.setOnClickListener(new BugClickListener(resultAdapter, bug));
				TextView textView = resultValue.tvTitle;
				textView.setText(bug.name);
				TextView desc = resultValue.tvDescription;
				desc.setText(bug.fullDesc);

				l_2 glide = resultAdapter.glide;

				List<String> images = bug.images;
				Intrinsics.checkNotNullParameter(images, "<this>");
				// Only the first image is used. An empty list passes null to the image request.
				String image = !images.isEmpty() ? ((String) images.get(0)) : null;

				k_2 create = glide.p(image);
				k_2 loadTransform = ((k_2) create.p());
				k_2 transitionBuilder = (k_2) loadTransform.c();
				ShapeableImageView thumbImage = resultValue.ivThumb;
				transitionBuilder.I(thumbImage);
			}
		}
	}

}
