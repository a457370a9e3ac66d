/*
 * Pairs a plan name with a list of items as a value object. toString, hashCode and equals all use
 * both fields. Neither field is null-checked on construction, yet hashCode and equals call methods
 * on both, so callers must pass non-null values.
 */
package app.dashboard;

import java.util.List;

public final class MealPlanInfo {

   public final String name;
   public final Object items;

   public MealPlanInfo(String name, List items) {
      this.name = name;
      this.items = items;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MealPlanInfo(name=");
      String text = this.name;
      builder.append(text);
      builder.append(", items=");
      Object items = this.items;
      builder.append(items);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // For example, name "a" (hash 97) with an empty list (hash 1 under the List contract) gives
      // 97 * 31 + 1 = 3008.
      return this.name.hashCode() * 31 + this.items.hashCode();
   }

   @Override
   public final boolean equals(Object obj) {
      boolean same = true;
      if (this != obj) {
         if (obj instanceof MealPlanInfo) {
            MealPlanInfo other = (MealPlanInfo) obj;
            boolean equal = this.name.equals(other.name);
            if (equal) {
               equal = this.items.equals(other.items);
               if (equal) {
                  return same;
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
