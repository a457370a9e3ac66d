/*
 * Stateless composable lambda shared through one singleton. Each call either skips, when Compose
 * reports no change, or reads the active scheme's colour and passes a modifier chain built from it
 * to e0.r_2.a. The drawing is wrapped in trace markers that run only while tracing is on.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.theme.ThemeColors;
import app.ui.components3.OrbDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactsSpacerLambda implements Function2 {
    /**
     * No captured state, so one shared instance serves every composition.
     */
    public static final ContactsSpacerLambda INSTANCE = new ContactsSpacerLambda();


    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        // Low two bits equal to 2 mean the call was not forced. Since there are no parameters to
        // compare, that together with getSkipping lets the whole group be skipped.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end are guarded by the same check, so they stay paired while tracing is
            // on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1077007879, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ContactsScreenKt.lambda-1.<anonymous> (ContactsScreen.kt:1160)");
            }
            // Read on each composition, so a scheme change takes effect at the next recomposition.
            // The call below passes 0 as its flags.
            long j = ThemeColors.activeScheme.lDropdownSelectedItem;
            e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0f, 10, 0.0f, 6, 5), 40), 4), j, OrbDefaults.spacingNone), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
