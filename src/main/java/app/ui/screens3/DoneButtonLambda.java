/*
 * Button content lambda, shared as one INSTANCE, that emits the text "Done" in the app font with
 * medium weight. It skips when the changed mask has bit 16 set and bit 1 clear and the composer
 * allows skipping. Trace events bracket the work only while a trace is in progress.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import app.ui5.TextComposable;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DoneButtonLambda implements Function3 {
    public static final DoneButtonLambda INSTANCE;
    static {
        INSTANCE = new DoneButtonLambda();
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope scope = (RowScope)obj;
        Composer composer = (Composer)obj2;
        int i3 = ((Number)(obj3)).intValue();
        // The row scope receiver is checked for null; it is not otherwise used.
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // Masking with 17 looks at bits 1 and 16 together; only the value 16 permits the skip.
        if ((i3 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1120980504, i3, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-11.<anonymous> (CurseScreen.kt:626)");
            }
            FontFamily fontFamily = AppFonts.fontFamily;
            long fontSize = 0L;
            long color = 0L;

            TextComposable.Text("Done", null, color, fontSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), fontFamily, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 1769478, 0, 130974);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
