/*
 * Holds typed references to the views of layout activity_collection_details, so the details screen
 * needs no repeated lookups. inflate builds the view tree and hands it to bind, which looks up
 * each child by id and passes them to the constructor in its parameter order. The included
 * zoom-viewer layout gets its own LayoutViewImageBinding nested inside this one. bind does no null
 * checks, so an absent view leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.smarteist.autoimageslider.SliderView;
import com.zaltelio.finder.identifier.R;

/**
 * View binding of layout activity_collection_details (written by hand). One field per view, used
 * by CollectionDetailsActivity.kt and its Java helpers in app/collectiondetails.
 */
public final class ActivityCollectionDetailsBinding implements ViewBinding {
    /**
     * The inflated top view itself, returned by getRoot; bind requires it to be a FrameLayout or
     * the cast throws.
     */
    public final FrameLayout root;
    public final FrameLayout bannerView;
    public final Button btnBack;
    public final ImageButton btnFavorite;
    public final Button btnRemoveCollection;
    public final TextView collectionLabel;
    public final SliderView imageSlider;
    /**
     * Binding of the included layout, built by LayoutViewImageBinding.bind on the view with id
     * includeViewImageLayout.
     */
    public final LayoutViewImageBinding includeViewImageLayout;
    public final Button model3DButton;
    public final ProgressBar progressBar;
    public final TextView tvBirdName;
    public final TextView tvDesc;
    public final Button videoButton;
    public final FrameLayout viewImageLayout;
    public final Button webViewButton;

    public ActivityCollectionDetailsBinding(FrameLayout root, FrameLayout bannerView, Button btnBack, ImageButton btnFavorite, Button btnRemoveCollection, TextView collectionLabel, SliderView imageSlider, LayoutViewImageBinding includeViewImageLayout, Button model3DButton, ProgressBar progressBar, TextView tvBirdName, TextView tvDesc, Button videoButton, FrameLayout viewImageLayout, Button webViewButton) {
        this.root = root;
        this.bannerView = bannerView;
        this.btnBack = btnBack;
        this.btnFavorite = btnFavorite;
        this.btnRemoveCollection = btnRemoveCollection;
        this.collectionLabel = collectionLabel;
        this.imageSlider = imageSlider;
        this.includeViewImageLayout = includeViewImageLayout;
        this.model3DButton = model3DButton;
        this.progressBar = progressBar;
        this.tvBirdName = tvBirdName;
        this.tvDesc = tvDesc;
        this.videoButton = videoButton;
        this.viewImageLayout = viewImageLayout;
        this.webViewButton = webViewButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityCollectionDetailsBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching, so the result is a detached tree that the caller adds
        // itself, for example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    public static ActivityCollectionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag goes straight to LayoutInflater here, rather than the view being added
        // afterwards as the other bindings in this package do.
        return bind(inflater.inflate(R.layout.activity_collection_details, parent, attachToParent));
    }

    public static ActivityCollectionDetailsBinding bind(View view) {
        // findViewById is generic, so each result is cast to the matching constructor parameter
        // type. The argument order must stay in step with the constructor, or a view of the wrong
        // class throws ClassCastException.
        return new ActivityCollectionDetailsBinding((FrameLayout) view,
                view.findViewById(R.id.bannerView),
                view.findViewById(R.id.btnBack),
                view.findViewById(R.id.btnFavorite),
                view.findViewById(R.id.btnRemoveCollection),
                view.findViewById(R.id.collectionLabel),
                view.findViewById(R.id.imageSlider),
                LayoutViewImageBinding.bind(view.findViewById(R.id.includeViewImageLayout)),
                view.findViewById(R.id.model3DButton),
                view.findViewById(R.id.progressBar),
                view.findViewById(R.id.tvBirdName),
                view.findViewById(R.id.tvDesc),
                view.findViewById(R.id.videoButton),
                view.findViewById(R.id.viewImageLayout),
                view.findViewById(R.id.webViewButton));
    }
}
