package model;

import android.graphics.drawable.Drawable;

/**
 * A premium benefit row of the paywall: an icon and a title.
 */
public final class IapInfo {
    public final Drawable icon;
    public final String title;

    public IapInfo(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
