/*
 * Wraps one of two captured composable calls so it can be re-invoked later with the same
 * arguments. The constructor that is used sets the kind: the (text, label, mode, onChange, ...)
 * order gives kind 1 and the (text, onChange, label, mode, ...) order gives kind 0. Each call to
 * invoke reads the captured fields and forwards them with the composer, in the same argument order
 * for both targets, returning Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.worry.WorryFieldKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda12 implements Function2 {
    /**
     * Chooses the target in invoke: 0 calls b_2.d, and any other value calls
     * WorryFieldKt.WorryField.
     */
    public final int kind;
    public final String text;
    public final String label;
    public final int mode;
    public final Function1 onChange;
    /**
     * Captured changed mask of the wrapped call; invoke uses it instead of the mask it receives.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContentLambda12(String text, String label, int mode, Function1 onChange, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.text = text;
        this.label = label;
        this.mode = mode;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int defaultFlags = this.defaultFlags;
        Function1 onChange = this.onChange;
        int mode = this.mode;
        String label = this.label;
        int changedFlags = this.changedFlags;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Sets the lowest bit of the captured mask and passes it through
                // RecomposeScopeImplKt.updateChangedFlags before the call, the same handling as
                // the other branch.
                android.support.v4.media.session.b_2.d(mode, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags, composer, this.text, label, onChange);
                return Unit.INSTANCE;
            default:
                Composer fieldComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WorryFieldKt.WorryField(mode, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags, fieldComposer, this.text, label, onChange);
                return Unit.INSTANCE;
        }
    }

    /**
     * Differs from the first constructor only in parameter order, and that order is what selects
     * kind 0.
     */
    public ScreenContentLambda12(String text, Function1 onChange, String label, int mode, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.text = text;
        this.onChange = onChange;
        this.label = label;
        this.mode = mode;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
