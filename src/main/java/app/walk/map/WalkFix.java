/*
 * Immutable value for one location reading, compared and hashed over all five fields. equals
 * checks the timestamp first, then latitude, longitude and accuracy through Double.compare and
 * Float.compare, then the mock flag.
 */
package app.walk.map;

import app.math.Lerp;
import app.text.Oscillator;
import app.text2.Strings;

// A single location fix: time, position, accuracy and mock flag.
public final class WalkFix {
  public final long timestamp;
  public final double latitude;
  public final double longitude;
  public final float accuracy;
  public final boolean mock;

  public WalkFix(long timestamp, double latitude, double longitude, float accuracy, boolean mock) {
    this.timestamp = timestamp;
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.mock = mock;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof WalkFix)) {
      return false;
    }
    WalkFix walkFix = (WalkFix) obj;
    if (timestamp != (walkFix.timestamp)) {
      return false;
    }
    // Double.compare counts two NaN coordinates as equal and 0.0 and -0.0 as different, unlike ==.
    if (Double.compare(latitude, walkFix.latitude) != 0) {
      return false;
    }
    if (Double.compare(longitude, walkFix.longitude) != 0) {
      return false;
    }
    if (Float.compare(accuracy, walkFix.accuracy) != 0) {
      return false;
    }
    return mock == walkFix.mock;
  }

  @Override
  public final int hashCode() {
    int hashCode = Long.hashCode(this.timestamp);
    // Starts from the timestamp hash times 31, passes latitude, longitude and accuracy in that
    // order through the mixHash helpers with 31 each, and adds the mock flag's hash last.
    int hashCode_2 = Boolean.hashCode(this.mock) + Oscillator.mixHash(this.accuracy, Lerp.mixHash(this.longitude, Lerp.mixHash(this.latitude, hashCode * 31, 31), 31), 31);
    return hashCode_2;

  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("WalkFix(t=");
    sb.append(this.timestamp);
    sb.append(", lat=");
    sb.append(this.latitude);
    sb.append(", lng=");
    sb.append(this.longitude);
    sb.append(", acc=");
    sb.append(this.accuracy);
    sb.append(", mock=");
    return Strings.appendClosing(sb, this.mock, ")");
  }
}
