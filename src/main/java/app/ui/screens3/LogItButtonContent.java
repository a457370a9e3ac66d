/*
 * Button row content: unless Compose lets it skip, it passes the label "LOG IT", a semibold weight
 * and AppFonts.family to w0.u3_2.b, wrapped in optional trace events. A single shared INSTANCE
 * serves every use, since the lambda holds no state.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;

import app.theme.AppFonts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The "LOG IT" label of a button on the curse screen. */
public final class LogItButtonContent implements Function3 {
  public static final LogItButtonContent INSTANCE = new LogItButtonContent();

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    RowScope rowScope = (RowScope) p1;
    Composer composer = (Composer) p2;
    int changed = ((Number) p3).intValue();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
    // A masked value of 16 with a skipping composer means this pass can reuse the previous output,
    // so the label call is left out.
    if ((changed & 17) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
            690130528,
            changed,
            -1,
            "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-9.<anonymous> (CurseScreen.kt:577)");
      }
      FontFamily fontFamily = AppFonts.family;
      w0.u3_2.b("LOG IT", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1769478, 0, 130974);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
