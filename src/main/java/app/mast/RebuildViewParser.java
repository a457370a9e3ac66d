/*
 * Turns one JSON object into a RebuildView, or into null when it has no "owed" key. Each element
 * of the optional "history" array becomes a TradeRecord, in array order. Missing scalar keys fall
 * back to org.json's opt defaults.
 */
package app.mast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RebuildViewParser {
    public static RebuildView parse(JSONObject o) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "o");
            if (!o.has("owed")) {
                return null;
            }
            // A missing history yields the range 0 until 0, so the list is empty and getJSONObject
            // is never called.
            JSONArray days = o.optJSONArray("history");
            String since = o.optString("since");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(since, "optString(...)");
            kotlin.ranges.IntProgression indices = kotlin.ranges.RangesKt.until(0, days != null ? days.length() : 0);
            int collectionSizeOrDefault = kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10);
            final ArrayList itemsList = new ArrayList(collectionSizeOrDefault);
            final kotlin.collections.IntIterator indexingIterator = indices.iterator();
            while (indexingIterator.hasNext()) {
                int nextInt = indexingIterator.nextInt();
                kotlin.jvm.internal.Intrinsics.checkNotNull(days);
                // This throws JSONException if an element is not an object; the catch rethrows it
                // unchanged.
                JSONObject jSONObject = days.getJSONObject(nextInt);
                String optString = jSONObject.optString("day");
                String optString2 = com.google.mediapipe.tasks.components.containers.a_2.n(optString, "optString(...)",
                        jSONObject, "level", "optString(...)");
                double optDouble = jSONObject.optDouble("pnl");
                boolean optBoolean = jSONObject.optBoolean("clean");
                String optString3 = jSONObject.optString("reason");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                itemsList.add(new TradeRecord(optString, optString2, optDouble, optBoolean, optString3));
            }
            // "recovered" defaults to 0.0 and "left" to the owed value, so {"owed": 120} gives
            // left 120.0; the four counts default to 0.
            return new RebuildView(o.optDouble("owed"), since, o.optBoolean("storySeen"), o.optDouble("recovered", 0.0d), o.optDouble("left", o.optDouble("owed")), o.optInt("trades"), o.optInt("wins"), o.optInt("clean"), o.optInt("streak"), itemsList);
        } catch (Throwable thrown) {
            // Any failure, including the null check on o, propagates as thrown; nothing is
            // swallowed.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
