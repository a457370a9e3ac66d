/*
 * Restart callback that re-enters Dot with the captured level when Compose recomposes its scope.
 * Only kind 0 does anything; every other kind returns Unit without drawing.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RecomposeUpdateLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final float level;
    public final int changedFlags;

    public RecomposeUpdateLambda(float level, int changedFlags, int kind) {
        this.kind = kind;
        this.level = level;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selected = kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (selected) {
            case 0: {
                // Sets the lowest changed bit, which Compose reads as a forced call, before
                // handing the flags back to Dot.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FlowBodyKt.Dot(level, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;

    }
}
