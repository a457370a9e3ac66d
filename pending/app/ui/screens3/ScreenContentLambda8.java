package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.Unit;
import androidx.compose.ui.Modifier;
import app.functions.Function1;
import app.functions.Function2;
import app.mast.MastScreenKt;
import app.ui.components2.ThinkingOrbsKt;

/**
 * Restart lambda shared by four composables. classId picks which one is re-invoked with the
 * captured arguments.
 */
public final class ScreenContentLambda8 implements Function2 {
    public final int changed;
    public final String $gram;
    /**
     * Typed Object because the numberField variant stores a Function1 callback here, while the
     * other variants store a String.
     */
    public final Object $grams;
    public final String $kcal;
    public final Modifier $modifier;
    public final long $protein;
    public final int classId;

    /**
     * classId must be 0, 1 or 2 with this constructor. Any other value reaches default, which
     * casts the String in $grams to Function1 and throws ClassCastException.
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

    @Override // app.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Sets the lowest bit on the saved flags so the re-invoked call is forced to run
                // instead of skipping.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String grams = (String) this.$grams;
                long protein = this.$protein;
                Modifier modifier = this.$modifier;
                IsleParts.isleLabel(this.$gram, this.$kcal, grams, protein, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String gram2 = this.$gram;
                long protein2 = this.$protein;
                Modifier modifier2 = this.$modifier;
                ThinkingOrbsKt.StateTile(gram2, this.$kcal, (String) this.$grams, protein2, modifier2, composer2, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String grams3 = (String) this.$grams;
                long protein3 = this.$protein;
                Modifier modifier3 = this.$modifier;
                MealRecordScreens.tally(this.$gram, this.$kcal, grams3, protein3, modifier3, composer3, updatedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String gram4 = this.$gram;
                Modifier modifier4 = this.$modifier;
                long protein4 = this.$protein;
                // Argument order differs from the other variants: modifier comes before protein.
                MastScreenKt.numberField(gram4, this.$kcal, (Function1) this.$grams, modifier4, protein4, composer4, updatedFlags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for the numberField variant only. It fixes classId at 3 so that default gets the
     * Function1 it casts to.
     */
    public ScreenContentLambda8(String gram, String kcal, Function1 callback, Modifier modifier, long protein, int changed) {
        this.classId = 3;
        this.$gram = gram;
        this.$kcal = kcal;
        this.$grams = callback;
        this.$modifier = modifier;
        this.$protein = protein;
        this.changed = changed;
    }
}
