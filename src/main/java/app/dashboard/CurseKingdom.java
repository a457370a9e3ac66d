/*
 * Immutable record of one kingdom entry: a numeric id, a name, the level at which it unlocks, and
 * whether it is unlocked. The constructor takes unlockLevel second and name third, the reverse of
 * the field order, so positional calls must follow the constructor rather than the fields. equals
 * and hashCode use all four fields.
 */
package app.dashboard;

import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class CurseKingdom {
   public final int id;
   public final String name;
   public final int unlockLevel;
   public final boolean unlocked;

   public CurseKingdom(int id, int unlockLevel, String name, boolean unlocked) {
      this.id = id;
      this.name = name;
      this.unlockLevel = unlockLevel;
      this.unlocked = unlocked;
   }

   @Override
   public final String toString() {
      return Strings.finishBoolean(new StringBuilder("CurseKingdom(id=").append(id).append(", name=").append(name)
            .append(", unlockLevel=").append(unlockLevel).append(", unlocked="), unlocked, ")");
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode(id) is id itself, so an id of 3 starts the hash at 93 before name is
      // mixed in.
      int hash = Easing.mixHash(Integer.hashCode(id) * 31, 31, name);
      int hash1 = Oscillator.mixInt(unlockLevel, hash, 31);
      return Boolean.hashCode(unlocked) + hash1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurseKingdom)) {
         return false;
      } else {
         CurseKingdom that = (CurseKingdom)other;
         if (id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(name, that.name)) {
            return false;
         } else if (unlockLevel != that.unlockLevel) {
            return false;
         } else {
            return unlocked == that.unlocked;
         }
      }
   }
}
