/*
 * Renders a fixed version and build label as one text item in a lazy list. The text uses the
 * theme's silver color and the tabular label style copied with an 11 sp font size.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.ui5.TextComposable;
import r1.i_2;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.typography.TextStyle2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class VersionFooterSingleton implements Function3 {
    public static final VersionFooterSingleton INSTANCE = new VersionFooterSingleton();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The item scope receiver must be non-null; a null one fails here, before anything is
        // drawn.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Bits 0 and 4 of the mask are tested: 16 & 17 = 16 skips when the composer allows it,
        // while a mask of 17 or 0 draws the text.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1942231274, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SettingsScreenKt.lambda-9.<anonymous> (SettingsScreen.kt:1794)");
            }
            // fillMaxWidth with a fraction of 1.0 makes the text span the whole available width.
            TextComposable.text("v8.20.11 \u00b7 build 693", androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 6, 0.0f, 0.0f, 13), ThemeColors.activeScheme.silver, 0L, null, null, null, 0L, null, i_2.a(3), 0L, 0, false, 0, 0, null, TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(11), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 48, 0, 65016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
