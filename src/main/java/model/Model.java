/*
 * Describes one model entry that Gson maps from the JSON keys uid, name, embedUrl and thumbnails,
 * and that moves through an Android Parcel as three strings followed by an optional nested
 * Thumbnail. writeToParcel and Creator.createFromParcel must keep the same field order, because a
 * parcel holds no field names. equals compares all four fields null-safely, and hashCode combines
 * the same four.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Model implements Parcelable {
    public static final Parcelable.Creator<Model> CREATOR = new Creator();

    /**
     * The id of the model.
     */
    @SerializedName("uid")
    public final String uid;

    /**
     * The name of the model.
     */
    @SerializedName("name")
    public final String name;

    /**
     * The embed URL of the model.
     */
    @SerializedName("embedUrl")
    public final String embedUrl;

    /**
     * The thumbnails of the model.
     */
    @SerializedName("thumbnails")
    public final Thumbnail thumbnails;

    public Model(String id, String name, String embedUrl,
            Thumbnail thumbnails) {
        this.uid = id;
        this.name = name;
        this.embedUrl = embedUrl;
        this.thumbnails = thumbnails;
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
        if (!(o instanceof Model)) {
            return false;
        } else {
            Model other = (Model)o;
            if (!Intrinsics.areEqual(this.uid, other.uid)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.embedUrl, other.embedUrl)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.thumbnails, other.thumbnails)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds ((h(uid) * 31 + h(name)) * 31 + h(embedUrl)) * 31 + h(thumbnails), where a null
     * thumbnails counts as 0.
     */
    @Override
    public int hashCode() {
        byte prime = 31;
        int result = this.uid.hashCode();
        result = result * prime + this.name.hashCode();
        result = result * prime + this.embedUrl.hashCode();
        result = result * prime + (this.thumbnails == null ? 0 : this.thumbnails.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Bug3DModel(id=" + this.uid + ", name=" + this.name + ", embedUrl=" + this.embedUrl + ", thumbnails=" + this.thumbnails + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uid);
        out.writeString(this.name);
        out.writeString(this.embedUrl);
        // A leading int marks presence: 0 means no thumbnail follows, and 1 means the Thumbnail's
        // own fields come next.
        Thumbnail thumbnail = this.thumbnails;
        if (thumbnail == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            thumbnail.writeToParcel(out, flags);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the three strings are read before the
            // presence int, which matches the write order. The Thumbnail is read only when that
            // int is non-zero.
            return new Model(parcel.readString(),parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Thumbnail.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Object[] newArray(int size) {
            return new Model[size];
        }
    }

    public Model() {
        this("","","",null);
    }
}
