/*
 * Turns JSON items, given as objects or as annotated strings, into base text and readings for ruby
 * rendering. extractText resolves one item's base text. buildReadings calls it for each ruby
 * element, then picks a reading from the item itself, from the parallel reading array, or from the
 * whole-phrase reading, and finally drops pairs with a blank base. rubyPattern accepts ASCII or
 * full-width brackets. Its lazy base group leaves spaces before the bracket out of group 1, so
 * "Tokyo (toukyou)" splits into "Tokyo" and "toukyou".
 */
package app.dashboard;

import app.util.Pair2;
import app.json2.JsonAccess;
import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public abstract class RubyTextParser {

    // "base（reading）" or "base(reading)": group 1 is the base text, group 2 the reading
    public static final Regex rubyPattern =
            new Regex("^(.+?)\\s*[\uff08(]([^\uff09)]+)[\uff09)]\\s*$");

    /**
     * Extracts the plain (non-ruby) text from an item which may be a JSON string or object.
     */
    public static final String extractText(JsonElement item) {
        if (item == null) return "";
        try {
            // Keys are tried in the order jp, text, japanese, and the first holding non-null
            // content wins. An object with none of them gives an empty string.
            JsonObject obj = JsonAccess.jsonObject(item);
            JsonElement jpEn = (JsonElement) obj.get("jp");
            if (jpEn != null) {
                String s = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(jpEn));
                if (s != null) return s;
            }
            JsonElement text = (JsonElement) obj.get("text");
            if (text != null) {
                String s = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(text));
                if (s != null) return s;
            }
            JsonElement japanese = (JsonElement) obj.get("japanese");
            if (japanese != null) {
                String s = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(japanese));
                if (s != null) return s;
            }
            return "";
        } catch (Exception e) {
            // It's a plain JsonPrimitive string — strip any ruby annotation
            String raw = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(item));
            // Any exception thrown in the try block lands in this path, not only a failed object
            // conversion. Null content becomes an empty string.
            if (raw == null) raw = "";
            // Only a full match is stripped: "Tokyo(toukyou)" returns "Tokyo", while "Tokyo" or
            // "a(b) c" come back unchanged.
            MatchResult m = rubyPattern.matchEntire(raw);
            if (m != null) {
                String base = (String) m.getGroupValues().get(1);
                if (base != null) return base;
            }
            return raw;
        }
    }

    /**
     * Builds a list of Pair2<String,String> (base, reading) pairs for ruby rendering;
     * entries with a blank base are dropped.
     */
    public static final List buildReadings(JsonArray ruby, JsonArray reading, String jpEn, String jpReading) {
        if (ruby == null) return EmptyList.INSTANCE;

        // baseFallback is jpEn with any bracketed reading removed. An item whose base equals it
        // may borrow jpReading.
        String baseFallback = jpEn;
        MatchResult baseMatch = rubyPattern.matchEntire(jpEn);
        if (baseMatch != null) {
            String g = (String) baseMatch.getGroupValues().get(1);
            if (g != null) baseFallback = g;
        }

        ArrayList raw = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ruby, 10));
        int i = 0;
        for (Object o : ruby) {
            // idx counts every ruby element, including ones dropped later, so it stays aligned
            // with the reading array. The negative check guards the counter against int overflow.
            int idx = i++;
            if (idx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            JsonElement item = (JsonElement) o;
            String base = extractText(item);
            String rubyReading = "";

            // An object item takes its reading from the reading key, else from the kana key. A
            // plain string uses group 2 of rubyPattern. Otherwise the reading stays empty.
            if (item != null) {
                try {
                    JsonObject obj = JsonAccess.jsonObject(item);
                    JsonElement readingField = (JsonElement) obj.get("reading");
                    String s = null;
                    if (readingField != null) {
                        s = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(readingField));
                    }
                    if (s != null) {
                        rubyReading = s;
                    } else {
                        JsonElement kanaField = (JsonElement) obj.get("kana");
                        if (kanaField != null) {
                            String kana = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(kanaField));
                            if (kana != null) rubyReading = kana;
                        }
                    }
                } catch (Exception e) {
                    // plain string — take the reading from the ruby pattern
                    String raw2 = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(item));
                    if (raw2 == null) raw2 = "";
                    MatchResult m2 = rubyPattern.matchEntire(raw2);
                    if (m2 != null) {
                        String r = (String) m2.getGroupValues().get(2);
                        if (r != null) rubyReading = r;
                    }
                }
            }

            String kanaReading = "";
            if (reading != null) {
                JsonElement kElem = (JsonElement) CollectionsKt.getOrNull(reading, idx);
                if (kElem != null) {
                    String kr = JsonAccess.contentOrNull(JsonAccess.jsonPrimitive(kElem));
                    if (kr != null) kanaReading = kr;
                }
            }

            // Priority is the item's own reading, then the parallel array entry, then jpReading.
            // For example, ruby ["Tokyo"] with a null reading array, jpEn "Tokyo(toukyou)" and
            // jpReading "toukyou" gives base "Tokyo", which equals baseFallback, so the pair is
            // (Tokyo, toukyou).
            String effectiveReading = "";
            if (!StringsKt.isBlank(rubyReading)) {
                effectiveReading = rubyReading;
            } else if (!StringsKt.isBlank(kanaReading)) {
                effectiveReading = kanaReading;
            } else if (base.equals(baseFallback) && !StringsKt.isBlank(jpReading)) {
                effectiveReading = jpReading;
            }

            raw.add(new Pair2(base, effectiveReading));
        }

        // Filtering runs only after every pair is built, so it never shifts indices into reading.
        // Blank readings are kept; only blank bases are removed.
        ArrayList result = new ArrayList<>();
        for (Object entry : raw) {
            Pair2 pair = (Pair2) entry;
            if (!StringsKt.isBlank((CharSequence) pair.first)) {
                result.add(entry);
            }
        }
        return result;
    }
}
