/*
 * A shared composable lambda that draws a fixed "TRACKS" heading over a hint sentence, both in the
 * tabular body style. The first argument is never read. When nothing is forced and the composer
 * allows skipping, it keeps the previous output. Otherwise it emits both texts inside an optional
 * trace span.
 */
package app.anim;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.typography.TextStyle2;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DashCardContent implements Function3 {
    public static final DashCardContent INSTANCE = new DashCardContent();

    @Override
    public Object invoke(Object dash, Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Skipping needs the masked flags to equal exactly 16, with bit 0 (force) clear, and the
        // composer to allow it. For example, 0x10 while skipping jumps to the group end, but 0x11
        // always draws.
        if ((flags & 0x11) != 16 || !currentComposer.getSkipping()) {
            // The trace start is guarded and paired with the guarded end below, so spans open and
            // close only while tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2023452851, flags, -1, "global.tar.greatsage.ui.screens.system.workout.ComposableSingletons$WorkoutHubScreenKt.lambda-1.<anonymous> (WorkoutHubScreen.kt:104)");
            }
            androidx.compose.ui.text.TextStyle style = TextStyles.tabularBodyStyle;
            TextComposable.Text("TRACKS", null, ThemeColors.activeScheme.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    currentComposer, 6, 1572864, 65530);
            // The color is read from activeScheme on each composition. Its alpha is cut to 0.75 so
            // the hint reads softer than the heading.
            TextComposable.Text("Commit a physical goal in System setup. Targets appear here and climb when you clear quests.", null,
                    Color2.withAlpha(ThemeColors.activeScheme.text, 0.75f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    currentComposer, 6, 1572864, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the texts emitted by the last composition in place.
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
