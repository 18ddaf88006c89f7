/*
 * Carries the bugs found in one image between screens as a Parcelable. writeToParcel writes the
 * list size and then each Bug in order. CREATOR reads the same layout back, so both methods must
 * change together. equals and hashCode go by the list's contents.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zaltelio.finder.identifier.data.model.Bug;

import java.util.ArrayList;
import java.util.List;

/**
 * The bugs identified in one image. HomeFragment hands it to DetectResultsActivity under
 * EXTRA_MUSHROOM_RESULT.
 */
public final class IdentifyPlantsResponse implements Parcelable {
    public static final Parcelable.Creator<IdentifyPlantsResponse> CREATOR = new Parcelable.Creator<IdentifyPlantsResponse>() {
        @Override
        public IdentifyPlantsResponse createFromParcel(Parcel parcel) {
            // The count comes first. For example, two results read as the int 2, then Bug A's
            // fields, then Bug B's.
            int size = parcel.readInt();
            ArrayList<Bug> items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Each Bug is read with its own CREATOR, matching the direct writeToParcel call
                // used when writing.
                items.add(Bug.CREATOR.createFromParcel(parcel));
            }
            return new IdentifyPlantsResponse(items);
        }

        @Override
        public IdentifyPlantsResponse[] newArray(int size) {
            return new IdentifyPlantsResponse[size];
        }
    };

    @SerializedName("items")
    public final List<Bug> items;

    public IdentifyPlantsResponse(List<Bug> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both items and every element must be non-null, because no null marker is written.
        out.writeInt(items.size());
        for (Bug bug : items) {
            bug.writeToParcel(out, flags);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Two responses are equal when their lists hold equal bugs in the same order.
        return other instanceof IdentifyPlantsResponse && items.equals(((IdentifyPlantsResponse) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "IdentifyPlantsResponse(items=" + items + ")";
    }
}
