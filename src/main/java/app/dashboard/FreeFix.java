/*
 * Immutable result holding an ok flag, the strings better, reading and why, and a list named
 * wrong. The constructor takes the three strings first, then ok, then the list, while toString,
 * equals and hashCode start with ok. Positional calls must follow the constructor order.
 */
package app.dashboard;

import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.List;

public final class FreeFix {
   public final boolean ok;
   public final String better;
   public final String reading;
   /**
    * It is stored as Object but set only from a List, so equality follows List.equals and element
    * order matters.
    */
   public final Object wrong;
   public final String why;

   public FreeFix(String better, String reading, String why, boolean ok, List wrong) {
      this.ok = ok;
      this.better = better;
      this.reading = reading;
      this.wrong = wrong;
      this.why = why;
   }

   @Override
   public final String toString() {
      return Strings.finishString(new StringBuilder("FreeFix(ok=").append(this.ok).append(", better=").append(this.better).append(", reading=")
            .append(this.reading).append(", wrong=").append(this.wrong).append(", why="), this.why, ")");
   }

   @Override
   public final int hashCode() {
      int hash = Oscillator.mixObject(Easing.mixHash(Easing.mixHash(Boolean.hashCode(this.ok) * 31, 31, this.better), 31, this.reading), 31, this.wrong);
      return this.why.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FreeFix)) {
         return false;
      } else {
         FreeFix that = (FreeFix)other;
         // better, reading, wrong and why are dereferenced through equals, and why is also
         // dereferenced in hashCode, so all four must be non-null.
         if (this.ok != that.ok) {
            return false;
         } else if (!this.better.equals(that.better)) {
            return false;
         } else if (!this.reading.equals(that.reading)) {
            return false;
         } else if (!this.wrong.equals(that.wrong)) {
            return false;
         } else {
            return this.why.equals(that.why);
         }
      }
   }
}
