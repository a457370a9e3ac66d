/*
 * Restarts one of three composables that share the parameters value, label and accent. Each one
 * also receives the stored changed flags, with the low bit set, and the stored default mask. $kind
 * selects Eyebrow for 0, MastParts.ValueRow for 1, and ReliquaryScreen.Fact for any other value.
 */
package app.ui.evolution;

import app.animation.ReliquaryScreen;
import app.mast.MastParts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextLambda implements Function2 {
    // Selects which composable is restarted when invoked
    public final int $kind;
    public final String $label;
    public final String $value;
    public final long $accent;
    public final int $$default;
    public final int $$changed1;

    public TextLambda(long accent, String value, String label, int changed1, int $$default, int i) {
        this.$kind = i;
        this.$accent = accent;
        this.$value = value;
        this.$label = label;
        this.$$changed1 = changed1;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
            ((Number) obj2).intValue();
            // Only the changed flags are adjusted. $$default is passed through unchanged, so the
            // defaulted parameters stay the same when the composable is restarted.
            EvoKitKt.Eyebrow(this.$value, this.$label, this.$accent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), this.$$default);
            return Unit.INSTANCE;
            case 1:
            ((Number) obj2).intValue();
            MastParts.ValueRow(this.$value, this.$label, this.$accent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), this.$$default);
            return Unit.INSTANCE;
            default:
            ((Number) obj2).intValue();
            ReliquaryScreen.Fact(this.$value, this.$label, this.$accent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1), this.$$default);
            return Unit.INSTANCE;
        }
    }
}
