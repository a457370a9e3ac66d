/*
 * Restart callback that re-invokes one of two composables with captured arguments, chosen by mode:
 * 0 calls LofiArtRenderer.drawLofiArt and any other value calls ForgeGlassKt.GlassDiff. The
 * composer arrives as the first argument, and the second must be a non-null Integer.
 */
package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.forge.ForgeGlassKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeRetryAction implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$default$iv;
    public final String $message;
    public final Modifier $onRetryClick;
    public final int $mode;

    public ComposeRetryAction(String string, Modifier modifier, int i, int i2, int i3, int mode) {
        this.$mode = mode;
        this.$message = string;
        this.$onRetryClick = modifier;
        this.$$changed = i;
        this.$$default = i2;
        this.$$default$iv = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object value1) {
        switch (this.$mode) {
            case 0:
                ((Integer) value1).getClass();
                int i = this.$$default$iv;
                // In mode 0 the third int field is the one refreshed through updateChangedFlags,
                // after its low bit is forced so the call runs.
                LofiArtRenderer.drawLofiArt(this.$$changed, this.$$default, RecomposeScopeImplKt.updateChangedFlags(i | 1), (Composer) value, this.$message, this.$onRetryClick);
                return Unit.INSTANCE;
            default:
                ((Integer) value1).getClass();
                int i3 = this.$$default;
                int i4 = this.$$default$iv;
                // In every other mode the second int field is refreshed instead, so the same
                // fields play different roles depending on mode.
                ForgeGlassKt.GlassDiff(this.$$changed, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i4, (Composer) value, this.$message, this.$onRetryClick);
                return Unit.INSTANCE;
        }
    }
}
