/*
 * Collects the settings for one animation into an immutable value: Factory.build hands a fresh
 * Builder to a configuration function, then copies every builder field into the AnimationOptions
 * constructor. The constructor enforces that at most one of pan and scaledPan is set, and records
 * in hasPan whether either is. Callers read the public final fields directly once the object is
 * built.
 */
package animation;

import com.otaliastudios.zoom.AbsolutePoint;
import com.otaliastudios.zoom.ScaledPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationOptions {

    public static final class Factory {
        /**
         * The block runs before any builder field is read, so whatever it assigns replaces the
         * Builder defaults. If the builder ends up with both pan and scaledPan set, the
         * constructor throws IllegalStateException and no options are returned.
         */
        public static AnimationOptions build(Function1<Builder, Unit> block) {
            Builder builder = new Builder();
            block.invoke(builder);
            return new AnimationOptions(builder.value, builder.reverse, builder.pan, builder.scaledPan,
                    builder.loop, builder.repeat, builder.start, builder.end, builder.autoPlay);
        }
    }

    public static final int DEFAULT_FLAGS = 0;

    public final float value;

    public final boolean flagUnused;

    public final boolean reverse;

    public final AbsolutePoint pan;

    public final ScaledPoint scaledPan;

    public final boolean loop;

    public final boolean repeat;

    public final Float start;

    public final Float end;

    public final boolean autoPlay;

    public final boolean hasPan;

    public AnimationOptions(float value,
                            boolean reverse,
                            AbsolutePoint pan,
                            ScaledPoint scaledPan,
                            boolean loop,
                            boolean repeat,
                            Float start,
                            Float end,
                            boolean autoPlay
    ) {
        this.value = value;
        this.flagUnused = false;
        this.reverse = reverse;
        this.pan = pan;
        this.scaledPan = scaledPan;
        this.loop = loop;
        this.repeat = repeat;
        this.start = start;
        this.end = end;
        this.autoPlay = autoPlay;
        if (pan != null && scaledPan != null) {
            throw new IllegalStateException("Can only use either pan or scaledPan");
        } else {
            // Example: pan set and scaledPan null gives hasPan true, and both null gives false.
            this.hasPan = pan != null || scaledPan != null;
        }

    }
    public final static class Builder {

        public float value;
        public boolean reverse;
        public AbsolutePoint pan;
        public ScaledPoint scaledPan;
        public boolean loop;
        public boolean repeat;
        public Float start;
        public Float end;
        public boolean autoPlay;

        /**
         * value starts as NaN and autoPlay as true. The other fields keep the Java defaults of
         * false and null unless the block sets them.
         */
        public Builder() {
            this.value = Float.NaN;
            this.autoPlay = true;
        }

        public void setValue(float value, boolean reverse) {
            this.value = value;
            this.reverse = reverse;
        }
    }
}
