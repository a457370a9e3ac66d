/*
 * Immutable screen state for nutrition: the day summary, weight history, optional meal plan, an
 * optional suggestion with its own loading flag, a general loading flag and an optional error.
 * copy$default builds a changed copy from a bit mask, and equality, hash and text form cover all
 * seven fields.
 */
package app.dashboard;

import app.math.Lerp;
import app.text.Oscillator;
import app.text2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NutritionUiState {
    public final String error;
    public final boolean isLoading;
    public final boolean isWhatCanIEatLoading;
    public final MealPlanInfo mealPlan;
    public final NutritionSummary summary;
    public final String whatCanIEatSuggestion;
    public final List weightHistory;

    public NutritionUiState(NutritionSummary nutritionSummary, List list, MealPlanInfo mealPlanInfo, String str, boolean z, boolean z2, String str2) {
        this.summary = nutritionSummary;
        this.weightHistory = list;
        this.mealPlan = mealPlanInfo;
        this.whatCanIEatSuggestion = str;
        this.isWhatCanIEatLoading = z;
        this.isLoading = z2;
        this.error = str2;
    }

    /**
     * Each set bit in i keeps the current value instead of the argument: 1 summary, 2
     * weightHistory, 4 mealPlan, 32 isLoading, 64 error. For example i = 3 keeps summary and
     * weightHistory and takes the given mealPlan, isLoading and error. whatCanIEatSuggestion and
     * isWhatCanIEatLoading are always copied unchanged, so this method cannot alter them, and bits
     * 8 and 16 have no effect.
     */
    public static NutritionUiState copy$default(NutritionUiState nutritionUiState, NutritionSummary nutritionSummary, List list, MealPlanInfo mealPlanInfo, boolean z, String str, int i) {
        NutritionSummary nutritionSummary2 = (i & 1) != 0 ? nutritionUiState.summary : nutritionSummary;
        List list2 = (i & 2) != 0 ? nutritionUiState.weightHistory : list;
        MealPlanInfo mealPlanInfo2 = (i & 4) != 0 ? nutritionUiState.mealPlan : mealPlanInfo;
        String str2 = nutritionUiState.whatCanIEatSuggestion;
        boolean z2 = nutritionUiState.isWhatCanIEatLoading;
        boolean z3 = (i & 32) != 0 ? nutritionUiState.isLoading : z;
        String str3 = (i & 64) != 0 ? nutritionUiState.error : str;
        // getClass() on the receiver throws NullPointerException if it is null, before anything is
        // built.
        nutritionUiState.getClass();
        // summary and weightHistory must end up non-null; checkNotNullParameter throws otherwise,
        // for instance when a bit is clear and null was passed for that field.
        Intrinsics.checkNotNullParameter(nutritionSummary2, "summary");
        Intrinsics.checkNotNullParameter(list2, "weightHistory");
        return new NutritionUiState(nutritionSummary2, list2, mealPlanInfo2, str2, z2, z3, str3);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NutritionUiState)) {
            return false;
        }
        NutritionUiState nutritionUiState = (NutritionUiState) obj;
        return Intrinsics.areEqual(this.summary, nutritionUiState.summary) && Intrinsics.areEqual(this.weightHistory, nutritionUiState.weightHistory) && Intrinsics.areEqual(this.mealPlan, nutritionUiState.mealPlan) && Intrinsics.areEqual(this.whatCanIEatSuggestion, nutritionUiState.whatCanIEatSuggestion) && this.isWhatCanIEatLoading == nutritionUiState.isWhatCanIEatLoading && this.isLoading == nutritionUiState.isLoading && Intrinsics.areEqual(this.error, nutritionUiState.error);
    }

    public final int hashCode() {
        int iHashList = Lerp.hashList(this.weightHistory, this.summary.hashCode() * 31, 31);
        MealPlanInfo mealPlanInfo = this.mealPlan;
        // mealPlan, whatCanIEatSuggestion and error are the nullable fields; each adds 0 to the
        // hash when null.
        int iHashCode = (iHashList + (mealPlanInfo == null ? 0 : mealPlanInfo.hashCode())) * 31;
        String str = this.whatCanIEatSuggestion;
        int iHashBoolean = Oscillator.hashBoolean(Oscillator.hashBoolean((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.isWhatCanIEatLoading), 31, this.isLoading);
        String str2 = this.error;
        // error is added without a final multiplication by 31.
        return iHashBoolean + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NutritionUiState(summary=");
        sb.append(this.summary);
        sb.append(", weightHistory=");
        sb.append(this.weightHistory);
        sb.append(", mealPlan=");
        sb.append(this.mealPlan);
        sb.append(", whatCanIEatSuggestion=");
        sb.append(this.whatCanIEatSuggestion);
        sb.append(", isWhatCanIEatLoading=");
        sb.append(this.isWhatCanIEatLoading);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", error=");
        return Strings.finishString(sb, this.error, ")");
    }
}
