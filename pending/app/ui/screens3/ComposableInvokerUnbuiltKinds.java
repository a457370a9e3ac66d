package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.code.ui.ToolDisplay;
import app.ui.evolution.EvolutionScreens;

/**
 * Kept outside the build (this file stays in pending/). This is ComposableInvoker's kind 0 (the restart of
 * MealRecordScreens.macroLine, missing from the tree, with nothing to show what it draws), with the constructor
 * that builds it. Kept here (the constructor under this class's name).
 *
 * Restart lambda for three composables. The constructor that ran decides kind, and each kind
 * stores different arguments in the same fields.
 */
public final class ComposableInvokerUnbuiltKinds implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final int index;
    public final long timeout;
    public final float weight;
    public final int mask;
    public final int changeFlags;

    public ComposableInvokerUnbuiltKinds(String str, int i, int i2, long j, float f, int i3) {
        this.kind = 0;
        this.target = str;
        this.index = i;
        this.mask = i2;
        this.timeout = j;
        this.weight = f;
        this.changeFlags = i3;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        final Composer composer = (Composer) first;
        ((Integer) second).getClass();
        switch (kind) {
            case 0:
            default:
                // Kind 0 builds the forwarded flags from changeFlags. Kinds 1 and 2 build them
                // from mask and pass changeFlags through as the last argument. Keep the
                // constructors' field order in step with this. Bit 0 is set before
                // updateChangedFlags; the Integer argument is only cast.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                String text = (String) this.target;
                MealRecordScreens.macroLine(weight, index, mask, updateChangedFlags, timeout, composer, text);
                return kotlin.Unit.INSTANCE;
        }
    }
}
