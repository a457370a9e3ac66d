/*
 * Restart lambda for AwayHoldKt.Stepper. It holds the text, int value, modifier, int argument,
 * callback, changed mask and default mask, and replays that call with the given composer when
 * Compose restarts the scope.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldCall implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final int $value;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $textAlign;
    public final kotlin.jvm.functions.Function1 $onClick;
    public final int $$changed;
    /**
     * The default mask is passed on unchanged, so parameters left at their defaults in the first
     * call stay defaulted on every restart.
     */
    public final int $$default;

    public TextFieldCall(String text, int value, androidx.compose.ui.Modifier modifier, int textAlign, kotlin.jvm.functions.Function1 onClick, int changed, int defaults) {
        this.$text = text;
        this.$value = value;
        this.$modifier = modifier;
        this.$textAlign = textAlign;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        AwayHoldKt.Stepper(this.$text, this.$value, this.$modifier, this.$textAlign, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
