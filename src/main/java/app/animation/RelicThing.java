/*
 * Wraps one relic entry as an active modal value, compared and hashed by that entry alone.
 */
package app.animation;

import global.tar.greatsage.data.RelicEntry;
import kotlin.jvm.internal.Intrinsics;

public final class RelicThing implements ActiveModal {
   public final RelicEntry entry;

   public RelicThing(RelicEntry entry) {
      Intrinsics.checkNotNullParameter(entry, "entry");
      this.entry = entry;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelicThing)) {
         return false;
      } else {
         RelicThing thing = (RelicThing) other;
         // Two wrappers are equal exactly when their entries are equal, so the hash delegates to
         // the entry to keep equal wrappers hashing alike.
         return Intrinsics.areEqual(this.entry, thing.entry);
      }
   }

   @Override
   public final int hashCode() {
      return this.entry.hashCode();
   }

   @Override
   public final String toString() {
      return "Thing(entry=" + this.entry + ")";
   }
}
