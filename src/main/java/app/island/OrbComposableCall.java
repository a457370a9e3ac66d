package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that re-invokes islandBar (classId 0) or GlassBar (any other value) with the
 * captured arguments.
 * GlassBar is not in the build: its case stands in OrbComposableCallUnbuiltKinds.java in pending/, so any other
 * classId draws nothing.
 */
public final class OrbComposableCall implements Function2 {
    public final int classId;
    public final long $accent;
    public final int $changed;
    public final Modifier $modifier;
    public final float $progress;
    public final float $size;

    /**
     * Argument order differs from field order: f2 is the progress and i the changed flags.
     */
    public OrbComposableCall(float f, float f2, long j, Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.$size = f;
        this.$accent = j;
        this.$modifier = modifier;
        this.$progress = f2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Bit 0 of the changed flags forces the restarted call to recompose, not skip.
                FlowBodyKt.islandBar(this.$size, this.$accent, this.$modifier, this.$progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
