/*
 * Looks up a named bucket in a JSON array of bucket entries and turns it into a PledgeBucket.
 */
package app.pledge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PledgeBucketReader {

    // Returns an all-zero bucket when no entry matches
    public static final PledgeBucket findBucket(JSONArray array, String bucket) throws JSONException {
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = array.getJSONObject(i);
            // The first entry with a matching name wins, so later duplicates are ignored; an entry
            // with no "bucket" key reads as an empty string.
            if (Intrinsics.areEqual(entry.optString("bucket"), bucket)) {
                return new PledgeBucket(entry.optDouble("owed", 0.0d), entry.optDouble("fulfilled", 0.0d), entry.optDouble("outstanding", 0.0d));
            }
        }
        return new PledgeBucket(0.0d, 0.0d, 0.0d);
    }
}
