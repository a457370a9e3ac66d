package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.code.ui.ToolDisplay;
import app.ui.evolution.EvolutionScreens;

/**
 * Restart lambda for three composables. The constructor that ran decides kind, and each kind
 * stores different arguments in the same fields.
 */
public final class ComposableInvoker implements w7.e_2 {
    public final int kind;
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

    public ComposableInvoker(String str, int i, int i2, long j, float f, int i3) {
        this.kind = 0;
        this.target = str;
        this.index = i;
        this.mask = i2;
        this.timeout = j;
        this.weight = f;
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
        switch (kind) {
            case 0:
                // Kind 0 builds the forwarded flags from changeFlags. Kinds 1 and 2 build them
                // from mask and pass changeFlags through as the last argument. Keep the
                // constructors' field order in step with this. Bit 0 is set before
                // updateChangedFlags; the Integer argument is only cast.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
                String text = (String) this.target;
                MealRecordScreens.macroLine(weight, index, mask, updateChangedFlags, timeout, composer, text);
                return i7.A_2.a;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                String text2 = (String) this.target;
                EvolutionScreens.BodyText(weight, index, updateChangedFlags2, changeFlags, timeout, composer, text2);
                return i7.A_2.a;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(mask | 1);
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                ToolDisplay.CodeIcon(index, timeout, weight, modifier, composer, updateChangedFlags3, changeFlags);
                return i7.A_2.a;
        }
    }
}
