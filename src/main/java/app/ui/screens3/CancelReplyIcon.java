/*
 * Stateless composable content for the cancel-reply icon: the close vector with a padding of 14,
 * tinted with the active theme's secondary text color, and "Cancel reply" as its content
 * description. It draws only when the changed flags or a non-skipping composer require it.
 * Otherwise it skips to the end of its group.
 */
package app.ui.screens3;

import compat.compose.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.ThemeColors;
import app.ui.components3.Icons;
import app.ui5.ButtonHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelReplyIcon implements Function2 {
    public static final CancelReplyIcon INSTANCE = new CancelReplyIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skipping needs both the low two bits equal to 2 and a skipping composer. If either
        // fails, the icon is emitted again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-538460964, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ChatScreenKt.lambda-5.<anonymous> (ChatScreen.kt:2385)");
            }
            Icons icons = Icons.INSTANCE;
            ImageVector closeIcon = Icons.closeIcon;
            Modifier modifier = PaddingKt.padding(Modifier.Companion, 14);
            ThemeColors themeColors = ThemeColors.INSTANCE;
            // The tint is read from ThemeColors.activeScheme each time this body runs. It is not
            // captured once when INSTANCE is created.
            ButtonHelper.Icon(closeIcon, "Cancel reply", modifier, ThemeColors.activeScheme.textSecondary, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
