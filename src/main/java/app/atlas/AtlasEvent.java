/*
 * Immutable value holding the time, day, kind, label and tone strings of one event, with
 * field-by-field equality, a 31-based hash and a readable string form.
 */
package app.atlas;


import app.anim.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class AtlasEvent {
  public final String time;
  public final String day;
  public final String kind;
  public final String label;
  public final String tone;

  public AtlasEvent(String time, String day, String kind, String label, String tone) {
    this.time = time;
    this.day = day;
    this.kind = kind;
    this.label = label;
    this.tone = tone;
  }

  @Override
  public boolean equals(Object o) {
    // equals compares fields with Intrinsics.areEqual, so null fields compare safely there.
    if (this == o) {
      return true;
    }
    if (!(o instanceof AtlasEvent)) {
      return false;
    }
    AtlasEvent other = (AtlasEvent) o;
    if (!Intrinsics.areEqual(time, other.time)) {
      return false;
    }
    if (!Intrinsics.areEqual(day, other.day)) {
      return false;
    }
    if (!Intrinsics.areEqual(kind, other.kind)) {
      return false;
    }
    if (!Intrinsics.areEqual(label, other.label)) {
      return false;
    }
    if (!Intrinsics.areEqual(tone, other.tone)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // hashCode calls hashCode on time and tone directly, so both must be non-null; the middle
    // fields go through Easing.addHash with the same multiplier 31.
    int result = time.hashCode() * 31;
    result = Easing.addHash(result, 31, day);
    result = Easing.addHash(result, 31, kind);
    result = Easing.addHash(result, 31, label);
    result = result + tone.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The time field is printed under the short key t.
    sb.append("AtlasEvent(t=").append(time);
    sb.append(", day=").append(day);
    sb.append(", kind=").append(kind);
    sb.append(", label=").append(label);
    sb.append(", tone=").append(tone);
    sb.append(")");
    return sb.toString();
  }
}
