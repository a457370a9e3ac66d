/*
 * Records one exchange in a voice conversation: the user text and its duration, the response text,
 * an optional speech summary, the tool steps, a thinking time and an optional mood. A shorter
 * constructor fills in zero durations, no summary and an empty tool list, for turns that carry
 * only text. The object compares, hashes and prints by all seven fields.
 */
package app.dashboard;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceTurn {
    public final String mood;
    public final String responseText;
    public final String speechSummary;
    public final long thinkingMs;
    public final List toolSteps;
    public final long userDurationMs;
    public final String userText;

    /**
     * userText, responseText and toolSteps must be non-null. speechSummary and mood may be null,
     * and the two durations are stored unchecked.
     */
    public VoiceTurn(String userText, long userDurationMs, String responseText, String speechSummary, List toolSteps, long thinkingMs, String mood) {
        Intrinsics.checkNotNullParameter(userText, "userText");
        Intrinsics.checkNotNullParameter(responseText, "responseText");
        Intrinsics.checkNotNullParameter(toolSteps, "toolSteps");
        this.userText = userText;
        this.userDurationMs = userDurationMs;
        this.responseText = responseText;
        this.speechSummary = speechSummary;
        this.toolSteps = toolSteps;
        this.thinkingMs = thinkingMs;
        this.mood = mood;
    }

    // Bit 64 of mask leaves mood null.
    public VoiceTurn(int mask, String userText, String responseText, String mood) {
        // Delegates with userDurationMs and thinkingMs set to 0, speechSummary null and toolSteps
        // the shared EmptyList. Only bit 64 of mask is read, so mask = 64 yields a null mood
        // whatever mood is passed, and mask = 0 keeps it.
        this(userText, 0L, responseText, null, EmptyList.INSTANCE, 0L, (mask & 64) != 0 ? null : mood);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceTurn)) {
            return false;
        }
        VoiceTurn voiceTurn = (VoiceTurn) other;
        // Durations compare with ==, while strings and the tool list go through
        // Intrinsics.areEqual. A null summary or mood therefore equals only another null.
        return Intrinsics.areEqual(this.userText, voiceTurn.userText) && this.userDurationMs == voiceTurn.userDurationMs && Intrinsics.areEqual(this.responseText, voiceTurn.responseText) && Intrinsics.areEqual(this.speechSummary, voiceTurn.speechSummary) && Intrinsics.areEqual(this.toolSteps, voiceTurn.toolSteps) && this.thinkingMs == voiceTurn.thinkingMs && Intrinsics.areEqual(this.mood, voiceTurn.mood);
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in constructor order with multiplier 31. speechSummary and mood add 0
        // when null, which matches equals.
        int n = ((this.userText.hashCode() * 31 + Long.hashCode(this.userDurationMs)) * 31 + this.responseText.hashCode()) * 31;
        String str = this.speechSummary;
        n = ((n + (str == null ? 0 : str.hashCode())) * 31 + this.toolSteps.hashCode()) * 31 + Long.hashCode(this.thinkingMs);
        String str2 = this.mood;
        return n * 31 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VoiceTurn(userText=");
        sb.append(this.userText);
        sb.append(", userDurationMs=");
        sb.append(this.userDurationMs);
        sb.append(", responseText=");
        sb.append(this.responseText);
        sb.append(", speechSummary=");
        sb.append(this.speechSummary);
        sb.append(", toolSteps=");
        sb.append(this.toolSteps);
        sb.append(", thinkingMs=");
        sb.append(this.thinkingMs);
        sb.append(", mood=");
        sb.append(this.mood);
        sb.append(")");
        return sb.toString();
    }
}
