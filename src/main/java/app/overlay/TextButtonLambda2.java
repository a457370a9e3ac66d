/*
 * Singleton row-content lambda for a text button in the floating bubble. It draws the word Later
 * at 12 sp in the active theme's secondary text colour.
 */
package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import app.ui5.TextComposable;
import app.theme.ThemeColors;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextButtonLambda2 implements Function3 {
    /**
     * Shared single instance; the lambda captures nothing.
     */
    public static final TextButtonLambda2 INSTANCE = new TextButtonLambda2();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope panelScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The row receiver must be non-null, though nothing else here uses it.
        Intrinsics.checkNotNullParameter(panelScope, "$this$TextButton");
        // When the flags masked with 17 equal 16 and the composer can skip, the text is not
        // redrawn.
        if ((intValue & 17) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1671261370, intValue, -1, "global.tar.greatsage.service.ComposableSingletons$SageFloatingBubbleKt.lambda-2.<anonymous> (SageFloatingBubble.kt:770)");
        }
        // The size is computed from 12 on every run, and the theme colour is read at that time, so
        // a scheme change appears on the next recomposition.
        long intToSp = TextUnitKt.getSp(12);
        ThemeColors.INSTANCE.getClass();
        TextComposable.text("Later", null, ThemeColors.activeScheme.textSecondaryColor, intToSp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
