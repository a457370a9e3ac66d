// Kept out of the build: ThemedComposeLambda's kind 0 (the restart of ModifierExt.render() from app.ui.modifier, a composable nothing constructs the kind), kept here with its import.
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.modifier.ModifierExt;
import kotlin.Unit;

/**
 * Two-argument lambda shared by several call sites; kind selects the body.
 * Kinds 0-12 re-invoke a composable with updated changed flags, the other kinds
 * map a pair of coordinates to a color value, or null where nothing is drawn.
 */
public final class ThemedComposeLambdaUnbuiltKinds implements Function2 {
    /**
     * For kinds 0-12 this holds the changed flags passed back to the composable. For kinds 13-27
     * it is the fill color returned for interior cells, and for kind 28 and above only its parity
     * is read.
     */
    public final int $changed;
    public final int kind;

    /**
     * Kind is not checked here; any value above 28 reaches the default branch, which behaves
     * exactly like kind 28.
     */
    public ThemedComposeLambdaUnbuiltKinds(int $changed, int kind) {
        this.kind = kind;
        this.$changed = $changed;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        switch (kind) {
            case 0:
                // The Integer is unboxed only to enforce its type; its value is never used.
                Composer $composer103503353 = (Composer) $composer;
                ((Integer) $force).intValue();
                // Bit 0 is set on the stored flags so the restarted call is forced to run; every
                // composable kind repeats this.
                ModifierExt.render($composer103503353, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
    
            default:
                return null;
        }
    }
}
