/*
 * Composable content that draws the close icon in the theme's success colour with 15 units of
 * padding. It skips to the group end without drawing when the low two bits of the changed flags
 * equal 2 and the composer is skipping. The body is wrapped in trace events only while tracing,
 * using the same key as lambda2 in PartnerPanelLambdas.
 */
package app.reader;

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

public final class PartnerPanelTextLambda implements Function2<Composer, Integer, Unit> {
    public static final PartnerPanelTextLambda INSTANCE = new PartnerPanelTextLambda();

    public PartnerPanelTextLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int i = num.intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-254119253, i, -1, "global.tar.greatsage.ui.screens.library.ComposableSingletons$PartnerPanelKt.lambda-2.<anonymous> (PartnerPanel.kt:436)");
        }
        Icons type = Icons.INSTANCE;
        ImageVector close = Icons.closeIcon;
        ThemeColors color = ThemeColors.INSTANCE;
        long successColor = ThemeColors.getSuccessColor();
        Modifier modifierPadding = PaddingKt.padding(Modifier.Companion, 15);
        ButtonHelper.drawIcon(close, null, modifierPadding, successColor, composer, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
