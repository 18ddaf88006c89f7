/*
 * Binds the web view screen's inflated layout to typed fields. The inflate overloads inflate the
 * activity_webview layout and pass the result to bind. bind looks up the back button, the progress
 * bar and the web view by id, fails fast when one is absent, and wraps them with the root in a new
 * instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zaltelio.finder.identifier.R;

/** Hand-written view binding of layout/activity_webview.xml (web view). */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout root, ImageView btnBack, ProgressBar progressBar, WebView webView) {
        this.root = root;
        this.btnBack = btnBack;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand below. Passing
        // attachToParent as true with a null parent therefore throws on addView.
        View view = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WebViewBinding bind(View view) {
        // Lookups run in the order back button, progress bar, web view. Only the first missing id
        // is reported, named through its resource entry name.
        ImageView btnBack = view.findViewById(R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.btnBack));
        }
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progressBar));
        }
        WebView webView = view.findViewById(R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.webView));
        }
        // The cast requires the view passed in to be the layout's ConstraintLayout root. A child
        // view or another root type throws ClassCastException.
        return new WebViewBinding((ConstraintLayout) view, btnBack, progressBar, webView);
    }
}
