/*
 * Composable body for the previous control that passes the icon from
 * ScreenComposablesKt.getSkipPreviousIcon, the text "Previous", a modifier built from 18 and
 * IslandColors.White to one call.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.island.IslandColors;
import app.ui.screens2.ScreenComposablesKt;

import kotlin.Unit;

import w0.k1_2;

import kotlin.jvm.functions.Function2;

public final class PreviousIconLambda implements Function2 {
    /**
     * Shared, state-free instance.
     */
    public static final PreviousIconLambda INSTANCE = new PreviousIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Same skip rule as NextIconLambda: changed bits equal to 2 plus a skipping composer leave
        // the last output in place.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key matches MusicIslandSingletons.lambda_2.
                ComposerKt.traceEventStart(-1509060248, intValue, -1, "global.tar.greatsage.ui.screens.music.ComposableSingletons$MusicIslandLiveKt.lambda-2.<anonymous> (MusicIslandLive.kt:105)");
            }
            k1_2.b(ScreenComposablesKt.getSkipPreviousIcon(), "Previous", androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 18), IslandColors.White, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
