/*
 * Immutable value describing an achievement badge: frame, emblem, optional glyph, background
 * pattern and two hues. The static lists hold the allowed choices, which AchievementArtFactory
 * picks from by hash or checks JSON values against. equals, hashCode and toString all cover the
 * same six fields.
 */
package app.ui.components3;

import app.text.Oscillator;
import app.motion.Easing;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AchievementArt {

    /**
     * The factory has no fields and only static methods, so this shared instance carries no state.
     */
    public static final AchievementArtFactory Companion = new AchievementArtFactory();
    public final String frame;
    public final String emblem;
    public final String glyph;
    public final String pattern;
    public final float hue;
    public final float hue2;

    public AchievementArt(String frame, String emblem, String glyph, String pattern, float hue, float hue2) {
        this.frame = frame;
        this.emblem = emblem;
        this.glyph = glyph;
        this.pattern = pattern;
        this.hue = hue;
        this.hue2 = hue2;
    }

    /**
     * fromName picks entries by index modulo list size, so reordering or adding entries changes
     * the art derived for every existing name, and fromJson rejects any value not listed here.
     */
    public static final List<String> frames = CollectionsKt.listOf(new String[]{"seal", "shield", "crest", "star", "hex", "diamond"});
    public static final List<String> patterns = CollectionsKt.listOf(new String[]{"rays", "rings", "dots", "stripes", "facets", "none"});
    public static final List<String> emblems = CollectionsKt.listOf(new String[]{"flame", "book", "wave", "mountain", "sun", "moon", "bolt", "leaf", "eye", "crown", "sword", "key", "heart", "coin", "voice", "drop", "plate", "dumbbell", "torii", "star", "pen", "shoe", "sprout", "trophy", "cross"});

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AchievementArt)) {
            return false;
        }
        AchievementArt other = (AchievementArt) obj;
        if (!java.util.Objects.equals(this.frame, other.frame)) {
            return false;
        }
        if (!java.util.Objects.equals(this.emblem, other.emblem)) {
            return false;
        }
        if (!java.util.Objects.equals(this.glyph, other.glyph)) {
            return false;
        }
        if (!java.util.Objects.equals(this.pattern, other.pattern)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(this.hue, other.hue) != 0) {
            return false;
        }
        return Float.compare(this.hue2, other.hue2) == 0;
    }

    @Override
    public final int hashCode() {
        // emblem and glyph may be null and then contribute 0, but frame is dereferenced directly,
        // so it must be non-null here.
        int hashCode = this.frame.hashCode() * 31;
        String str = this.emblem;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.glyph;
        // pattern, hue and hue2 are folded in last through the helper calls, each step using 31 as
        // the multiplier.
        return Float.hashCode(this.hue2) + Oscillator.hashFloat(this.hue, Easing.hashWith((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.pattern), 31);
    }

    @Override
    public final String toString() {
        String str = this.frame;
        String str2 = this.emblem;
        String str3 = this.glyph;
        String str4 = this.pattern;
        float hueValue = this.hue;
        float hue2Value = this.hue2;
        // Output looks like AchievementArt(frame=hex, emblem=null, glyph=null, pattern=rings,
        // hue=12.0, hue2=90.0), with null fields printed as null.
        StringBuilder sb = new StringBuilder("AchievementArt(frame=");
        sb.append(str);
        sb.append(", emblem=");
        sb.append(str2);
        sb.append(", glyph=");
        sb.append(str3);
        sb.append(", pattern=");
        sb.append(str4);
        sb.append(", hue=");
        sb.append(hueValue);
        sb.append(", hue2=");
        sb.append(hue2Value);
        sb.append(")");
        return sb.toString();
    }
}
