/*
 * Compose restart lambda that calls b_2.c again with the two stored flags and the composer. The
 * Integer argument is only dereferenced, so a null throws. The recorded changed mask is passed
 * with bit 1 set through updateChangedFlags.
 */
package app.actions;

import android.support.v4.media.session.b_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagComposable implements Function2 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final int changed;

    public FlagComposable(int changed, boolean primaryFlag, boolean secondaryFlag) {
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        b_2.c(this.primaryFlag, this.secondaryFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
