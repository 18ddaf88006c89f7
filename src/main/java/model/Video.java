/*
 * Holds the metadata of one video as five strings that Gson maps from the JSON keys ti_title,
 * ti_yt_id, ti_thumb, ti_owner and kind, and that travel through an Android Parcel in that same
 * order. VideoCreator reads the five strings back in declaration order, relying on Java's
 * left-to-right argument evaluation. equals compares every field null-safely, and hashCode mixes
 * the same fields.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Video implements Parcelable {
    public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();

    /**
     * The title of the video.
     */
    @SerializedName("ti_title")
    public final String title;

    /**
     * The YouTube id of the video.
     */
    @SerializedName("ti_yt_id")
    public final String ytId;

    /**
     * The thumbnail of the video.
     */
    @SerializedName("ti_thumb")
    public final String thumb;

    /**
     * The owner of the video.
     */
    @SerializedName("ti_owner")
    public final String owner;

    /**
     * The kind of the video.
     */
    @SerializedName("kind")
    public final String kind;

    public Video(String title, String ytId, String thumb,
      String owner, String kind) {
        this.title = title;
        this.ytId = ytId;
        this.thumb = thumb;
        this.owner = owner;
        this.kind = kind;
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
        if (!(o instanceof Video)) {
            return false;
        } else {
            // The checks stop at the first field that differs, in the order title, ytId, thumb,
            // owner, kind.
            Video other = (Video)o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.ytId, other.ytId)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.thumb, other.thumb)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.owner, other.owner)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.kind, other.kind)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 before adding the next field's hash. For
        // fields hashing to 1, 2, 3, 4 and 5 the result is ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
        // With real string hashes, int overflow simply wraps.
        byte prime = 31;
        int result = this.title.hashCode();
        result = result * prime + this.ytId.hashCode();
        result = result * prime + this.thumb.hashCode();
        result = result * prime + this.owner.hashCode();
        result = result * prime + this.kind.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BugVideo(title=" + this.title + ", ytId=" + this.ytId + ", thumb=" + this.thumb + ", owner=" + this.owner + ", kind=" + this.kind + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This sequence is the parcel layout. VideoCreator must read the strings in the same
        // sequence, or the fields would come back swapped.
        out.writeString(this.title);
        out.writeString(this.ytId);
        out.writeString(this.thumb);
        out.writeString(this.owner);
        out.writeString(this.kind);
    }

    public static final class VideoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Video(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Video[size];
        }
    }

    /**
     * No-argument constructor for Gson. Every field starts as an empty string and keeps it when
     * its key is missing from the JSON.
     */
    public Video() {
        this("","", "","","");
    }

}
