/*
 * Composable lambda that holds a size, a long color and changed-flags. When invoked, variant 0
 * renders CodeRoomComponents.fallbackLogo, 1 renders ToolDisplay.PulseDot and any other value
 * renders ModifierExt.dot. Every branch passes flags | 1 through updateChangedFlags and ignores
 * the incoming changed value.
 */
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

    public ValueContent(float size, long color, int flags, int variant) {
        this.variant = variant;
        this.size = size;
        this.color = color;
        this.flags = flags;
    }

    /**
     * Fixes variant at 1, so invoke always renders ToolDisplay.PulseDot. It takes color before
     * size, the reverse of the four-argument constructor.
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
                // Only null-checks changedArg, without unboxing it.
                num.getClass();
                // These callees take size, color, then composer and flags (the compiled order of
                // the Kotlin composables).
                CodeRoomComponents.fallbackLogo(this.size, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                num.getClass();
                // Flags of 0 become 1 before updateChangedFlags rewrites them.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                long j = this.color;
                ToolDisplay.PulseDot(this.size, j, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                num.intValue();
                int otherChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ModifierExt.dot(this.size, this.color, composer, otherChanged);
                return kotlin.Unit.INSTANCE;
        }
    }
}
