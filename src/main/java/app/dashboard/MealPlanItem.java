/*
 * Immutable value for one meal plan entry: meal type, template name, calories, protein, carbs and
 * fat as floats, and an optional photo URL. equals, hashCode and toString all cover the same seven
 * fields, so two items are equal only when every field matches.
 */
package app.dashboard;

import app.anim.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class MealPlanItem {
    public final String mealType;
    public final String templateName;
    public final String photoUrl;

    public final int calories;

    public final float protein;

    public final float carbs;

    public final float fat;

    public MealPlanItem(String mealType, String templateName, int calories, float protein, float carbs, float fat, String photoUrl) {
        // templateName is the only argument checked for null; mealType and photoUrl may be null,
        // and equals and hashCode handle that.
        Intrinsics.checkNotNullParameter(templateName, "templateName");
        this.mealType = mealType;
        this.templateName = templateName;
        this.calories = calories;
        this.protein = protein;
        this.carbs = carbs;
        this.fat = fat;
        this.photoUrl = photoUrl;
    }

    public final int getCalories() {
        return this.calories;
    }

    public final String getMealType() {
        return this.mealType;
    }

    public final String getTemplateName() {
        return this.templateName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MealPlanItem)) {
            return false;
        }
        MealPlanItem mealPlanItem = (MealPlanItem) obj;
        // Float.compare is used for the macros, so NaN equals NaN while 0.0f and -0.0f differ.
        // This keeps equals consistent with a hash built from the float values.
        if (!Intrinsics.areEqual(this.mealType, mealPlanItem.mealType) || !Intrinsics.areEqual(this.templateName, mealPlanItem.templateName) || this.calories != mealPlanItem.calories || Float.compare(this.protein, mealPlanItem.protein) != 0 || Float.compare(this.carbs, mealPlanItem.carbs) != 0 || Float.compare(this.fat, mealPlanItem.fat) != 0 || !Intrinsics.areEqual(this.photoUrl, mealPlanItem.photoUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with the factor 31 in the order mealType, templateName, calories,
        // protein, carbs, fat. A null mealType contributes 0.
        int hash = Easing.mixString((this.mealType == null ? 0 : this.mealType.hashCode()) * 31, 31, this.templateName);
        int withCalories = Oscillator.mixInt(this.calories, hash, 31);
        int withMacros = Oscillator.mixFloat(this.fat, Oscillator.mixFloat(this.carbs, Oscillator.mixFloat(this.protein, withCalories, 31), 31), 31);
        String str = this.photoUrl;
        // photoUrl is added last without a further multiplication, and a null URL adds 0.
        return withMacros + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The output lists every field in constructor order except that photoUrl comes last, for
        // example MealPlanItem(mealType=null, templateName=Oats, calories=300, ...).
        StringBuilder sb = new StringBuilder("MealPlanItem(mealType=");
        sb.append(this.mealType);
        sb.append(", templateName=");
        sb.append(this.templateName);
        sb.append(", calories=");
        sb.append(this.calories);
        sb.append(", protein=");
        sb.append(this.protein);
        sb.append(", carbs=");
        sb.append(this.carbs);
        sb.append(", fat=");
        sb.append(this.fat);
        sb.append(", photoUrl=");
        return Strings.finish(sb, this.photoUrl, ")");
    }
}
