package app.image.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.l_2;

import app.image.transform.c_2;
import app.image.transform.f_2;

public final class BitmapDrawableCallback extends g4.c_2<c_2> {
    public BitmapDrawableCallback(c_2 drawable) {
        super(drawable);
    }

    @Override
    public final void a() {
        ((c_2) this.v).v.a.l.prepareToDraw();
    }

    @Override
    public final int c() {
        f_2 state = ((c_2) this.v).v.a;
        // The size is the sum of both values, e.g. 4096 + 1024 gives 5120.
        return state.a.g() + state.o;
    }

    @Override
    public final Class<c_2> d() {
        return c_2.class;
    }

    @Override
    public final void b() {
        c_2 drawable = (c_2) this.v;
        // Drawing is stopped and y is set before any state is released.
        drawable.stop();
        drawable.y = true;
        f_2 state = drawable.v.a;
        state.c.clear();
        Bitmap frame = state.l;
        if (frame != null) {
            // The frame is passed to e once, then nulled so that a repeated call skips it.
            state.e.d(frame);
            state.l = null;
        }
        state.f = false;
        f_2.a_2 listener1 = state.i;
        l_2 requestManager = state.d;
        // Each of the three listeners is detached from the request manager only if it is set, then
        // nulled, so a second call leaves them alone.
        if (listener1 != null) {
            requestManager.n(listener1);
            state.i = null;
        }
        f_2.a_2 nextListener = state.k;
        if (nextListener != null) {
            requestManager.n(nextListener);
            state.k = null;
        }
        f_2.a_2 pendingListener = state.n;
        if (pendingListener != null) {
            requestManager.n(pendingListener);
            state.n = null;
        }
        state.a.clear();
        // j is set only after everything else has been cleared.
        state.j = true;
    }
}
