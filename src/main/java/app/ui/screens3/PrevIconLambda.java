/*
 * Draws the left chevron icon labelled "Prev" through ButtonHelper.icon. It is tinted from the
 * active theme scheme according to the captured page index, and Compose may skip it.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.ThemeColors;
import app.ui.components3.Icons;
import app.ui5.ButtonHelper;

public final class PrevIconLambda implements Function2 {

    /**
     * Captured when the lambda is built, so showing a different page needs a new instance.
     */
    public final int currentPage;

    public PrevIconLambda(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and the composer may skip, the earlier output is kept
        // and nothing is redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2142649547, changed, -1, "global.tar.greatsage.ui.screens.ChargePager.<anonymous>.<anonymous> (RevenueScreen.kt:423)");
            }
            Icons.INSTANCE.getClass();
            ImageVector chevronLeftIcon = Icons.chevronLeftIcon;
            long tint;
            // Pages above 0 use enabledTint; page 0, or any negative value, uses disabledTint. For
            // example, currentPage 3 gives enabledTint and currentPage 0 gives disabledTint.
            if (this.currentPage > 0) {
                ThemeColors.INSTANCE.getClass();
                tint = ThemeColors.activeScheme.enabledTint;
            } else {
                ThemeColors.INSTANCE.getClass();
                tint = ThemeColors.activeScheme.disabledTint;
            }
            ButtonHelper.icon(chevronLeftIcon, "Prev", null, tint, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
