/*
 * Pairs a skill name with its rarity as an immutable value that is compared, hashed and printed by
 * both fields, name first.
 */
package app.dashboard;

public final class DashboardSkill {
   public final String name;
   public final String rarity;

   public DashboardSkill(String name, String rarity) {
      this.name = name;
      this.rarity = rarity;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      DashboardSkill that;
      if (this != other) {
         if (!(other instanceof DashboardSkill)) {
            return false;
         }

         that = (DashboardSkill)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, that.name)) {
            return false;
         }

         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rarity, that.rarity)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Equality is null-safe, but this calls hashCode on both name and rarity, so both must be
      // non-null before the object is hashed.
      return this.name.hashCode() * 31 + this.rarity.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("DashboardSkill(name=");
      sb.append(this.name);
      sb.append(", rarity=");
      sb.append(this.rarity);
      sb.append(')');
      return sb.toString();
   }
}
