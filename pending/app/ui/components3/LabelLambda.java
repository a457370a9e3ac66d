package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontStyle;
import app.functions.Function2;
import app.ui.screens.TaskScreenKt;

/**
 * Restart lambda that recomposes proofFailureCard with the arguments captured at the first call,
 * passed in that function's own parameter order.
 */
public final class LabelLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final FontStyle $endIcon;
    public final String $subtitle;
    public final long $textColor;
    public final Modifier $textContent;
    public final String $text;
    public final long $textStyle;

    public LabelLambda(String string, Modifier modifier, FontStyle fontStyle, String string2, long long1, long long2, int int1, int int2) {
        this.$text = string;
        this.$textContent = modifier;
        this.$endIcon = fontStyle;
        this.$subtitle = string2;
        this.$textColor = long1;
        this.$textStyle = long2;
        this.$$changed = int1;
        this.$$default = int2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer oscillatorZ = (Composer)object;
        ((Number)object2).intValue();
        // OR-ing 1 into the captured changed flags forces the restarted call not to skip.
        // $$default is passed through unchanged.
        TaskScreenKt.proofFailureCard(this.$text, this.$textContent, this.$endIcon, this.$subtitle, this.$textColor, this.$textStyle, oscillatorZ, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
