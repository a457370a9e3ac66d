package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.forge.ForgeGlassKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Kept outside the build (this file stays in pending/). This is OrbComposableCall's default kind: the restart of
 * ForgeGlassKt.GlassBar, a composable missing from the tree. A restart lambda is built only by the composable it
 * re-invokes, and nothing in the tree constructs OrbComposableCall with a kind other than islandBar's 0. It is
 * kept here, with the import only it uses, and goes back into its switch once GlassBar is written.
 */
final class OrbComposableCallUnbuiltKinds {
    public final int classId;
    public final long $accent;
    public final int $changed;
    public final Modifier $modifier;
    public final float $progress;
    public final float $size;

    OrbComposableCallUnbuiltKinds(OrbComposableCall lambda) {
        this.classId = lambda.classId;
        this.$accent = lambda.$accent;
        this.$changed = lambda.$changed;
        this.$modifier = lambda.$modifier;
        this.$progress = lambda.$progress;
        this.$size = lambda.$size;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            default:
                Composer composer2 = (Composer) obj;
                ForgeGlassKt.GlassBar(this.$size, this.$accent, this.$modifier, this.$progress, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
