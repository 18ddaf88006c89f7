/*
 * Holds a single image URL as a value that Gson can fill from a JSON url key and that can be
 * passed through an Android Parcel as one string. Equality, hash and text form all depend on url
 * alone.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Image implements Parcelable {
    public static final Parcelable.Creator<Image> CREATOR = new Creator();

    /**
     * The URL of the image.
     */
    @SerializedName("url")
    public final String url;

    public Image(String url) {
        this.url = url;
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
        boolean equal;
        if (!(o instanceof Image)) {
            equal = false;
        } else {
            Image other = (Image) o;
            // Intrinsics.areEqual compares null-safely, so two images whose url is null are equal.
            equal = Intrinsics.areEqual(url, other.url);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return "Bug3DImage(url=" + url + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.url);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Image(parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Image[size];
        }
    }

    /**
     * Gives Gson a no-argument constructor. url starts empty and keeps that value if the JSON has
     * no url key.
     */
    public Image() {
        this("");
    }

}
