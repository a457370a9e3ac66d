package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import app.ui5.TextComposable;
import app.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: CurseScreen.kt */
public final class CurseScreenButtonLabel implements Function3 {
    /**
     * With nothing captured, one shared instance serves every place that uses this label.
     */
    public static final CurseScreenButtonLabel INSTANCE = new CurseScreenButtonLabel();

    /**
     * The row receiver must be non-null. When the changed flags allow it and the composer reports
     * skipping, the whole body is skipped and the label already drawn stays.
     */
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope panelScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(panelScope, "$this$Button");
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-294771329, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-4.<anonymous> (CurseScreen.kt:480)");
            }
            TextComposable.text("I'm through it", null, 0L, 0L, null, FontWeight.heavy, AppFonts.main, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769478, 0, 130974);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
