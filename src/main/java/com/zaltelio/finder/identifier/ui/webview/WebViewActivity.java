/*
 * Shows a web page whose URL comes from the intent, with a back button and a progress bar.
 * ActivityHolder inflates the binding and calls initViews, which goes straight to setupWebView.
 * That method hides the WebView, shows the progress bar and turns on JavaScript. It then installs
 * a WebViewClientWrapper around a PageLoadListener given the binding, and loads the URL.
 */
package com.zaltelio.finder.identifier.ui.webview;

import databinding.WebViewBinding;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaltelio.finder.identifier.R;

import detectresults.BackClickListener;
import app.webview.PageLoadListener;

import app.webview.WebViewClientWrapper;

import app.webview.WebViewModel;

import base.ActivityHolder;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class WebViewActivity extends ActivityHolder {
    public static final int REQUEST_CODE = 0;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_webview, null, false);
        // id names the view being checked, so the exception reports the first missing one in the
        // order btnBack, progressBar, rlToolbar, webView.
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.rlToolbar;
                // rlToolbar must exist in the layout, but it isn't kept in the binding.
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlToolbar) != null) {
                    id = R.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                    if (webView != null) {
                        return new WebViewBinding((ConstraintLayout) view, btnBack, progressBar, webView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Class<WebViewModel> getViewModelClass() {
        return WebViewModel.class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The base onCreate calls initViews, which sets up the view and loads the URL once.
        super.onCreate(bundle);
    }

    @Override
    public void initViews() {
        setupWebView();
    }

    /**
     * Suppresses only the lint warning for the setJavaScriptEnabled call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebViewBinding binding = (WebViewBinding) this.binding;
        if (binding != null) {
            Intent intent = getIntent();
            if (intent != null) {
                // If the intent or this extra is missing, nothing below runs: the back button gets
                // no listener and no page loads, while the activity stays open.
                String url = intent.getStringExtra("ui.webview.URL_KEY");
                if (url != null) {
                    binding.btnBack.setOnClickListener(new BackClickListener(this));
                    WebView webView = binding.webView;
                    Intrinsics.checkNotNullExpressionValue(webView, "webView");
                    // The page stays hidden and the progress bar shows while loading.
                    webView.setVisibility(View.GONE);
                    View progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(View.VISIBLE);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // PageLoadListener gets the whole binding, which gives it access to the hidden
                    // WebView and the progress bar.
                    webView.setWebViewClient(new WebViewClientWrapper(new PageLoadListener(binding)));
                    // Loading starts only after the client is set, so the client sees this first
                    // load.
                    webView.loadUrl(url);
                }
            }
        }
    }
}
