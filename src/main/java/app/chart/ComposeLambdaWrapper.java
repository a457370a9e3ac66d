/*
 * A Function2 that calls Sparkline again for a given Composer, using the captured items, color and
 * modifier. It passes the stored changed flags, with their lowest bit set, through
 * updateChangedFlags. The second argument is read as an int and then discarded.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeLambdaWrapper implements Function2 {
    public final long color;
    public final int changed;
    public final List items;
    public final Modifier modifier;
    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same Sparkline call, so kind does not change what is drawn or
        // returned.
        switch (this.kind) {
            default: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                SparklineKt.Sparkline(this.items, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1)));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        SparklineKt.Sparkline(this.items, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1)));
        return Unit.INSTANCE;
    }

    public ComposeLambdaWrapper(List items, long color, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }
}
