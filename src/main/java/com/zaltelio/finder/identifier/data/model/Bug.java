/*
 * A bug record that is stored as a Room row in the bugCollection table keyed by name, mapped from
 * JSON keys by Gson annotations, and passed between components as a Parcelable. equals and
 * hashCode cover every field, including isFavorite. writeToParcel and BugCreator must handle the
 * fields in the same order. The Model and Video lists are written as a count followed by each
 * element.
 */
package com.zaltelio.finder.identifier.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import model.Model;
import model.Video;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "bugCollection")
public final class Bug implements Parcelable {
    /**
     * Android uses this to rebuild a Bug from a Parcel.
     */
    public static final Parcelable.Creator<Bug> CREATOR = new BugCreator();
    @SerializedName("name")
    @PrimaryKey
    @NonNull
    public final String name;
    @SerializedName("full_desc")
    public final String fullDesc;
    @SerializedName("images")
    public final List<String> images;
    @SerializedName("confidence")
    public final double confidence;
    @SerializedName("wiki_link")
    public final String wikiLink;
    @SerializedName("model3D")
    public final List<Model> listModel3D;
    @SerializedName("video")
    public final List<Video> listVideo;
    /**
     * The only mutable field, and the only one without a JSON key annotation.
     */
    public boolean isFavorite;

    public Bug() {
        // The no-argument form fills in empty strings, empty lists, zero confidence and false.
        this("", "", CollectionsKt.emptyList(), 0.0, "", CollectionsKt.emptyList(), CollectionsKt.emptyList(), false);
    }

    public Bug(String name, String fullDesc, List<String> images, double confidence, String wikiLink, List<Model> listModel3D, List<Video> listVideo, boolean isFavorite) {
        this.name = name;
        this.fullDesc = fullDesc;
        this.images = images;
        this.confidence = confidence;
        this.wikiLink = wikiLink;
        this.listModel3D = listModel3D;
        this.listVideo = listVideo;
        this.isFavorite = isFavorite;
    }

    @Override
    public final String toString() {
        return "Bug(name=" + this.name + ", fullDesc=" + this.fullDesc + ", images=" + this.images + ", confidence=" + this.confidence + ", wikiLink=" + this.wikiLink + ", listModel3D=" + this.listModel3D + ", listVideo=" + this.listVideo + ", isFavorite=" + this.isFavorite + ")";
    }

    @Override
    public final int hashCode() {
        // Each field folds in with the usual multiply-by-31 scheme, in the same order as equals.
        int result = this.name.hashCode() * 31;
        result = (result + this.fullDesc.hashCode()) * 31;
        result = (this.images.hashCode() + result) * 31;
        // XOR-ing the high and low 32 bits of the double's bit pattern gives the same value as
        // Double.hashCode.
        long bits = Double.doubleToLongBits(this.confidence);
        result = ((result + (int) (bits ^ (bits >>> 32))) * 31 + this.wikiLink.hashCode()) * 31;
        result = (this.listModel3D.hashCode() + result) * 31;
        result = (this.listVideo.hashCode() + result) * 31;
        return result + (this.isFavorite ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bug)) {
            return false;
        }
        Bug bug = (Bug) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode.
        return Intrinsics.areEqual(this.name, bug.name) && Intrinsics.areEqual(this.fullDesc, bug.fullDesc) && Intrinsics.areEqual(this.images, bug.images) && Double.compare(this.confidence, bug.confidence) == 0 && Intrinsics.areEqual(this.wikiLink, bug.wikiLink) && Intrinsics.areEqual(this.listModel3D, bug.listModel3D) && Intrinsics.areEqual(this.listVideo, bug.listVideo) && this.isFavorite == bug.isFavorite;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.fullDesc);
        out.writeStringList(this.images);
        out.writeDouble(this.confidence);
        out.writeString(this.wikiLink);
        List<Model> models = this.listModel3D;
        // Each list is prefixed with its size so the reader knows how many elements to rebuild.
        out.writeInt(models.size());
        for (Model model : models) {
            model.writeToParcel(out, flags);
        }

        List<Video> videos = this.listVideo;
        out.writeInt(videos.size());
        for (Video item : videos) {
            item.writeToParcel(out, flags);
        }

        // The boolean is written as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(this.isFavorite ? 1 : 0);
    }

    public static final class BugCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads must follow the write order exactly; one value out of place shifts every value
            // after it.
            String name = parcel.readString();
            String fullDesc = parcel.readString();
            ArrayList<String> images = parcel.createStringArrayList();
            double confidence = parcel.readDouble();
            String wikiLink = parcel.readString();
            int modelSize = parcel.readInt();
            // The list is sized up front from the count read just before.
            ArrayList models = new ArrayList(modelSize);

            for (int i = 0; i != modelSize; ++i) {
                models.add(Model.CREATOR.createFromParcel(parcel));
            }

            int videoSize = parcel.readInt();
            ArrayList videos = new ArrayList(videoSize);

            for (int i = 0; i != videoSize; ++i) {
                videos.add(Video.CREATOR.createFromParcel(parcel));
            }

            // The value is read last because isFavorite was written last.
            boolean isFavorite = parcel.readInt() != 0;
            return new Bug(name, fullDesc, images, confidence, wikiLink, models, videos, isFavorite);
        }

        @Override
        public final Object[] newArray(int size) {
            // Creates an array of the requested length with every slot null.
            return new Bug[size];
        }
    }
}
