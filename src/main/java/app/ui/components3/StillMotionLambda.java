/*
 * Stores the arguments of RebuildScreenKt.updateStage and repeats that call when invoked with a
 * Composer. The stored change bits get their lowest bit set and pass through updateChangedFlags.
 * The second invoke argument must be an Integer, but its value is unused.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.util.RebuildScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StillMotionLambda implements Function2 {
    public final String stageName;
    public final List stages;
    public final int stageIndex;
    public final boolean enabled;
    public final boolean completed;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public StillMotionLambda(String stageName, List stages, int stageIndex, boolean enabled, boolean completed,
                             kotlin.jvm.functions.Function0 onClick, int changed) {
        this.stageName = stageName;
        this.stages = stages;
        this.stageIndex = stageIndex;
        this.enabled = enabled;
        this.completed = completed;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        Composer composer = (Composer) var1;
        ((Integer) var2).intValue();
        // Setting the lowest bit forces the call to run rather than skip; for example changed =
        // 0x6 becomes 0x7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RebuildScreenKt.updateStage(this.stageName, this.stages, this.stageIndex, this.enabled, this.completed, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
