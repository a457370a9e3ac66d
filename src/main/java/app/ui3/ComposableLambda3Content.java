/*
 * Stateless singleton composable that calls musicScreen with flags 0. The generic invoke casts the
 * Composer and int and forwards them to the typed overload.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.music.MusicScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3Content implements Function2 {
    public static final ComposableLambda3Content INSTANCE = new ComposableLambda3Content();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Tracing runs only while a trace is in progress, and this key is the same number
            // ComposableSingletons uses for musicContent.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2031795805, changed, -1, "global.tar.greatsage.ui.ComposableSingletons$GreatSageAppKt.lambda-3.<anonymous> (GreatSageApp.kt:562)");
            }
            MusicScreenKt.musicScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
