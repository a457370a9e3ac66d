/*
 * A singleton composable lambda that shows the panic button's label, "Panic: urge surfing",
 * through ButtonHelper.showLabel. It uses the panic icon from SettingsIcons, padding of 26 and the
 * default colour.
 */
package app.ui.screens3;

import compat.compose.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components3.DesignTokens;
import app.ui5.ButtonHelper;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class CursePanicLambda implements Function2 {
   public static final CursePanicLambda INSTANCE = new CursePanicLambda();

   @Override
   public final Object invoke(Object arg, Object changedArg) {
      Composer composer = (Composer)arg;
      int changed = ((Number)changedArg).intValue();
      // By the Compose convention, low bits equal to 2 mean no input changed. If the composer also
      // allows skipping, the whole group is skipped and nothing is emitted.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Tracing starts only while a trace is in progress, and the matching end below checks the
         // same condition, so the start and end calls stay paired.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-284632943, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$CurseScreenKt.lambda-2.<anonymous> (CurseScreen.kt:186)");
         }

         DesignTokens.INSTANCE.getClass();
         // The icon is read from a lazy holder on each composition of this group.
         ImageVector icon = (ImageVector)SettingsIcons.panicIcon.getValue();
         long color = Color2.DEFAULT_COLOR;
         ButtonHelper.showLabel(icon, "Panic: urge surfing", PaddingKt.padding(Modifier.Companion, 26), color, composer,
               3504, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
