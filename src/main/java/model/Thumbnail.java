/*
 * Wraps the list of Image entries found under the JSON key images, and parcels it as a count
 * followed by each image in list order. ThumbnailCreator reads the count first and then that many
 * images, so the writer and the reader must agree on this layout. Equality and hashing delegate to
 * the list, so both the order and the contents of images matter.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Collections;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Thumbnail implements Parcelable {
    public static final Parcelable.Creator<Thumbnail> CREATOR = new ThumbnailCreator();
    /**
     * The images of the thumbnail.
     */
    @SerializedName("images")
    public final List<Image> images;

    public Thumbnail(List<Image> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Thumbnail)) {
            return false;
        } else {
            Thumbnail other = (Thumbnail) o;
            if (!Intrinsics.areEqual(this.images, other.images)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.images.hashCode();
    }

    @Override
    public String toString() {
        return "Bug3DThumbnail(images=" + images + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        List<Image> imageList = this.images;
        // The count must come before the images because the reader sizes its loop from it. An
        // empty list writes only 0.
        out.writeInt(imageList.size());
        Iterator<Image> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            Image image = iterator.next();
            image.writeToParcel(out, flags);
        }
    }

    public static final class ThumbnailCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            List<Image> list = new ArrayList<>(size);
            // Each Image.CREATOR call consumes one string from the parcel. For a count of 3 the
            // loop reads exactly three strings, which leaves the parcel positioned after this
            // thumbnail for whatever the caller reads next.
            for (int i = 0; i != size; ++i) {
                list.add(Image.CREATOR.createFromParcel(parcel));
            }
            return new Thumbnail(list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Thumbnail[size];
        }
    }

    public Thumbnail() {
        // The default is an empty list rather than null, so hashCode and writeToParcel can use
        // images.
        this(Collections.emptyList());
    }
}
