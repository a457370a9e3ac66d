/*
 * Immutable record of seven fields with value equality, a matching hash and a readable string
 * form. Two instances are equal only when all seven fields match; a null sealedAt is compared,
 * hashed and printed like any other value.
 */
package app.worry;

import app.text.Oscillator;
import q0.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class Kugiri {
   public final long endsAt;
   public final int griefMin;
   public final long id;
   public final String next;
   /**
    * The only nullable field; null adds 0 to hashCode and prints as "null".
    */
   public final Long sealedAt;
   public final long startedAt;
   public final String what;

   public Kugiri(long id, String what, int griefMin, String next, long startedAt, long endsAt, Long sealedAt) {
      this.id = id;
      this.what = what;
      this.griefMin = griefMin;
      this.next = next;
      this.startedAt = startedAt;
      this.endsAt = endsAt;
      this.sealedAt = sealedAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Kugiri)) {
         return false;
      } else {
         Kugiri that = (Kugiri)other;
         // Fields are compared in declaration order; string and Long fields go through
         // Intrinsics.areEqual, so two nulls count as equal.
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.what, that.what)) {
            return false;
         } else if (this.griefMin != that.griefMin) {
            return false;
         } else if (!Intrinsics.areEqual(this.next, that.next)) {
            return false;
         } else if (this.startedAt != that.startedAt) {
            return false;
         } else if (this.endsAt != that.endsAt) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sealedAt, that.sealedAt);
         }
      }
   }

   @Override
   public int hashCode() {
      int idHash = Long.hashCode(this.id);
      // Fields are folded in the same order equals uses, with 31 passed to each combining helper.
      int partial = Oscillator.hashWithInt(this.griefMin, i_2.e(idHash * 31, 31, this.what), 31);
      int combined = Oscillator.hashWithLong(this.endsAt, Oscillator.hashWithLong(this.startedAt, i_2.e(partial, 31, this.next), 31), 31);
      Long sealed = this.sealedAt;
      int sealedHash = 0;
      if (sealed != null) {
         sealedHash = sealed.hashCode();
      }

      return combined + sealedHash;
   }

   @Override
   public String toString() {
      // Produces text such as "Kugiri(id=1, what=…, griefMin=5, …, sealedAt=null)".
      StringBuilder builder = (new StringBuilder("Kugiri(id=")).append(this.id);
      builder.append(", what=");
      builder.append(this.what);
      builder.append(", griefMin=");
      builder.append(this.griefMin);
      builder.append(", next=");
      builder.append(this.next);
      builder.append(", startedAt=");
      builder.append(this.startedAt);
      builder.append(", endsAt=");
      builder.append(this.endsAt);
      builder.append(", sealedAt=");
      builder.append(this.sealedAt);
      builder.append(')');
      return builder.toString();
   }
}
