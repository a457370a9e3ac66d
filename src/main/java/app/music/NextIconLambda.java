/*
 * Composable body for the next control that passes the filled SkipNext vector, the text "Next", a
 * modifier built from 18 and IslandColors.White to one call.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;
import app.island.IslandColors;

import kotlin.Unit;

import w0.k1_2;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.material.icons.Icons;

public final class NextIconLambda implements Function2 {
    public static final NextIconLambda INSTANCE = new NextIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole group when the low two changed bits are 2 and the composer allows
        // skipping, so an unchanged host does not redo this call.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while tracing is active; the key here matches
            // MusicIslandSingletons.lambda_1.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2144181709, intValue, -1, "global.tar.greatsage.ui.screens.music.ComposableSingletons$MusicIslandLiveKt.lambda-1.<anonymous> (MusicIslandLive.kt:95)");
            }
            k1_2.b(SkipNextKt.getSkipNext(Icons.Filled.INSTANCE), "Next", androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion, 18), IslandColors.White, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
