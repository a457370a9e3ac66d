/*
 * Replays a single RevenuePortKt.PortManifest call. The constructor captures the list, index,
 * label, subtitle and two flag words, and invoke, given a Composer and a boxed Integer, passes
 * them back with that composer. Both switch branches make the identical call, so kind does not
 * change what runs.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableCallLambda implements Function2 {
    /**
     * Changed bits from the first call. Invoke sets bit 0 and runs the result through
     * updateChangedFlags before passing it on.
     */
    public final int changedFlags;
    /**
     * Passed to PortManifest unchanged as its last argument.
     */
    public final int defaultFlags;
    public final int index;
    public final int kind;
    public final String label;
    public final List items;
    public final String subtitle;

    public ComposableCallLambda(List items, int index, String label, String subtitle, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.index = index;
        this.label = label;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 and every other value reach the same call.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                RevenuePortKt.PortManifest(this.items, this.index, this.label, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                RevenuePortKt.PortManifest(this.items, this.index, this.label, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
