/*
 * Immutable value describing a meal template: name, optional meal type, ingredient and recipe step
 * lists, and the calorie and macro totals. The lists are held as Object and handed back as List by
 * the getters. equals, hashCode and toString use all eight fields.
 */
package app.dashboard;

import app.anim.Easing;
import app.text.Oscillator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MealTemplateDetail {
    public final String mealType;
    public final String name;

    /**
     * Declared as Object but only ever assigned a List from the constructor, so the cast in
     * getIngredients holds.
     */
    public final Object ingredients;

    public final Object recipeSteps;

    public final float totalCarbs;

    public final int totalCalories;

    public final float totalFat;

    public final float totalProtein;

    /**
     * The argument order differs from the field order: name comes first, and the totals come as
     * calories, protein, carbs, fat.
     */
    public MealTemplateDetail(String name, String mealType, List ingredients, List recipeSteps, int totalCalories, float totalProtein, float totalCarbs, float totalFat) {
        // Only name is null-checked. mealType may be null, but equals calls ingredients.equals and
        // recipeSteps.equals directly, so both lists must be non-null for comparisons.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.mealType = mealType;
        this.ingredients = ingredients;
        this.recipeSteps = recipeSteps;
        this.totalCalories = totalCalories;
        this.totalProtein = totalProtein;
        this.totalCarbs = totalCarbs;
        this.totalFat = totalFat;
    }

    public final List getIngredients() {
        return (List) this.ingredients;
    }

    public final List getRecipeSteps() {
        return (List) this.recipeSteps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MealTemplateDetail)) {
            return false;
        }
        MealTemplateDetail mealTemplateDetail = (MealTemplateDetail) obj;
        if (!Intrinsics.areEqual(this.name, mealTemplateDetail.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mealType, mealTemplateDetail.mealType)) {
            return false;
        }
        // The lists are compared with List.equals, so element order matters: the same ingredients
        // in a different order make the details unequal.
        if (this.ingredients.equals(mealTemplateDetail.ingredients) && this.recipeSteps.equals(mealTemplateDetail.recipeSteps)) {
            // The totals use Float.compare, so NaN totals compare equal to each other and -0.0f
            // differs from 0.0f.
            return this.totalCalories == mealTemplateDetail.totalCalories && Float.compare(this.totalProtein, mealTemplateDetail.totalProtein) == 0 && Float.compare(this.totalCarbs, mealTemplateDetail.totalCarbs) == 0 && Float.compare(this.totalFat, mealTemplateDetail.totalFat) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // name seeds the hash, and mealType, ingredients and recipeSteps are then mixed in with
        // the factor 31, before the numeric totals.
        int hash = Oscillator.mixObject(Oscillator.mixObject(Easing.mixString(this.name.hashCode() * 31, 31, this.mealType), 31, this.ingredients), 31, this.recipeSteps);
        int withCalories = Oscillator.mixInt(this.totalCalories, hash, 31);
        int withProtein = Oscillator.mixFloat(this.totalProtein, withCalories, 31);
        int withCarbs = Oscillator.mixFloat(this.totalCarbs, withProtein, 31);
        // totalFat is added last, without the factor 31 that the earlier fields receive.
        return Float.hashCode(this.totalFat) + withCarbs;
    }

    @Override
    public final String toString() {
        return "MealTemplateDetail(name=" + this.name + ", mealType=" + this.mealType + ", ingredients=" + this.ingredients + ", recipeSteps=" + this.recipeSteps + ", totalCalories=" + this.totalCalories + ", totalProtein=" + this.totalProtein + ", totalCarbs=" + this.totalCarbs + ", totalFat=" + this.totalFat + ")";
    }
}
