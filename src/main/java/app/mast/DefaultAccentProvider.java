package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.u3_2;

/**
 * The label of the rebuild dialog's amount field (PositionsTabLambdas.headerLambda, the
 * rebuild page's cost field whose setter keeps only digits and the decimal point). Stateless,
 * shared through INSTANCE because nothing is captured.
 */
public final class DefaultAccentProvider implements Function2 {
    public static final DefaultAccentProvider INSTANCE = new DefaultAccentProvider();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1917197807, intValue, -1, "app.mast.DefaultAccentProvider (rebuild page amount label)");
            }
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            u3_2.b("Amount", null, RebuildColors.accentMuted, 0L, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 131002);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
