package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of IsleParts.stageRoad: it holds the day count and the changed flags, and
 * calls stageRoad again with them when the scope recomposes. kind 0 is the only one the callers
 * build.
 */
public final class ComposeUpdateLambda implements Function2<Composer, Integer, Unit> {
    public final int days;
    public final int changed;
    public final int kind;

    public ComposeUpdateLambda(int days, int changed, int kind) {
        this.days = days;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        // Bit 0 forces the restarted call to recompose instead of skipping.
        IsleParts.stageRoad(this.days, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
