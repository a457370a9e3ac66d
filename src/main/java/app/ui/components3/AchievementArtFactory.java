/*
 * Creates AchievementArt either purely from a name or from a JSON object that overrides parts of
 * it. fromName hashes the name and derives list indices and two hues from different bit shifts of
 * that hash. fromJson starts from the name-based art and takes each JSON field only when it is
 * present, non-blank and acceptable, reading every string through readStringField.
 */
package app.ui.components3;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;
import kotlin.text.StringsKt;

// Companion of AchievementArt: builds art from a hash of the name or from JSON
public final class AchievementArtFactory {

    /**
     * Anything other than a JSON object, including a null element, yields the purely name-based
     * art.
     */
    public static AchievementArt fromJson(String name, JsonElement json) {
        if (!(json instanceof JsonObject)) {
            return fromName(name);
        }
        JsonObject jsonObject = (JsonObject) json;

        AchievementArt hashBased = fromName(name);

        // Each field falls back to the name-based art when missing or not in its list
        String rawFrame = readStringField(jsonObject, "frame");
        String frame = (rawFrame != null && AchievementArt.frames.contains(rawFrame)) ? rawFrame : hashBased.frame;

        String rawEmblem = readStringField(jsonObject, "emblem");
        String emblem = (rawEmblem != null && AchievementArt.emblems.contains(rawEmblem)) ? rawEmblem : null;

        // glyph is accepted as any non-blank string, with no list to check it against.
        String glyph = readStringField(jsonObject, "glyph");

        String rawPattern = readStringField(jsonObject, "pattern");
        String pattern = (rawPattern != null && AchievementArt.patterns.contains(rawPattern)) ? rawPattern : hashBased.pattern;

        String rawHue = readStringField(jsonObject, "hue");
        // A hue given as a JSON number also parses, since its primitive content is the number's
        // text; parsed values are not wrapped into 0 to 359.
        Float parsedHue = rawHue != null ? StringsKt.toFloatOrNull(rawHue) : null;
        float hue = parsedHue != null ? parsedHue : hashBased.hue;

        String rawHue2 = readStringField(jsonObject, "hue2");
        Float parsedHue2 = rawHue2 != null ? StringsKt.toFloatOrNull(rawHue2) : null;
        float hue2 = parsedHue2 != null ? parsedHue2 : hashBased.hue2;

        AchievementArt result = new AchievementArt(frame, emblem, glyph, pattern, hue, hue2);

        // Without an emblem or a glyph, the name-based emblem is used
        if (emblem == null && glyph == null) {
            // For example, {"glyph":"A"} keeps emblem null, while {} or an unknown emblem with no
            // glyph gets the hashed emblem.
            return new AchievementArt(frame, hashBased.emblem, glyph, pattern, hue, hue2);
        } else {
            return result;
        }
    }

    public static AchievementArt fromName(String name) {
        // 32-bit FNV-1a hash of the name
        long h = 2166136261L;
        for (int index = 0; index < name.length(); index++) {
            char c = name.charAt(index);
            h = (h ^ c) * 16777619L;
            // Masking back to 32 bits each round keeps h below 2^32, so the next multiply by a
            // prime under 2^25 still fits in a long.
            h &= 0xFFFFFFFFL;
        }

        long unsignedRightShift3 = h >>> 3;
        long unsignedRightShift7 = h >>> 7;
        long unsignedRightShift11 = h >>> 11;
        long unsignedRightShift5 = h >>> 5;

        int mod1 = (int) (unsignedRightShift3 % AchievementArt.frames.size());
        int mod2 = (int) (unsignedRightShift7 % AchievementArt.emblems.size());
        int mod3 = (int) (unsignedRightShift11 % AchievementArt.patterns.size());

        float hue1 = (float) (h % 360);
        // hue2 always lies 40 to 159 degrees past hue1, wrapped: hue1 350 with (h>>>5)%120 of 100
        // gives (350+40+100)%360 = 130.
        float hue2 = (float) ((hue1 + 40 + (unsignedRightShift5 % 120)) % 360);

        return new AchievementArt(
                AchievementArt.frames.get(mod1),
                AchievementArt.emblems.get(mod2),
                null,
                AchievementArt.patterns.get(mod3),
                hue1,
                hue2
        );
    }

    public static final String readStringField(JsonObject json, String key) {
        Object value;
        try {
            JsonElement element = json.get(key);
            if (element != null) {
                value = JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(element));
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = ResultKt.createFailure(e);
        }
        // A missing key, a JSON null, or a non-primitive element (where getJsonPrimitive throws)
        // all end up as null, as does blank text.
        String text = (String) (value instanceof Result.Failure ? null : value);
        return text != null && !StringsKt.isBlank(text) ? text : null;
    }
}
