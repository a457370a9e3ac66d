/*
 * Calls one of four composables with the captured text, colour and flags whenever Compose invokes
 * it with a Composer and an Integer. Kind 0 calls ColoredLabel, 1 calls Legend, 2 calls pill, and
 * every other value takes the default branch.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 2 reaches the default branch.
     */
    public final int kind;
    public final String text;
    public final long color;
    /**
     * Each call ORs bit 0 into these flags and passes the result through updateChangedFlags before
     * handing it to the callee.
     */
    public final int changedFlags;

    public ComposableInvoker4(int changedFlags, int kind, long color, String text) {
        this.kind = kind;
        this.text = text;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        Integer changed = (Integer) o1;
        switch (kind) {
            case 0: {
                // The Integer argument is only unboxed, so a null here throws, but its value never
                // reaches the callee.
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ArtImageKt.ColoredLabel(text, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LegendKt.Legend(text, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PillKt.pill(text, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // getClass serves only as a null check on the Integer, like intValue in the other
                // branches.
                changed.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                androidx.glance.appwidget.protobuf.a0_2.M(text, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
