/*
 * Stores the arguments of one of two composable calls so Compose can run that call again on
 * recomposition: variant 0 reruns DashboardScreenKt.DayLine and variant 1 reruns
 * HomeHudKt.progressBar. Each constructor fixes the variant and stores the call's arguments.
 * invoke takes the composer, unboxes but ignores the int, and repeats the stored call with the
 * stored flags after forcing them.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.home.HomeHudKt;

public final class RecomposeLambda implements Function2 {
    public final int changedFlags;
    public final long color;
    public final String label;
    public final float value;
    public final String detail;
    /**
     * Holds a Function0 for variant 0 and a Modifier for variant 1; invoke casts it back according
     * to the variant.
     */
    public final Object extra;
    public final int variant;

    public RecomposeLambda(String s, float f, String str, long l, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 1;
        this.label = s;
        this.value = f;
        this.detail = str;
        this.color = l;
        this.extra = modifier;
        this.changedFlags = i;
    }

    public RecomposeLambda(String str, String str2, float f, long l, Function0 function0, int i) {
        this.variant = 0;
        this.label = str;
        this.detail = str2;
        this.value = f;
        this.color = l;
        this.extra = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting the lowest bit marks the repeated call as forced, so it runs again
                // instead of skipping; updateChangedFlags then prepares these flags for that call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DashboardScreenKt.DayLine(this.label, this.detail, this.value, this.color, (Function0) this.extra, $composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeHudKt.progressBar(this.label, this.value, this.detail, this.color, (androidx.compose.ui.Modifier) this.extra, $composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
