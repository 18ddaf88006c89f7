package app.image.transform;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class BitmapDrawableCallback extends DrawableResource<GifDrawable> {
    public BitmapDrawableCallback(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public final void initialize() {
        this.drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public final int getSize() {
        // GifDrawable.getSize() adds the decoder's byte size and the first frame's size.
        // The size is the sum of both values, e.g. 4096 + 1024 gives 5120.
        return this.drawable.getSize();
    }

    @Override
    public final Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public final void recycle() {
        GifDrawable drawable = this.drawable;
        // Drawing is stopped and isRecycled is set before any state is released.
        drawable.stop();
        // GifDrawable.recycle() sets isRecycled, then clears its frame loader:
        // The frame is passed to the bitmap pool once, then nulled so that a repeated call skips it.
        // Each of the three listeners is detached from the request manager only if it is set, then
        // nulled, so a second call leaves them alone.
        // isCleared is set only after everything else has been cleared.
        drawable.recycle();
    }
}
