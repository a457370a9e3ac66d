/*
 * Immutable screen state for the evolution view: trait, skill, achievement, building-skill and
 * watching lists, a progress value, an optional open sheet, a loading flag and an optional error.
 * copy derives a new state from an old one for the fields a caller changes, and equals, hashCode
 * and toString cover every field.
 */
package app.dashboard;

import app.compose.util.Lerp;
import app.text.Oscillator;
import app.text2.Strings;
import app.ui.evolution.EvolutionSheet;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionUiState {
    public final List achievements;
    public final List buildingSkills;
    public final String error;
    public final boolean isLoading;
    public final EvolutionProgress progress;
    public final EvolutionSheet sheet;
    public final List skills;
    public final List traits;
    public final List watching;

    /**
     * The six list and progress arguments are checked non-null and fail at once if null; sheet and
     * error may be null.
     */
    public EvolutionUiState(List traits, List skills, List achievements, EvolutionProgress progress, List buildingSkills, List watching, EvolutionSheet sheet, boolean isLoading, String error) {
        Intrinsics.checkNotNullParameter(traits, "traits");
        Intrinsics.checkNotNullParameter(skills, "skills");
        Intrinsics.checkNotNullParameter(achievements, "achievements");
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(buildingSkills, "buildingSkills");
        Intrinsics.checkNotNullParameter(watching, "watching");
        this.traits = traits;
        this.skills = skills;
        this.achievements = achievements;
        this.progress = progress;
        this.buildingSkills = buildingSkills;
        this.watching = watching;
        this.sheet = sheet;
        this.isLoading = isLoading;
        this.error = error;
    }

    // Each set bit of mask keeps the corresponding value of state instead of the given one.
    public static EvolutionUiState copy(EvolutionUiState state, ArrayList traits, ArrayList skills, EvolutionProgress progress, ArrayList buildingSkills, EvolutionSheet sheet, boolean isLoading, String error, int mask) {
        // Bits in use: 1 traits, 2 skills, 8 progress, 0x10 buildingSkills, 0x40 sheet, 0x80
        // isLoading, 0x100 error. To change only isLoading, pass mask 0x15B (1+2+8+16+64+256 =
        // 347); the other arguments are then ignored and may be null.
        List newTraits = (mask & 1) != 0 ? state.traits : traits;
        List newSkills = (mask & 2) != 0 ? state.skills : skills;
        // Achievements and watching have no parameter here and always come from state, so bits 4
        // and 0x20 have no effect.
        List newAchievements = state.achievements;
        EvolutionProgress newProgress = (mask & 8) != 0 ? state.progress : progress;
        List newBuildingSkills = (mask & 0x10) != 0 ? state.buildingSkills : buildingSkills;
        List newWatching = state.watching;
        EvolutionSheet newSheet = (mask & 0x40) != 0 ? state.sheet : sheet;
        boolean newIsLoading = (mask & 0x80) != 0 ? state.isLoading : isLoading;
        String newError = (mask & 0x100) != 0 ? state.error : error;
        // The checks run on the chosen values, so a cleared bit paired with a null list or
        // progress argument fails here, before the constructor runs.
        Intrinsics.checkNotNullParameter(newTraits, "traits");
        Intrinsics.checkNotNullParameter(newSkills, "skills");
        Intrinsics.checkNotNullParameter(newAchievements, "achievements");
        Intrinsics.checkNotNullParameter(newProgress, "progress");
        Intrinsics.checkNotNullParameter(newBuildingSkills, "buildingSkills");
        Intrinsics.checkNotNullParameter(newWatching, "watching");
        return new EvolutionUiState(newTraits, newSkills, newAchievements, newProgress, newBuildingSkills, newWatching, newSheet, newIsLoading, newError);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvolutionUiState)) {
            return false;
        }
        EvolutionUiState evolutionUiState = (EvolutionUiState) other;
        return Intrinsics.areEqual(this.traits, evolutionUiState.traits) && Intrinsics.areEqual(this.skills, evolutionUiState.skills) && Intrinsics.areEqual(this.achievements, evolutionUiState.achievements) && Intrinsics.areEqual(this.progress, evolutionUiState.progress) && Intrinsics.areEqual(this.buildingSkills, evolutionUiState.buildingSkills) && Intrinsics.areEqual(this.watching, evolutionUiState.watching) && Intrinsics.areEqual(this.sheet, evolutionUiState.sheet) && this.isLoading == evolutionUiState.isLoading && Intrinsics.areEqual(this.error, evolutionUiState.error);
    }

    @Override
    public final int hashCode() {
        // The hash starts from traits times 31 and folds in skills, achievements, progress,
        // buildingSkills and watching in that order, each step scaled by 31, matching the field
        // order used by equals.
        int iMix = Lerp.mix(this.watching, Lerp.mix(this.buildingSkills, (this.progress.hashCode() + Lerp.mix(this.achievements, Lerp.mix(this.skills, this.traits.hashCode() * 31, 31), 31)) * 31, 31), 31);
        EvolutionSheet evolutionSheet = this.sheet;
        // A null sheet adds 0; then isLoading is mixed in, and error's hash, 0 when null, is added
        // last without a further multiply.
        int iMixBoolean = Oscillator.mixBoolean((iMix + (evolutionSheet == null ? 0 : evolutionSheet.hashCode())) * 31, 31, this.isLoading);
        String error = this.error;
        return iMixBoolean + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EvolutionUiState(traits=");
        sb.append(this.traits);
        sb.append(", skills=");
        sb.append(this.skills);
        sb.append(", achievements=");
        sb.append(this.achievements);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", buildingSkills=");
        sb.append(this.buildingSkills);
        sb.append(", watching=");
        sb.append(this.watching);
        sb.append(", sheet=");
        sb.append(this.sheet);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", error=");
        return Strings.appendEnd(sb, this.error, ")");
    }
}
