/*
 * Immutable record of a meal's description, count, average calories, protein, carbs, fat, meal
 * type and optional photo URL. Getters expose six of the eight fields. equals compares all eight,
 * using Float.compare for the floats. hashCode mixes the fields in the same order through
 * Oscillator helpers.
 */
package app.dashboard;

import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class TopMeal {
    public final String description;
    public final int count;
    public final int avgCalories;
    public final float protein;
    public final float carbs;
    public final float fat;
    public final String mealType;
    /**
     * The only field hashed with a null guard, so it may be null.
     */
    public final String photoUrl;

    public TopMeal(String description, int count, int avgCalories, float protein, float carbs, float fat, String mealType, String photoUrl) {
        this.description = description;
        this.count = count;
        this.avgCalories = avgCalories;
        this.protein = protein;
        this.carbs = carbs;
        this.fat = fat;
        this.mealType = mealType;
        this.photoUrl = photoUrl;
    }

    public final float getCarbs() {
        return this.carbs;
    }

    public final int getCount() {
        return this.count;
    }

    public final float getFat() {
        return this.fat;
    }

    public final String getMealType() {
        return this.mealType;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final float getProtein() {
        return this.protein;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopMeal)) return false;
        TopMeal other = (TopMeal) o;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (this.count != other.count) return false;
        if (this.avgCalories != other.avgCalories) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.protein, other.protein) != 0) return false;
        if (Float.compare(this.carbs, other.carbs) != 0) return false;
        if (Float.compare(this.fat, other.fat) != 0) return false;
        if (!Intrinsics.areEqual(this.mealType, other.mealType)) return false;
        if (!Intrinsics.areEqual(this.photoUrl, other.photoUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // description must be non-null here; the constructor does not check it.
        int result = this.description.hashCode();
        // The first call receives result already multiplied by 31; later calls receive the running
        // value straight from the previous mix.
        result = Oscillator.hashMix(this.count, result * 31, 31);
        result = Oscillator.hashMix(this.avgCalories, result, 31);
        result = Oscillator.hashMixFloat(this.protein, result, 31);
        result = Oscillator.hashMixFloat(this.carbs, result, 31);
        result = Oscillator.hashMixFloat(this.fat, result, 31);
        // mealType is hashed without a null guard, and the sum is multiplied by 31 before photoUrl
        // is added.
        result = (result + this.mealType.hashCode()) * 31;
        // A null photoUrl adds 0.
        result = result + (this.photoUrl == null ? 0 : this.photoUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TopMeal(description=" + this.description + ", count=" + this.count + ", avgCalories=" + this.avgCalories + ", protein=" + this.protein + ", carbs=" + this.carbs + ", fat=" + this.fat + ", mealType=" + this.mealType + ", photoUrl=" + this.photoUrl + ")";
    }
}
