/*
 * Holds a skill's name, display name, integer progress percentage and rarity label as an immutable
 * value. The constructor rejects null for all three strings. toString, hashCode and equals cover
 * the four fields in the order name, displayName, progressPct, rarity.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;


public final class SkillProgressUi {

   public final String name;
   public final String displayName;
   public final int progressPct;
   public final String rarity;

   /**
    * progressPct comes first in the parameter list though it is the third field. No range is
    * enforced, so values below 0 or above 100 are stored as given.
    */
   public SkillProgressUi(int progressPct, String name, String displayName, String rarity) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(displayName, "displayName");
      Intrinsics.checkNotNullParameter(rarity, "rarity");
      this.name = name;
      this.displayName = displayName;
      this.progressPct = progressPct;
      this.rarity = rarity;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SkillProgressUi(name=");
      String text = this.name;
      builder.append(text);
      builder.append(", displayName=");
      text = this.displayName;
      builder.append(text);
      builder.append(", progressPct=");
      int progress = this.progressPct;
      builder.append(progress);
      builder.append(", rarity=");
      text = this.rarity;
      builder.append(text);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // With name "a" (97), displayName "b" (98), progressPct 50 and rarity "c" (99), the result
      // is ((97 * 31 + 98) * 31 + 50) * 31 + 99 = 2985554.
      int result = this.name.hashCode();
      result *= 31;
      String text = this.displayName;
      int partHash = text.hashCode();
      result = (result + partHash) * 31 + this.progressPct;
      text = this.rarity;
      partHash = text.hashCode();
      result = result * 31 + partHash;
      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean same = true;
      if (this != obj) {
         if (obj instanceof SkillProgressUi) {
            SkillProgressUi other = (SkillProgressUi) obj;
            boolean equal = Intrinsics.areEqual(this.name, other.name);
            if (equal) {
               equal = Intrinsics.areEqual(this.displayName, other.displayName);
               if (equal) {
                  if (this.progressPct == other.progressPct) {
                     equal = Intrinsics.areEqual(this.rarity, other.rarity);
                     if (equal) {
                        return same;
                     }
                  }
               }
            }

            same = false;
         } else {
            same = false;
         }
      }

      return same;
   }
}
