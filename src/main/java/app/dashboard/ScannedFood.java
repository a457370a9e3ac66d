/*
 * Immutable value for one scanned food item: name, portion text, calories, and protein, carbs and
 * fat amounts. equals, hashCode and toString all cover the six fields in that order.
 */
package app.dashboard;

import app.easing.Easing;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class ScannedFood {
   public final String name;
   public final String portion;
   public final int calories;
   public final float protein;
   public final float carbs;
   public final float fat;

   /**
    * There are no null checks here, but hashCode calls name.hashCode(), so name must be non-null
    * for the object to be hashed.
    */
   public ScannedFood(String name, String portion, int calories, float protein, float carbs, float fat) {
      this.name = name;
      this.portion = portion;
      this.calories = calories;
      this.protein = protein;
      this.carbs = carbs;
      this.fat = fat;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScannedFood)) {
         return false;
      } else {
         ScannedFood food = (ScannedFood)other;
         if (!Intrinsics.areEqual(this.name, food.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.portion, food.portion)) {
            return false;
         } else if (this.calories != food.calories) {
            // Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, so equals
            // stays reflexive when a macro value is NaN.
            return false;
         } else if (Float.compare(this.protein, food.protein) != 0) {
            return false;
         } else if (Float.compare(this.carbs, food.carbs) != 0) {
            return false;
         } else {
            return Float.compare(this.fat, food.fat) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.name.hashCode();
      // Folds name, portion, calories, protein and carbs with a multiplier of 31 through the
      // helper methods, then adds Float.hashCode(fat) last with no multiply.
      return Oscillator.combineFloat(this.carbs, Oscillator.combineFloat(this.protein, Oscillator.combineInt(this.calories, Easing.combineString(nameHash * 31, 31, this.portion), 31), 31), 31) + Float.hashCode(this.fat);
   }

   @Override
   public final String toString() {
      String name = this.name;
      String portion = this.portion;
      int calories = this.calories;
      float protein = this.protein;
      float carbs = this.carbs;
      float fat = this.fat;
      StringBuilder builder = new StringBuilder("ScannedFood(name=");
      builder.append(name).append(", portion=").append(portion).append(", calories=").append(calories).append(", protein=").append(protein).append(", carbs=").append(carbs).append(", fat=").append(fat).append(")");
      return builder.toString();
   }
}
