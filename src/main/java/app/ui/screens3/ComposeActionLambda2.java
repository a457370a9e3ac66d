/*
 * Restart lambda for the focus screen. It captures every argument of ThinkingOrbsKt.FocusScreen,
 * and when Compose invokes it with a Composer, it calls that function again with the same values.
 * The constructor only ever builds variant 0, and the Object-typed fields are cast back to their
 * real types on use.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.FocusUiState;
import app.dashboard.GalleryState;
import app.dashboard.GalleryViewModel;
import app.dashboard.SageViewModel2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gallery.MuseumScreenKt;
import kotlin.Unit;
import app.scene2.SkyPainter;
import app.ui.components2.ThinkingOrbsKt;

public final class ComposeActionLambda2 implements Function2 {

    /**
     * Selects the branch in invoke; the only constructor fixes it at 0.
     */
    public final int variant;
    public final Object first;
    public final Function0 action;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Function1 callback;
    public final Object extra;
    /**
     * Change flags captured from the original call; invoke passes them on with bit 0 set.
     */
    public final int changed;

    public ComposeActionLambda2(SageViewModel2 sageViewModel2, Function0 action, SkyPainter skyPainter, Double value, FocusUiState focusUiState, String text, Function1 callback, String extraText, int changed) {
        this.variant = 0;
        this.first = sageViewModel2;
        this.action = action;
        this.second = skyPainter;
        this.third = value;
        this.fourth = focusUiState;
        this.fifth = text;
        this.callback = callback;
        this.extra = extraText;
        this.changed = changed;
    }

    /**
     * Compose calls this with the Composer and an Integer, which is unboxed and ignored; the
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // (Variant 1, the restart of MuseumScreenKt.Walls over the missing wall classes, waits with its constructor in
            // ComposeActionLambda2UnbuiltKinds.java in pending/.)
            case 0:
                final Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags adjusts the rest,
                // the form Compose expects when a composable is restarted.
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments go back in FocusScreen's order. Each cast relies on the constructor
                // having stored that exact type in the slot, e.g. the SkyPainter in second and the
                // Double in third.
                ThinkingOrbsKt.FocusScreen((SageViewModel2) this.first, this.action, (SkyPainter) this.second, (Double) this.third, (FocusUiState) this.fourth, (String) this.fifth, this.callback, (String) this.extra, composer, $changed);
                return Unit.INSTANCE;
        }
        // Variants the switch does not hold draw nothing.
        return Unit.INSTANCE;
    }
}
