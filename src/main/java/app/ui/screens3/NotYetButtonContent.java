/*
 * Singleton content for a TextButton row. It renders the label "Not yet" in the app font and the
 * active theme's primary text color, skips itself when Compose allows, and emits trace events only
 * while tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.internal.Intrinsics;

public final class NotYetButtonContent implements Function3 {
    public static final NotYetButtonContent INSTANCE = new NotYetButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope panelScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(panelScope, "$this$TextButton");
        // The group is skipped when the masked change flags equal 16 and the composer allows
        // skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-584338572, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-14.<anonymous> (CurseScreen.kt:728)");
            }
            FontFamily fontFamily = AppFonts.fontFamily;
            // The color is read from ThemeColors.activeScheme each time this content composes, so
            // a changed scheme shows only when this content recomposes.
            ThemeColors.INSTANCE.getClass();
            // Only the text, the color and the font family are given; the other style arguments
            // are passed as zero or null.
            TextComposable.Text("Not yet", null, ThemeColors.activeScheme.primaryText, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 131002);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
