package com.zaltelio.finder.identifier.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import e9.d0_2;

import ha.b_2;

import java.util.ArrayList;
import java.util.List;

import ld.p;

import model.Model;
import model.Video;

import wd.i_2;

/**
 * Parcelable model. isFavorite is mutable yet part of equals and hashCode, so toggling it changes
 * the hash of an instance held in a hash-based collection.
 */
public final class Bug implements Parcelable {
    public static final Parcelable.Creator<Bug> CREATOR = new BugCreator();
    @b_2("name")
    public final String name;
    @b_2("full_desc")
    public final String fullDesc;
    @b_2("images")
    public final List<String> images;
    @b_2("confidence")
    public final double confidence;
    @b_2("wiki_link")
    public final String wikiLink;
    @b_2("model3D")
    public final List<Model> model3D;
    @b_2("video")
    public final List<Video> video;
    public boolean isFavorite;

    /**
     * Defaults: empty strings, zero confidence, not a favorite.
     */
    public Bug() {
        this("", "", p.v, 0.0, "", p.v, p.v, false);
    }

    public Bug(String name, String fullDesc, List<String> images, double confidence, String wikiLink, List<Model> model3D, List<Video> video, boolean isFavorite) {
        this.name = name;
        this.fullDesc = fullDesc;
        this.images = images;
        this.confidence = confidence;
        this.wikiLink = wikiLink;
        this.model3D = model3D;
        this.video = video;
        this.isFavorite = isFavorite;
    }

    @Override
    public final String toString() {
        return "Bug(name=" + this.name + ", fullDesc=" + this.fullDesc + ", images=" + this.images + ", confidence=" + this.confidence + ", wikiLink=" + this.wikiLink + ", listModel3D=" + this.model3D + ", listVideo=" + this.video + ", isFavorite=" + this.isFavorite + ")";
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        result = d0_2.b(this.fullDesc, result, 31);
        result = (this.images.hashCode() + result) * 31;
        // The double is folded the same way as Double.hashCode: its 64 bits XOR their upper 32
        // bits.
        long bits = Double.doubleToLongBits(this.confidence);
        result = d0_2.b(this.wikiLink, (result + (int) (bits ^ (bits >>> 32))) * 31, 31);
        result = (this.model3D.hashCode() + result) * 31;
        result = (this.video.hashCode() + result) * 31;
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
        return i_2.a(this.name, bug.name) && i_2.a(this.fullDesc, bug.fullDesc) && i_2.a(this.images, bug.images) && i_2.a(this.confidence, bug.confidence) && i_2.a(this.wikiLink, bug.wikiLink) && i_2.a(this.model3D, bug.model3D) && i_2.a(this.video, bug.video) && this.isFavorite == bug.isFavorite;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order must match createFromParcel field for field. Each list is written as a count
     * followed by its elements.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeString(this.fullDesc);
        out.writeStringList(this.images);
        out.writeDouble(this.confidence);
        out.writeString(this.wikiLink);
        List<Model> models = this.model3D;
        out.writeInt(models.size());
        for (Model model : models) {
            model.writeToParcel(out, flags);
        }

        List<Video> videos = this.video;
        out.writeInt(videos.size());
        for (Video item : videos) {
            item.writeToParcel(out, flags);
        }

        // The boolean is written as 1 or 0. The reader treats any non-zero value as true.
        out.writeInt(this.isFavorite ? 1 : 0);
    }

    public static final class BugCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            String fullDesc = parcel.readString();
            ArrayList<String> images = parcel.createStringArrayList();
            double confidence = parcel.readDouble();
            String wikiLink = parcel.readString();
            int modelSize = parcel.readInt();
            // A negative count makes the ArrayList constructor throw before the loop runs.
            ArrayList models = new ArrayList(modelSize);

            for (int i = 0; i != modelSize; ++i) {
                models.add(Model.CREATOR.createFromParcel(parcel));
            }

            int videoSize = parcel.readInt();
            ArrayList videos = new ArrayList(videoSize);

            for (int i = 0; i != videoSize; ++i) {
                videos.add(Video.CREATOR.createFromParcel(parcel));
            }

            // This is read last because writeToParcel writes it last.
            boolean isFavorite = parcel.readInt() != 0;
            return new Bug(name, fullDesc, images, confidence, wikiLink, models, videos, isFavorite);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Bug[size];
        }
    }
}
