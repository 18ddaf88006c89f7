// Stand-in for Firebase Crashlytics' BreadcrumbSource (Crashlytics is not served here): hands breadcrumbs to a handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler);
}
