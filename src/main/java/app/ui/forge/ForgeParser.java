/*
 * Turns JSON objects from the forge service into UI models, giving every missing field a default
 * instead of failing. parseStatus returns a Triple of stage, message and a Pair of a nullable
 * ForgeInfo and a nullable verdict. parseRun turns one named sub-object into a ForgeRun or null.
 * Both read through getString and getObject, which return null for absent keys or for values of
 * another JSON type.
 */
package app.ui.forge;

import app.ui.components.DictateScreenKt;
import app.ui.evolution.MappingLambda;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class ForgeParser {
    /**
     * Built once when the class loads and then shared; ForgeRequest parses response text with it.
     */
    public static final Json json = DictateScreenKt.buildJson(new MappingLambda(12));

    public static final JsonObject getObject(JsonObject obj, String key) {
        Object e = obj.get(key);
        // Returns null for a missing key, and for an array, a primitive or a JSON null value.
        return e instanceof JsonObject ? (JsonObject) e : null;
    }

    public static final Triple<String, String, Pair<ForgeInfo, ParticleInfo>> parseStatus(JsonObject obj) {
        ParticleInfo verdict;
        // A missing or null stage counts as "building".
        String stage = getString(obj, "stage");
        if (stage == null) {
            stage = "building";
        }
        // message stays the empty string. It becomes the third verdict value for a passed stage
        // and the fallback for that value in a failed one, while the message read from JSON is
        // held in string.
        String message = "";
        String string = getString(obj, "message");
        if (string == null) {
            string = "";
        }
        JsonObject forge = getObject(obj, "forge");
        ForgeInfo info = null;
        // ForgeInfo exists only when a forge object is present. Its text fields fall back to "",
        // except kind, which falls back to "test".
        if (forge != null) {
            String string2 = getString(forge, "name");
            if (string2 == null) {
                string2 = "";
            }
            String string3 = getString(forge, "language");
            if (string3 == null) {
                string3 = "";
            }
            String string4 = getString(forge, "title");
            if (string4 == null) {
                string4 = "";
            }
            String string5 = getString(forge, "goal");
            if (string5 == null) {
                string5 = "";
            }
            String string6 = getString(forge, "done");
            if (string6 == null) {
                string6 = "";
            }
            String string7 = getString(forge, "kind");
            if (string7 == null) {
                string7 = "test";
            }
            Object y = forge.get("index");
            JsonPrimitive primitive = y instanceof JsonPrimitive ? (JsonPrimitive) y : null;
            // A count that is absent, not a primitive or not readable as an int becomes 0.
            Integer index = primitive != null ? JsonElementKt.getIntOrNull(primitive) : null;
            int idx = index != null ? index : 0;
            Object s = forge.get("total");
            JsonPrimitive primitive1 = s instanceof JsonPrimitive ? (JsonPrimitive) s : null;
            Integer total = primitive1 != null ? JsonElementKt.getIntOrNull(primitive1) : null;
            int tot = total != null ? total : 0;
            JsonObject check = getObject(forge, "check");
            String string8 = check != null ? getString(check, "headline") : null;
            if (string8 == null) {
                string8 = "";
            }
            info =
                    new ForgeInfo(string2, string3, string4, string5, string6, string7, idx, tot, string8);
        }
        JsonObject rawVerdict = forge != null ? getObject(forge, "lastVerdict") : null;
        verdict = null;
        // A passed stage overrides any stored lastVerdict and yields a successful verdict with
        // gate "review" and the status message as its reason.
        if (stage.equals("passed")) {
            verdict = new ParticleInfo("review", string, message, true);
        } else if (rawVerdict != null) {
            Object pass = rawVerdict.get("pass");
            JsonPrimitive primitive2 = pass instanceof JsonPrimitive ? (JsonPrimitive) pass : null;
            // A failure verdict needs pass to read as boolean false; a pass that is true, missing
            // or unparsable leaves verdict null. For example, {"pass": false, "gate": "lint"}
            // gives gate "lint", with reason and the third value both "".
            if (primitive2 != null ? Intrinsics.areEqual(JsonElementKt.getBooleanOrNull(primitive2), Boolean.FALSE) : false) {
                String string9 = getString(rawVerdict, "gate");
                String gate = string9 != null ? string9 : "";
                String string10 = getString(rawVerdict, "reason");
                String reason = string10 != null ? string10 : "";
                String string11 = getString(rawVerdict, "fix");
                String fix = string11 != null ? string11 : message;
                verdict = new ParticleInfo(gate, reason, fix, false);
            }
        }
        Pair<ForgeInfo, ParticleInfo> rawPair = new Pair<>(info, verdict);
        return new Triple<>(stage, string, rawPair);
    }

    public static final ForgeRun parseRun(JsonObject obj, String source) {
        // source is both the key looked up and the value stored in the run; a missing or
        // non-object entry yields null.
        JsonObject rawRun = getObject(obj, source);
        JsonPrimitive primitive = null;
        ForgeRun run = null;
        if (rawRun != null) {
            String state = getString(rawRun, "state");
            if (state == null) {
                state = "done";
            }
            Object ok = rawRun.get("ok");
            JsonPrimitive okPrimitive = ok instanceof JsonPrimitive ? (JsonPrimitive) ok : null;
            // Null here means the ok flag was absent or not a boolean, and is kept apart from
            // false.
            Boolean succeeded = okPrimitive != null ? JsonElementKt.getBooleanOrNull(okPrimitive) : null;
            String headline = getString(rawRun, "headline");
            if (headline == null) {
                headline = "";
            }
            String live = getString(rawRun, "live");
            if (live == null) {
                live = "";
            }
            String output = getString(rawRun, "output");
            if (output == null) {
                output = "";
            }
            String display = getString(rawRun, "show");
            if (display == null) {
                display = "";
            }
            Object images = rawRun.get("images");
            if (images instanceof JsonPrimitive) {
                primitive = (JsonPrimitive) images;
            }
            Integer images1 = primitive != null ? JsonElementKt.getIntOrNull(primitive) : null;
            int imageCount = images1 != null ? images1 : 0;
            String timestamp = getString(rawRun, "at");
            if (timestamp == null) {
                timestamp = "";
            }
            run = new ForgeRun(source, state, succeeded, headline, live, output, display, imageCount, timestamp);
        }
        return run;
    }

    public static final String getString(JsonObject obj, String key) {
        Object e = obj.get(key);
        JsonPrimitive primitive = e instanceof JsonPrimitive ? (JsonPrimitive) e : null;
        // JSON null reads as null and any other primitive reads as its text, so {"name": 5} gives
        // "5".
        return primitive != null ? JsonElementKt.getContentOrNull(primitive) : null;
    }
}
