/*
 * VoiceState carrying how many samples were usable and how many are required, compared and hashed
 * by those two counts.
 */
package app.voice;

public final class TooFewValidSamples extends VoiceState {
    public final int validCount;
    public final int requiredCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TooFewValidSamples)) {
            return false;
        } else {
            TooFewValidSamples that = (TooFewValidSamples) other;
            return this.validCount == that.validCount && this.requiredCount == that.requiredCount;
        }
    }

    @Override
    public int hashCode() {
        // Example: valid 2 and required 3 hash to 2 × 31 + 3 = 65. Swapping the counts gives 3 ×
        // 31 + 2 = 95, so the order matters.
        return Integer.hashCode(this.validCount) * 31 + Integer.hashCode(this.requiredCount);
    }

    @Override
    public String toString() {
        return "TooFewValidSamples(valid=" + this.validCount + ", required=" + this.requiredCount + ")";
    }

    public TooFewValidSamples(int validCount, int requiredCount) {
        this.validCount = validCount;
        this.requiredCount = requiredCount;
    }
}
