/*
 * Restart lambda shared by three composables with the same argument shape: three Strings, a long,
 * a Modifier and change flags. classId picks the target: 0 calls IsleParts.mark, 1 calls
 * ThinkingOrbsKt.StateTile, and any other value calls MealRecordScreens.tally. Every branch passes
 * the stored flags with bit 0 set, so the restarted call recomposes.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.mast.MastScreenKt;
import app.ui.components2.ThinkingOrbsKt;

public final class ScreenContentLambda8 implements Function2 {
    public final int changed;
    public final String $gram;
    /**
     * Declared Object but set only from the String constructor parameter, and every branch casts
     * it back to String.
     */
    public final Object $grams;
    public final String $kcal;
    public final Modifier $modifier;
    public final long $protein;
    public final int classId;

    /**
     * The caller chooses classId; values other than 0 and 1 all fall to the tally branch.
     */
    public ScreenContentLambda8(String gram, String kcal, String grams, long protein, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.$gram = gram;
        this.$kcal = kcal;
        this.$grams = grams;
        this.$protein = protein;
        this.$modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Setting bit 0 forces the restarted composable to recompose.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String grams = (String) this.$grams;
                long protein = this.$protein;
                Modifier modifier = this.$modifier;
                IsleParts.mark(this.$gram, this.$kcal, grams, protein, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String gram2 = this.$gram;
                long protein2 = this.$protein;
                Modifier modifier2 = this.$modifier;
                // Same argument order as the other two branches: gram, kcal, grams, protein,
                // modifier, then composer and flags.
                ThinkingOrbsKt.StateTile(gram2, this.$kcal, (String) this.$grams, protein2, modifier2, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                // (Kind 3, the default, numberField's restart, waits with its constructor in
                // ScreenContentLambda8UnbuiltKinds.java in pending/: the mast screen's number field is missing.)
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The default branch forwards flags the same way, so all three targets restart
                // identically.
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String grams3 = (String) this.$grams;
                long protein3 = this.$protein;
                Modifier modifier3 = this.$modifier;
                MealRecordScreens.tally(this.$gram, this.$kcal, grams3, protein3, modifier3, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }

}
