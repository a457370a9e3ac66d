/*
 * Restart lambda for GreatSageTheme.SceneInk. It captures SceneInk's arguments and original change
 * flags. When invoked with a Composer, it calls SceneInk again with bit 0 of those flags set.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeRecomposeAction implements Function2 {
    /**
     * 0 when registered from SceneInk's early return for darkMode false, 1 from the themed path.
     */
    public final int variant;
    public final int $$changed;
    public final boolean $darkMode;
    public final Function2 $content;

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        Composer composer = (Composer)p0;
        ((Integer)p1).intValue();
        // Both variants restart SceneInk the same way.
        switch (variant) {
            case 0:
                // ORing in 1 sets the force bit. Once that bit reaches SceneInk's $dirty, ($dirty
                // & 19) cannot equal 18, so the body runs instead of being skipped.
                GreatSageTheme.SceneInk(this.$darkMode, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                GreatSageTheme.SceneInk(this.$darkMode, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ThemeRecomposeAction(boolean z, Function2 function2, int changed, int variant) {
        this.variant = variant;
        this.$darkMode = z;
        this.$content = function2;
        this.$$changed = changed;
    }
}
