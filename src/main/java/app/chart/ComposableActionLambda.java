/*
 * Stores the arguments for one call to GlassModal (kind 0) or labeledField (kind 1) and makes that
 * call when invoked with a Composer. Each constructor fixes the kind, so only these two values
 * occur. The shared fourth slot holds a ComposableLambda for GlassModal and a second Function1 for
 * labeledField. flags gets its lowest bit set and goes through updateChangedFlags before the call,
 * while extraFlags is passed on as stored.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.screens3.ExpensePartsKt;

public final class ComposableActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final kotlin.Function fourth;
    /**
     * Passed unchanged as the fourth argument to GlassModal and the fifth to labeledField.
     */
    public final float amount;
    public final int flags;
    /**
     * Second bitmask that both branches pass through as stored, without setting a bit or calling
     * updateChangedFlags.
     */
    public final int extraFlags;

    // Case 0 (VeilKt.GlassModal)
    public ComposableActionLambda(kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment third, float amount, ComposableLambda content, int flags, int extraFlags) {
        this.kind = 0;
        this.first = action;
        this.second = modifier;
        this.third = third;
        this.amount = amount;
        this.fourth = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    // Case 1 (ExpensePartsKt.labeledField)
    public ComposableActionLambda(String text, String secondText, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 secondCallback, float amount, int flags, int extraFlags) {
        this.kind = 1;
        this.first = text;
        this.second = secondText;
        this.third = callback;
        this.fourth = secondCallback;
        this.amount = amount;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // fourth is typed kotlin.Function so that it can hold either this ComposableLambda
                // or kind 1's Function1.
                ComposableLambda content = (ComposableLambda) this.fourth;
                int extraFlags = this.extraFlags;
                VeilKt.GlassModal((kotlin.jvm.functions.Function0) this.first, (androidx.compose.ui.Modifier) this.second, (androidx.compose.ui.Alignment) this.third, this.amount, content, composer, changed, extraFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                float amount = this.amount;
                int extraFlags = this.extraFlags;
                ExpensePartsKt.labeledField((String) this.first, (String) this.second, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.fourth, amount, composer, changed, extraFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
