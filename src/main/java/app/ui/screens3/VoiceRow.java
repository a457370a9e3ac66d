/*
 * Immutable value holder for a voice option: a required key and name plus an optional blurb. Its
 * equals, hashCode and toString are built from those three fields.
 */
package app.ui.screens3;

import app.motion.Easing;
import app.text2.Strings;

public final class VoiceRow {
    public final String key;
    public final String name;
    public final String blurb;

    /**
     * Key and name are null-checked here and throw if null; blurb may be null.
     */
    public VoiceRow(String key, String name, String blurb) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.key = key;
        this.name = name;
        this.blurb = blurb;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceRow)) {
            return false;
        }
        VoiceRow voiceRow = (VoiceRow) other;
        // Key, name and blurb are compared in that order with null-safe equality, so two rows with
        // null blurbs are equal when their key and name match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, voiceRow.key)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, voiceRow.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.blurb, voiceRow.blurb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int e = Easing.mixHash(this.key.hashCode() * 31, 31, this.name);
        // The hash draws on the same three fields that equals compares, and a null blurb
        // contributes 0.
        return (this.blurb == null ? 0 : this.blurb.hashCode()) + e;
    }

    @Override
    public final String toString() {
        // Yields VoiceRow(key=..., name=..., blurb=...). Strings.concat receives the builder, the
        // blurb and the closing parenthesis to finish the text.
        StringBuilder sb = new StringBuilder("VoiceRow(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", blurb=");
        return Strings.concat(sb, this.blurb, ")");
    }
}
