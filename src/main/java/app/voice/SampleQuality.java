/*
 * Immutable value describing one recorded sample: its length, loudness, similarity to the mean and
 * whether it is usable. Equality, hashing and text all follow those four fields.
 */
package app.voice;

import app.text.Oscillator;

public final class SampleQuality {
    public final int durationMs;
    public final float rms;
    public final float similarityToMean;
    public final boolean isUsable;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SampleQuality)) {
            return false;
        } else {
            SampleQuality that = (SampleQuality) other;
            if (this.durationMs != that.durationMs) {
                return false;
            } else if (Float.compare(this.rms, that.rms) != 0) {
                return false;
            } else if (Float.compare(this.similarityToMean, that.similarityToMean) != 0) {
                return false;
            } else {
                return this.isUsable == that.isUsable;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.durationMs);
        // The running hash is multiplied by 31 and passed along with each float in field order.
        // The usable flag's hash is added last with no multiply.
        int rmsHash = Oscillator.hashFloat(this.rms, hash * 31, 31);
        int similarityHash = Oscillator.hashFloat(this.similarityToMean, rmsHash, 31);
        return Boolean.hashCode(this.isUsable) + similarityHash;
    }

    @Override
    public String toString() {
        return "SampleQuality(durationMs=" + this.durationMs + ", rms=" + this.rms + ", similarityToMean=" + this.similarityToMean + ", isUsable=" + this.isUsable + ")";
    }

    /**
     * Parameter order differs from field order, with rms and similarity first and duration third.
     * Swapping the two float arguments still compiles, so callers must match this order.
     */
    public SampleQuality(float rms, float similarityToMean, int durationMs, boolean isUsable) {
        this.durationMs = durationMs;
        this.rms = rms;
        this.similarityToMean = similarityToMean;
        this.isUsable = isUsable;
    }
}
