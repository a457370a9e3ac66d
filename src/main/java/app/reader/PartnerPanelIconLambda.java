/*
 * Composable content that draws the chevron-down icon in the theme's error colour with 18 units of
 * padding. It uses Compose's skip test: when the low two bits of the changed flags equal 2 and the
 * composer is skipping, it skips to the group end and draws nothing. Trace start and end calls
 * bracket the body only while a trace is in progress, using the same key as lambda1 in
 * PartnerPanelLambdas.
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

public final class PartnerPanelIconLambda implements Function2<Composer, Integer, Unit> {
    public static final PartnerPanelIconLambda INSTANCE = new PartnerPanelIconLambda();

    public PartnerPanelIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int i = num.intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-471266332, i, -1, "global.tar.greatsage.ui.screens.library.ComposableSingletons$PartnerPanelKt.lambda-1.<anonymous> (PartnerPanel.kt:241)");
        }
        Icons type = Icons.INSTANCE;
        ImageVector arrowDropDown = Icons.chevronDownIcon;
        ThemeColors color = ThemeColors.INSTANCE;
        long errorColor = ThemeColors.getErrorColor();
        // Padding is 18 here; the close-icon lambda uses 15.
        Modifier modifierPadding = PaddingKt.padding(Modifier.Companion, 18);
        ButtonHelper.drawIcon(arrowDropDown, null, modifierPadding, errorColor, composer, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
