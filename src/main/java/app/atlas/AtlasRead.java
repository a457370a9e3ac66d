/*
 * Immutable value pairing bias and line strings with a pattern list and an int streak, with
 * equality over all four fields, a 31-based combined hash and a readable string form. bias, line
 * and patterns must be non-null, because equals and hashCode call methods on them directly.
 */
package app.atlas;

import java.util.ArrayList;

public final class AtlasRead {
  public final String bias;
  public final String line;
  public final ArrayList patterns;
  public final int streak;

  public AtlasRead(String bias, String line, ArrayList patterns, int streak) {
    this.bias = bias;
    this.line = line;
    this.patterns = patterns;
    this.streak = streak;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AtlasRead)) {
      return false;
    }
    AtlasRead o = (AtlasRead) other;
    if (!this.bias.equals(o.bias)) {
      return false;
    }
    if (!this.line.equals(o.line)) {
      return false;
    }
    // Lists compare element by element in order, so the same patterns in a different order are not
    // equal.
    if (!this.patterns.equals(o.patterns)) {
      return false;
    }
    if (this.streak != o.streak) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31 fold: with field hashes a, b, c and streak s the result is ((a * 31 + b) * 31 +
    // c) * 31 + s, wrapping on overflow.
    int result = this.bias.hashCode();
    result = result * 31 + this.line.hashCode();
    result = result * 31 + this.patterns.hashCode();
    result = result * 31 + Integer.hashCode(this.streak);
    return result;
  }

  @Override
  public String toString() {
    return "AtlasRead(bias=" + this.bias + ", line=" + this.line + ", patterns=" + this.patterns + ", streak=" + this.streak + ")";
  }
}
