package model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the identification API's answer to detectBug: {"result": {"items": [bug, ...]}}.
 */
public final class IdentifyPlantsResult {
    @SerializedName("result")
    public final IdentifyPlantsResponse result;

    public IdentifyPlantsResult(IdentifyPlantsResponse result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "IdentifyPlantsResult(result=" + result + ")";
    }
}
