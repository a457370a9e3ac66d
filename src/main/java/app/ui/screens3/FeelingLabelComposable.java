/*
 * A stateless singleton Compose lambda that passes the fixed text "How you're feeling", a 12 sp
 * size and AppFonts.fontFamily to w0.u3_2.b.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.theme.AppFonts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

public final class FeelingLabelComposable implements Function2 {
    /**
     * One shared instance is enough because the lambda holds no fields.
     */
    public static final FeelingLabelComposable INSTANCE = new FeelingLabelComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // With no parameters of its own the mask is 3: flags 2 give 2 & 3 = 2 and allow a skip
        // when the composer is skipping, while flags 0 or 3 always compose.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-352161057, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-7.<anonymous> (CurseScreen.kt:532)");
        }

        w0.u3_2.b("How you're feeling", null, 0L, TextUnitKt.getSp(12), null, null, AppFonts.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575942, 0, 130998);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
