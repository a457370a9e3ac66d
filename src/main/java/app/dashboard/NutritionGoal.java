/*
 * Value holder for five targets (calories, protein, carbs, fat and water), with getters for the
 * carbs, fat and protein targets and field-by-field equals, hashCode and toString.
 */
package app.dashboard;

public final class NutritionGoal {
   public final int calorieTarget;
   public final int proteinTarget;
   public final int carbsTarget;
   public final int fatTarget;
   public final int waterTargetMl;

   public NutritionGoal(int calorieTarget, int proteinTarget, int carbsTarget, int fatTarget, int waterTargetMl) {
      this.calorieTarget = calorieTarget;
      this.proteinTarget = proteinTarget;
      this.carbsTarget = carbsTarget;
      this.fatTarget = fatTarget;
      this.waterTargetMl = waterTargetMl;
   }

   public final int getCarbsTarget() {
      return this.carbsTarget;
   }

   public final int getFatTarget() {
      return this.fatTarget;
   }

   public final int getProteinTarget() {
      return this.proteinTarget;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NutritionGoal)) {
         return false;
      } else {
         NutritionGoal that = (NutritionGoal)other;
         // Two goals are equal only when all five targets match exactly.
         if (this.calorieTarget != that.calorieTarget) {
            return false;
         } else if (this.proteinTarget != that.proteinTarget) {
            return false;
         } else if (this.carbsTarget != that.carbsTarget) {
            return false;
         } else if (this.fatTarget != that.fatTarget) {
            return false;
         } else {
            return this.waterTargetMl == that.waterTargetMl;
         }
      }
   }

   /**
    * Folds the five targets with multiplier 31 in declaration order, so calorieTarget is scaled by
    * 31 to the fourth power (923521). Example: calorieTarget 2000 with the rest 0 gives
    * 1847042000. calorieTarget 3000 gives 2770563000, which overflows int and wraps to
    * -1524404296, a valid but negative hash.
    */
   public final int hashCode() {
      int calorieHash = Integer.hashCode(this.calorieTarget);
      int proteinHash = Integer.hashCode(this.proteinTarget);
      int carbsHash = Integer.hashCode(this.carbsTarget);
      int fatHash = Integer.hashCode(this.fatTarget);
      return (((calorieHash * 31 + proteinHash) * 31 + carbsHash) * 31 + fatHash) * 31 + Integer.hashCode(this.waterTargetMl);
   }

   public final String toString() {
      return "NutritionGoal(calorieTarget=" + this.calorieTarget + ", proteinTarget=" + this.proteinTarget + ", carbsTarget=" + this.carbsTarget + ", fatTarget=" + this.fatTarget + ", waterTargetMl=" + this.waterTargetMl + ")";
   }
}
