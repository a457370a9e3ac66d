/*
 * Stateless row content for an outlined button, shared through INSTANCE, that draws the edit icon
 * from Icons followed by the text "Edit". The RowScope receiver is checked for null before
 * anything is drawn.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.overlay.OverlayUtilsKt;
import app.ui.components3.Icons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class OutlinedButtonLambda implements Function3 {
    public static final OutlinedButtonLambda INSTANCE = new OutlinedButtonLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope OutlinedButton = (androidx.compose.foundation.layout.RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(OutlinedButton, "$this$OutlinedButton");
        // When the changed mask shows 16 in the bits that 17 selects and the composer allows
        // skipping, the group is skipped and nothing is emitted again.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1914082054, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-7.<anonymous> (ActivityScreen.kt:342)");
            }
            Icons.INSTANCE.getClass();
            androidx.compose.ui.graphics.vector.ImageVector contentLambda = Icons.editIcon;
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The icon has no content description, so the text emitted next is what labels the
            // button for accessibility.
            w0.k1_2.b(contentLambda, null, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 14), 0L, composer, 438, 8);
            // The text's modifier comes from OverlayUtilsKt.spacerWithUnits, built on the bare
            // Modifier companion.
            w0.u3_2.b("Edit", null, 0L, OverlayUtilsKt.spacerWithUnits(modifierCompanion, 4, composer, 6, 12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
