package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.mast.MastScreenKt;
import app.ui.components2.ThinkingOrbsKt;

/**
 * Kept outside the build (this file stays in pending/). This is ScreenContentLambda8's default kind (the restart
 * of the mast screen's numberField, missing from the tree), with its own constructor (under this class's name).
 * Kept here.
 */
/**
 * Restart lambda shared by four composables. classId picks which one is re-invoked with the
 * captured arguments.
 */
public final class ScreenContentLambda8UnbuiltKinds implements Function2 {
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
     * Constructor for the numberField variant only. It fixes classId at 3 so that default gets the
     * Function1 it casts to.
     */
    public ScreenContentLambda8UnbuiltKinds(String gram, String kcal, Function1 callback, Modifier modifier, long protein, int changed) {
        this.classId = 3;
        this.$gram = gram;
        this.$kcal = kcal;
        this.$grams = callback;
        this.$modifier = modifier;
        this.$protein = protein;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.classId) {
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
}
