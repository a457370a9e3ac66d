/*
 * Holds the arguments of one composable call so Compose can call it again when its scope
 * recomposes. Kind 0 calls FlowBodyKt.wave again and kind 1 calls EvoKitKt.ChunkBars again, each
 * with the stored values. The two constructors take their arguments in different orders and give
 * index and seed different roles, so a caller must use the matching one.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.ui.evolution.EvoKitKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IslandComposable implements Function2 {
    public final int kind;
    public final Object content;
    public final int index;
    public final int seed;
    public final long flags;
    public final float scale;
    public final float offset;
    public final int alignment;

    /**
     * For kind 1, content is the Modifier passed to ChunkBars and seed is the changed mask of the
     * original call. index is passed as an ordinary argument.
     */
    public IslandComposable(float scale, float offset, int alignment, int index, int seed, long flags, Modifier content) {
        this.kind = 1;
        this.scale = scale;
        this.flags = flags;
        this.content = content;
        this.alignment = alignment;
        this.index = index;
        this.offset = offset;
        this.seed = seed;
    }

    /**
     * For kind 0, content is the Function0 passed to wave and index is the changed mask. seed is
     * passed last without change.
     */
    public IslandComposable(Function0 function0, long j, int i, float f, float f2, int i2, int i3) {
        this.kind = 0;
        this.content = function0;
        this.flags = j;
        this.alignment = i;
        this.scale = f;
        this.offset = f2;
        this.index = i2;
        this.seed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 into the saved mask before updateChangedFlags is the Compose restart
                // pattern, and it makes the restarted call run instead of skipping.
                FlowBodyKt.wave((Function0) this.content, this.flags, this.alignment, this.scale, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.seed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                EvoKitKt.ChunkBars(this.scale, this.flags, (Modifier) this.content, this.alignment, this.index, this.offset, composer2, RecomposeScopeImplKt.updateChangedFlags(this.seed | 1));
                return Unit.INSTANCE;
        }
    }
}
