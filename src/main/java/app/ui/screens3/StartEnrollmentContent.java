/*
 * Composer-only content lambda that, unless skipped, passes the text "Start enrollment" to
 * w0.u3_2.b with the theme's outline color, a 14 sp size and semibold weight, inside optional
 * trace events. One shared INSTANCE is used, as it holds no state.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;

/** The "Start enrollment" label of the voice match enrollment dialog. */
public final class StartEnrollmentContent implements Function2 {
  public static final StartEnrollmentContent INSTANCE = new StartEnrollmentContent();

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int changed = ((Number) p2).intValue();
    // A masked value of 2 with a skipping composer lets the whole label be skipped.
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
            817742045,
            changed,
            -1,
            "global.tar.greatsage.ui.screens.ComposableSingletons$VoiceMatchEnrollDialogKt.lambda-1.<anonymous> (VoiceMatchEnrollDialog.kt:249)");
      }
      Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 14);
      ThemeColors.INSTANCE.getClass();
      // The color is read from ThemeColors.getOutlineColor() on each composition that runs, so the
      // result of that getter at that time is what gets passed.
      w0.u3_2.b(
          "Start enrollment",
          paddedModifier,
          ThemeColors.getOutlineColor(),
          TextUnitKt.getSp(14),
          null,
          androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(),
          null,
          0L,
          null,
          r1.i_2.a(3),
          0L,
          0,
          false,
          0,
          0,
          null,
          compat.compose.TextStyleCtor.create(0L, 0L, null, null, null, null, 0L, null, 3, 0L, null, null, 0, 0, 16744447),
          composer,
          199734,
          0,
          64976);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
