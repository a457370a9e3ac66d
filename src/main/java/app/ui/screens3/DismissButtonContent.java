/*
 * Renders the fixed text "Dismiss" in the theme's accent text colour as the content of a
 * text-button row. The class has no fields, so the single shared INSTANCE is enough for any use.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.jvm.internal.Intrinsics;

public final class DismissButtonContent implements Function3 {
    public static final DismissButtonContent INSTANCE = new DismissButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope TextButton = (RowScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // The body runs unless the flags masked by 17 equal 16 and the composer allows skipping;
        // the row scope is only null-checked.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-243114634, $changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-3.<anonymous> (CurseScreen.kt:205)");
            }
            ThemeColors.INSTANCE.getClass();
            // Only the text and colour are set here; the trailing mask tells which of the
            // remaining arguments take their defaults.
            TextComposable.Text("Dismiss", null, ThemeColors.activeScheme.accentText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
