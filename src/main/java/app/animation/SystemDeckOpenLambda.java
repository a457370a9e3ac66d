/*
 * Stateless singleton composable that draws an icon labelled Open from the play icon, a modifier
 * built with 14 and the active scheme's accent colour. It skips its group when the low changed
 * bits equal 2 and the composer allows skipping.
 */
package app.animation;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.ThemeColors;
import app.ui.components3.Icons;
import kotlin.Unit;
import w0.k1_2;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SystemDeckOpenLambda implements Function2 {
    public static final SystemDeckOpenLambda INSTANCE = new SystemDeckOpenLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The mask 3 keeps bits 0 and 1; any value other than 2, or a composer that cannot skip,
        // forces drawing.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2019046279, intValue, -1, "global.tar.greatsage.ui.screens.system.ComposableSingletons$SystemDeckKt.lambda-3.<anonymous> (SystemDeck.kt:345)");
            }
            ImageVector playIcon = Icons.playIcon;
            // The accent is read on each composition, so the colour follows whatever scheme is
            // active at that moment.
            long accent = ThemeColors.activeScheme.accent;
            k1_2.b(playIcon, "Open", c_2.o(Modifier.Companion, 14), accent, composer, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
