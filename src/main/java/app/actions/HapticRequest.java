/*
 * Immutable value object for an effect request: seven fields set once in the constructor, with
 * equality, hashing and a string form all built from every field.
 */
package app.actions;

import app.text2.Strings;

import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;



public final class HapticRequest {

    public final String animation;
    public final long durationMs;
    public final String intensity;
    public final String colorHex;
    public final String text;
    public final boolean haptic;
    public final boolean immersive;

    /**
     * Only intensity is checked, so null there throws while the other strings may be null.
     */
    public HapticRequest(String animation, long durationMs, String intensity, String colorHex, String text, boolean haptic, boolean immersive) {
        Intrinsics.checkNotNullParameter(intensity, "intensity");
        this.animation = animation;
        this.durationMs = durationMs;
        this.intensity = intensity;
        this.colorHex = colorHex;
        this.text = text;
        this.haptic = haptic;
        this.immersive = immersive;
    }

    /**
     * Fields are compared in declaration order and the first difference returns false; a null
     * string matches only null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HapticRequest)) {
            return false;
        }
        HapticRequest hapticRequest = (HapticRequest) other;
        if (!Intrinsics.areEqual(this.animation, hapticRequest.animation)) {
            return false;
        }
        if (this.durationMs != hapticRequest.durationMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intensity, hapticRequest.intensity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorHex, hapticRequest.colorHex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, hapticRequest.text)) {
            return false;
        }
        if (this.haptic != hapticRequest.haptic) {
            return false;
        }
        return this.immersive == hapticRequest.immersive;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, the Oscillator helpers adding the
     * duration, intensity and haptic terms; a null colorHex or text adds 0, and immersive is added
     * last with no further multiply. The same seven fields drive equals, so equal requests hash
     * alike.
     */
    @Override
    public final int hashCode() {
        int withDuration = Oscillator.combineLong(this.durationMs, this.animation.hashCode() * 31, 31);
        String str = this.intensity;
        int withIntensity = Oscillator.combine(withDuration, 31, str);
        String str2 = this.colorHex;
        int withColor = (withIntensity + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.text;
        return Boolean.hashCode(this.immersive) + Oscillator.combineBoolean((withColor + (str3 != null ? str3.hashCode() : 0)) * 31, 31, this.haptic);
    }

    /**
     * Produces Request(animation=..., durationMs=..., ..., immersive=...), closing with the
     * immersive value and a parenthesis through Strings.appendEnd.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Request(animation=");
        builder.append(this.animation);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", intensity=");
        builder.append(this.intensity);
        builder.append(", colorHex=");
        builder.append(this.colorHex);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", haptic=");
        builder.append(this.haptic);
        builder.append(", immersive=");
        return Strings.appendEnd(builder, this.immersive, ")");
    }
}
