/*
 * Composable body for a lazy-list item that shows one fixed message in the worry text color, at 15
 * sp, in the app font. It skips its work when Compose reports that nothing changed.
 */
package app.worry;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppFonts;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import app.ui5.TextComposable;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class EmptyStateLambda implements Function3 {
   /**
    * Shared stateless instance; WorryComposables wraps it once as a composable lambda.
    */
   public static final EmptyStateLambda INSTANCE = new EmptyStateLambda();

   @Override
   public final Object invoke(Object item, Object composerArg, Object changedArg) {
      LazyItemScope itemScope = (LazyItemScope)item;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(itemScope, "$this$item");
      // The body runs unless the changed bits report no change and the composer allows skipping;
      // otherwise skipToGroupEnd keeps the previous output.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            // The trace key 629555133 is the same key WorryComposables uses when wrapping this
            // lambda.
            ComposerKt.traceEventStart(629555133, changed, -1, "global.tar.greatsage.ui.screens.kugiri.ComposableSingletons$WorryTimeKt.lambda-1.<anonymous> (WorryTime.kt:228)");
         }

         String text = "Nothing left parked. You can leave now; the window seals itself.";
         FontFamily fontFamily = AppFonts.fontFamily;
         long fontSize = TextUnitKt.getSp(15);
         // The string is passed with the color, size and font; the trailing integers are the
         // change and default masks that tell Text which arguments are set.
         TextComposable.Text(text, null, WorryColors.textColor, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
