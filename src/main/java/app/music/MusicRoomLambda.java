/*
 * State-free composable body, shared through MusicRoomSingletons, that makes one helper call with
 * a modifier built from the values 16 and 12.
 */
package app.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MusicRoomLambda implements Function2 {
    /**
     * A single shared instance; the lambda captures nothing.
     */
    public static final MusicRoomLambda INSTANCE = new MusicRoomLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer may skip, the whole
        // group is skipped and the earlier output kept.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1158413015, intValue, -1, "global.tar.greatsage.ui.screens.music.ComposableSingletons$MusicRoomKt.lambda-1.<anonymous> (MusicRoom.kt:264)");
            }
            androidx.glance.appwidget.protobuf.a0_2.R(null, androidx.compose.foundation.layout.c_2.p(androidx.compose.ui.Modifier.Companion, 16, 12), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
