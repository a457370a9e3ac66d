/*
 * Stateless content, shared through one INSTANCE, that passes the literal "Skip", the active
 * scheme's textSecondaryColor and the tabular body style to w0.u3_2.b.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.TextStyles;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text content of the Skip button on the curse screen.
 */
public final class SkipButtonContent2 implements Function3 {
    public static final SkipButtonContent2 INSTANCE = new SkipButtonContent2();

    @Override
    public Object invoke(Object obj1, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.RowScope $this$TextButton = (androidx.compose.foundation.layout.RowScope) obj1;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        // The RowScope receiver must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Skips only when the composer can skip and the flags masked with 17 equal 16; for example
        // 16 skips, while 17 or 0 composes the text.
        if (($changed & 17) != 16 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1682631564, $changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-5.<anonymous> (CurseScreen.kt:486)");
            }
            TextStyles.INSTANCE.getClass();
            // Style and color are read fresh on each composition rather than cached in the
            // singleton.
            androidx.compose.ui.text.TextStyle style = TextStyles.tabularBodyStyle;
            ThemeColors.INSTANCE.getClass();
            w0.u3_2.b("Skip", null, ThemeColors.activeScheme.textSecondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 6, 1572864, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
