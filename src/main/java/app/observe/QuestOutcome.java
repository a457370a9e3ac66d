/*
 * Immutable value describing how a quest submission ended: whether it succeeded, the XP it carries
 * and an optional message. equals, hashCode and toString each cover all three fields, so two
 * outcomes with the same flag, XP and reason compare equal.
 */
package app.observe;

import easing.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class QuestOutcome {
   public final boolean ok;

   public final int xp;

   public final String reason;

   public QuestOutcome(String reason, int xp, boolean ok) {
      this.ok = ok;
      this.xp = xp;
      this.reason = reason;
   }

   public final boolean getOk() {
      return this.ok;
   }

    @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuestOutcome)) {
         return false;
      } else {
         QuestOutcome outcome = (QuestOutcome)other;
         if (this.ok != outcome.ok) {
            return false;
         } else if (this.xp != outcome.xp) {
            return false;
         } else {
            // Null-safe comparison, so two outcomes whose reason is null still count as equal.
            return Intrinsics.areEqual(this.reason, outcome.reason);
         }
      }
   }

    @Override
   public int hashCode() {
      int okHash = java.lang.Boolean.hashCode(this.ok);
      int combined = Easing.hashWith(okHash * 31, 31, this.xp);
      String reason = this.reason;
      int reasonHash;
      // A null reason contributes 0, which matches equals treating two null reasons as equal.
      if (reason == null) {
         reasonHash = 0;
      } else {
         reasonHash = reason.hashCode();
      }

      return combined + reasonHash;
   }

    @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("Outcome(ok=")).append(this.ok).append(", xp=").append(this.xp).append(", reason=");
      return Strings.closeWith(builder, this.reason, ")");
   }
}
