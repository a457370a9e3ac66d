/*
 * Function2 that repeats one LibraryScreenKt.MeasureDots call, using the page count, current
 * index, animated flag and modifier it captured. When invoked with a Composer, it sets bit 0 of
 * the captured changed flags, passes them through updateChangedFlags and calls MeasureDots with
 * that composer.
 */
package app.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorComposable implements Function2 {
    public final int pageCount;
    public final int current;
    public final boolean animated;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public IndicatorComposable(int i, int i2, boolean z, androidx.compose.ui.Modifier modifier, int i3) {
        this.pageCount = i;
        this.current = i2;
        this.animated = z;
        this.modifier = modifier;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LibraryScreenKt.MeasureDots(this.pageCount, this.current, this.animated, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
