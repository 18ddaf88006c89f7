// Stand-in for Firebase Crashlytics' DisabledBreadcrumbSource (Crashlytics is not served here): a source that never
// produces a breadcrumb.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
    }
}
