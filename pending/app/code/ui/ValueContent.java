package app.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import indicators.ModifierExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueContent implements Function2 {

    // Selects the branch taken in invoke.
    public final int variant;

    public final float size;

    public final long color;

    public final int flags;

    /**
     * variant 0 draws fallbackLogo, 1 draws PulseDot, and any other value draws a dot from
     * ModifierExt.
     */
    public ValueContent(float size, long color, int flags, int variant) {
        this.variant = variant;
        this.size = size;
        this.color = color;
        this.flags = flags;
    }

    /**
     * Shorthand for variant 1 (PulseDot); it takes color before size, the reverse of the
     * four-argument constructor.
     */
    public ValueContent(long color, float size, int flags) {
        this.variant = 1;
        this.color = color;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (i) {
            case 0:
                num.getClass();
                // These callees take size, flags, color, then composer, an order unlike the other
                // content classes.
                CodeRoomComponents.fallbackLogo(this.size, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.color, composer);
                return kotlin.Unit.INSTANCE;
            case 1:
                num.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                long j = this.color;
                ToolDisplay.PulseDot(this.size, changed, j, composer);
                return kotlin.Unit.INSTANCE;
            default:
                num.intValue();
                int otherChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ModifierExt.dot(this.size, otherChanged, this.color, composer);
                return kotlin.Unit.INSTANCE;
        }
    }
}
