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
        // The size is the decoder's bytes plus the first frame's, e.g. 4096 + 1024 gives 5120.
        return this.drawable.getSize();
    }

    @Override
    public final Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public final void recycle() {
        GifDrawable drawable = this.drawable;
        // Drawing is stopped, then the drawable is marked recycled and its frame loader cleared.
        drawable.stop();
        drawable.recycle();
    }
}
