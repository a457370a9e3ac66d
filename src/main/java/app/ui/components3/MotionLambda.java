/*
 * Replays one of two composable calls with a stored value, click callback and change bits. kind 0
 * calls ViewerButtonKt.ViewerButton, and any other kind calls SecretSheetKt.smallIcon. Both
 * receive onClick first and value second, plus the change bits with the lowest bit set and passed
 * through updateChangedFlags.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.util.RebuildScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MotionLambda implements Function2 {
    /**
     * Only 0 has its own branch; 1 or any other number falls to the default branch.
     */
    public final int kind;
    public final int value;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public MotionLambda(int value, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        int kind = this.kind;
        Composer composer = (Composer) var1;
        Integer integer = (Integer) var2;
        switch (kind) {
            case 0:
                // The value is discarded, but a null var2 would throw here when it is unboxed.
                integer.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                buttons.ViewerButtonKt.ViewerButton(this.onClick, this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecretSheetKt.smallIcon(this.onClick, this.value, composer, updateChangedFlags1);
                return Unit.INSTANCE;
        }
    }
}
