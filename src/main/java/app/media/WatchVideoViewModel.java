package app.media;

import base.BaseComponent;

/**
 * View model of WatchVideoActivity; the video itself comes with the intent and plays in the
 * activity's player view.
 */
public final class WatchVideoViewModel extends BaseComponent {
}
