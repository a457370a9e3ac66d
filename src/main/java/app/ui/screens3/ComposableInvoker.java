/*
 * Restart lambda that replays a composable with values captured by its constructor, plus the
 * current Composer. The String constructor sets kind 1 and replays EvolutionScreens.BodyText. The
 * Modifier constructor sets kind 2 and replays ToolDisplayCalls.CodeIcon through the default
 * branch.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.code.ui.ToolDisplayCalls;
import app.ui.evolution.EvolutionScreens;

/**
 * Restart lambda for three composables. The constructor that ran decides kind, and each kind
 * stores different arguments in the same fields.
 * (Kind 0, macroLine's restart, waits in ComposableInvokerUnbuiltKinds.java in pending/ with its constructor:
 * MealRecordScreens' macroLine is missing.)
 */
public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the text String for kind 1 and the Modifier for kind 2; invoke casts it according to
     * kind.
     */
    public final Object target;
    public final int index;
    public final long timeout;
    public final float weight;
    public final int mask;
    public final int changeFlags;

    public ComposableInvoker(String str, long j, int i, float f, int i2, int i3) {
        this.kind = 1;
        this.target = str;
        this.timeout = j;
        this.index = i;
        this.weight = f;
        this.mask = i2;
        this.changeFlags = i3;
    }


    public ComposableInvoker(int i, long j, float f, androidx.compose.ui.Modifier modifier, int i2, int i3) {
        this.kind = 2;
        this.index = i;
        this.timeout = j;
        this.weight = f;
        this.target = modifier;
        this.mask = i2;
        this.changeFlags = i3;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        final Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Any kind other than 1 falls to the default branch, which treats target as a Modifier.
        switch (kind) {
            case 1:
                // Sets the lowest bit of mask before passing it through updateChangedFlags;
                // changeFlags is forwarded unchanged.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                String text2 = (String) this.target;
                // BodyText takes its arguments in a different order from the constructor: weight,
                // index, the two flag values, timeout, the composer, then the text.
                EvolutionScreens.BodyText(weight, index, updateChangedFlags2, changeFlags, timeout, composer, text2);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                ToolDisplayCalls.CodeIcon(index, timeout, weight, modifier, composer, updateChangedFlags3, changeFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
