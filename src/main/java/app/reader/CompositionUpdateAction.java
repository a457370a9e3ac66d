/*
 * Replays LibraryCoverKt.hinge with the two stored colours when Compose restarts that scope. The
 * original changed flags are ORed with 1 and adjusted by updateChangedFlags before being passed.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompositionUpdateAction implements Function2 {
    public final long startColor;
    public final long endColor;
    public final int flags;

    public CompositionUpdateAction(long j, long j2, int i) {
        this.startColor = j;
        this.endColor = j2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer from Compose is unboxed but not forwarded; the stored flags are passed
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LibraryCoverKt.hinge(this.startColor, this.endColor, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
