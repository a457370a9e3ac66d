/*
 * Restart lambda that Compose calls to redraw PermissiveStageKt.tick with the captured color, step
 * and total.
 */
package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressRecomposer implements Function2 {
    public final long color;
    public final int changedFlags;
    public final int step;
    public final int total;

    /**
     * The constructor takes step, flags, total, color, while tick takes color, step, composer,
     * flags, total.
     */
    public ProgressRecomposer(int step, int changedFlags, int total, long color) {
        this.color = color;
        this.step = step;
        this.changedFlags = changedFlags;
        this.total = total;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the low bit forces the restarted call to run rather than skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int step = this.step;
        int total = this.total;
        PermissiveStageKt.tick(this.color, step, composer, updateChangedFlags, total);
        return Unit.INSTANCE;
    }
}
