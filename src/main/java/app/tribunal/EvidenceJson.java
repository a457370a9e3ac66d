/*
 * Turns the tribunal JSON reply into an Evidence value and holds three reflection prompts.
 * parseEvidence reads each top-level section as optional, so a missing part yields zeros, empty
 * lists or nulls rather than an error. It relies on mapArray to turn each array of objects into a
 * list through a per-element mapper.
 */
package app.tribunal;

import app.coach.SessionLambda;

import L7.J_2;
import L7.U_2;

import kotlin.Triple;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;


public final class EvidenceJson {
    public static final EvidenceJson INSTANCE = new EvidenceJson();
    public static final U_2 state = J_2.b(null);
    /**
     * Three prompts, each a Triple of heading, guidance line and a one-word tag.
     */
    public static final List prompts =
            kotlin.collections.CollectionsKt.listOf(
                    new Triple[] {
                        new Triple(
                                "What you did, and what you missed",
                                "Name them. The count is on the record; say what's behind it.",
                                "Did"),
                        new Triple(
                                "The excuse you leaned on",
                                "The one you used more than once. Its exact words, if you can.",
                                "Excuse"),
                        new Triple(
                                "One rule for next week",
                                "An order, not a wish. Something a stranger could check on Saturday.",
                                "Rule")
                    });

    public static Evidence parseEvidence(JSONObject jSONObject) throws JSONException {
        // A missing quests section becomes an empty object, so the counts below read as 0 and the
        // lists come back empty.
        JSONObject quests = jSONObject.optJSONObject("quests");
        if (quests == null) {
            quests = new JSONObject();
        }
        // These sections stay null when absent; each field drawn from them checks for null below.
        JSONObject money = jSONObject.optJSONObject("money");
        JSONObject sleep = jSONObject.optJSONObject("sleep");
        JSONObject walks = jSONObject.optJSONObject("walks");
        JSONObject mast = jSONObject.optJSONObject("mast");
        // optString yields an empty string when the key is absent, so from is never null.
        String from = jSONObject.optString("from");
        String to = com.google.mediapipe.tasks.components.containers.a_2.n(from, "optString(...)", jSONObject, "to",
                "optString(...)");
        int done = quests.optInt("done");
        int missed = quests.optInt("missed");
        int rested = quests.optInt("rested");
        // The mapper results are later read back as Day, Stat and Verdict objects by Evidence's
        // getters, so each mapper must produce that type.
        List days = mapArray(quests.optJSONArray("days"), new SessionLambda(4));
        List stats = mapArray(quests.optJSONArray("byStat"), new SessionLambda(5));
        JSONArray missedArray = quests.optJSONArray("missedTitles");
        List missedTitles;
        // A missing array gives an empty list. Each entry is read with optString, so an entry that
        // is not a string still yields text instead of an error.
        if (missedArray != null) {
            kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.until(0, missedArray.length());
            missedTitles = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            kotlin.collections.IntIterator it = range.iterator();
            while (it.hasNext()) {
                missedTitles.add(missedArray.optString(it.nextInt()));
            }
        } else {
            missedTitles = kotlin.collections.EmptyList.INSTANCE;
        }
        // If the money section exists but a key is missing, optDouble gives NaN rather than null.
        Double spent = money != null ? Double.valueOf(money.optDouble("spent")) : null;
        Double spentBefore = money != null ? Double.valueOf(money.optDouble("before")) : null;

        // average sleep only counts when at least one night was recorded
        Integer sleepMin = sleep != null ? Integer.valueOf(sleep.optInt("avgMin")) : null;
        // For example, avgMin 420 with nights 0 leaves sleepMin null, while nights 3 keeps 420.
        if (sleepMin != null && (sleep == null || sleep.optInt("nights") <= 0)) {
            sleepMin = null;
        }

        return new Evidence(
                from,
                to,
                done,
                missed,
                rested,
                days,
                stats,
                missedTitles,
                spent,
                spentBefore,
                sleepMin,
                sleep != null ? sleep.optInt("nights") : 0,
                sleep != null ? sleep.optInt("short") : 0,
                walks != null ? walks.optInt("count") : 0,
                walks != null ? walks.optDouble("km") : 0.0,
                mast != null ? mast.optInt("trades") : 0,
                mast != null ? mast.optInt("wins") : 0,
                mast != null ? Double.valueOf(mast.optDouble("pnl")) : null,
                mapArray(jSONObject.optJSONArray("verdicts"), new SessionLambda(6)),
                jSONObject.optString("digest"));
    }

    /**
     * Returns an empty list for a null array; otherwise it maps indexes 0 to length-1 in order, so
     * three objects give three mapped items. Every element must be a JSON object, or getJSONObject
     * throws JSONException and the whole parse fails.
     */
    public static final List mapArray(JSONArray array, kotlin.jvm.functions.Function1 mapper)
            throws JSONException {
        if (array == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.until(0, array.length());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        kotlin.collections.IntIterator it = range.iterator();
        while (it.hasNext()) {
            JSONObject jSONObject = array.getJSONObject(it.nextInt());
            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
            arrayList.add(mapper.invoke(jSONObject));
        }
        return arrayList;
    }
}
