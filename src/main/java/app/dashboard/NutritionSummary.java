/*
 * Immutable snapshot of one date's nutrition: calorie and macro totals, water in millilitres, meal
 * and workout lists, an optional weight entry and the goal. Equality, hash and text form cover all
 * ten fields; floats compare by Float.compare and the weight may be null.
 */
package app.dashboard;

import app.math.Lerp;
import app.text.Oscillator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NutritionSummary {
    public final String date;
    public final NutritionGoal goal;
    public final List meals;
    public final float protein;
    public final int calories;
    public final float carbs;
    public final float fat;
    public final int waterMl;
    public final List workouts;
    public final WeightEntry weight;

    /**
     * Argument order differs from declaration order: date, calories, protein, carbs, fat, waterMl,
     * meals, workouts, weight, goal.
     */
    public NutritionSummary(String str, int i, float f, float f2, float f3, int i2, List list, List list2, WeightEntry weightEntry, NutritionGoal nutritionGoal) {
        this.date = str;
        this.calories = i;
        this.protein = f;
        this.carbs = f2;
        this.fat = f3;
        this.waterMl = i2;
        this.meals = list;
        this.workouts = list2;
        this.weight = weightEntry;
        this.goal = nutritionGoal;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NutritionSummary)) {
            return false;
        }
        NutritionSummary nutritionSummary = (NutritionSummary) obj;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, unlike the == used for
        // the int fields.
        return Intrinsics.areEqual(this.date, nutritionSummary.date) && this.calories == nutritionSummary.calories && Float.compare(this.protein, nutritionSummary.protein) == 0 && Float.compare(this.carbs, nutritionSummary.carbs) == 0 && Float.compare(this.fat, nutritionSummary.fat) == 0 && this.waterMl == nutritionSummary.waterMl && Intrinsics.areEqual(this.meals, nutritionSummary.meals) && Intrinsics.areEqual(this.workouts, nutritionSummary.workouts) && Intrinsics.areEqual(this.weight, nutritionSummary.weight) && Intrinsics.areEqual(this.goal, nutritionSummary.goal);
    }

    public final int hashCode() {
        // Fields are folded in constructor order, each step through a Lerp or Oscillator helper
        // with 31, starting from date's hash times 31.
        int iHashList = Lerp.hashList(this.workouts, Lerp.hashList(this.meals, Oscillator.hashInt(this.waterMl, Oscillator.hashFloat(this.fat, Oscillator.hashFloat(this.carbs, Oscillator.hashFloat(this.protein, Oscillator.hashInt(this.calories, this.date.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
        WeightEntry weightEntry = this.weight;
        // weight is the only nullable field in the hash and adds 0 when absent; goal's hash is
        // added last without a multiplier.
        return this.goal.hashCode() + ((iHashList + (weightEntry == null ? 0 : weightEntry.hashCode())) * 31);
    }

    public final String toString() {
        return "NutritionSummary(date=" + this.date + ", calories=" + this.calories + ", protein=" + this.protein + ", carbs=" + this.carbs + ", fat=" + this.fat + ", waterMl=" + this.waterMl + ", meals=" + this.meals + ", workouts=" + this.workouts + ", weight=" + this.weight + ", goal=" + this.goal + ')';
    }
}
