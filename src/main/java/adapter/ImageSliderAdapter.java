/*
 * Feeds an image slider from a list of URL strings. submitList swaps the list and refresh redraws
 * it, and getCount reports the list's size. Each page is a full-size, center-cropped ImageView
 * built in code. Binding a page loads its URL with Glide and sets a click listener that passes
 * that same URL to onItemClick. items starts as an empty list, so the slider has no pages until a
 * list is submitted.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.GlideRequests;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Slider of the bug's image URLs (one ImageView page per URL, loaded with Glide). A tap on a page
 * hands its URL to onItemClick (the details screen opens its zoom viewer).
 */
public final class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageViewHolder> {
    public final Context context;
    public final GlideRequests glide;
    public final Function1<String, Unit> onItemClick;
    public List<String> items = Collections.emptyList();

    public ImageSliderAdapter(Context context, GlideRequests glide, Function1<String, Unit> onItemClick) {
        this.context = context;
        this.glide = glide;
        this.onItemClick = onItemClick;
    }

    /** Shows the given URLs. */
    public final void submitList(List<String> list) {
        // The list is kept by reference, not copied, so a list later changed in place needs a call
        // to refresh before the slider shows the change.
        items = list;
        refresh();
    }

    /** Redraws the slider from items. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder viewHolder, int position) {
        // The URL is captured at each bind, so a reused holder's listener reports the URL of the
        // page it now shows rather than an earlier one.
        final String url = items.get(position);
        glide.load(url).centerCrop().into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(v -> onItemClick.invoke(url));
    }

    public static final class ImageViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView imageView;

        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
