package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.coach.PermissiveStageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Used by PermissiveStageKt.stageDots. The restart lambda of stageDots: calls it again with the
 * captured stages, current stage and colour when its scope is invalidated.
 */
public final class StageDotsRecomposer implements Function2 {
    public final List stages;
    public final int current;
    public final long color;
    public final int changed;

    public StageDotsRecomposer(List stages, int current, long color, int changed) {
        this.stages = stages;
        this.current = current;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        PermissiveStageKt.stageDots(this.stages, this.current, this.color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
