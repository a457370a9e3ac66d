/*
 * Restart lambda that re-enters one of two row composables with the arguments it captured, so
 * Compose can recompose that row by itself. classId picks the target: 0 goes to
 * MastPositions.statRow, and any other value goes to DictateScreenKt.valueRow. Both receive the
 * same label, value, color, modifier, highlight and defaults.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamComposableLambda implements Function2 {
    public final int classId;
    public final String label;
    public final String value;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean highlight;
    public final int changed;
    public final int defaults;

    public ParamComposableLambda(String str, String str2, long j, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2, int i3) {
        this.classId = i3;
        this.label = str;
        this.value = str2;
        this.color = j;
        this.modifier = modifier;
        this.highlight = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Compose restart lambdas OR 1 into the captured changed mask before
                // updateChangedFlags when they re-enter; defaults is passed through untouched.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MastPositions.statRow(this.label, this.value, this.color, this.modifier, this.highlight, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DictateScreenKt.valueRow(this.label, this.value, this.color, this.modifier, this.highlight, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
