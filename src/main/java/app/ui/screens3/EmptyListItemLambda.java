/*
 * A singleton LazyColumn item that shows TaskScreenKt.EmptyState when the list has nothing in it.
 * The state carries the heading "Nothing to buy" and a hint with an example of what to tell Sage
 * to add an item.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyListItemLambda implements Function3 {
   public static final EmptyListItemLambda INSTANCE = new EmptyListItemLambda();

   @Override
   public final Object invoke(Object arg, Object composerArg, Object changedArg) {
      LazyItemScope itemScope = (LazyItemScope)arg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(itemScope, "$this$item");
      // This is the standard Compose skip check. When the flags show nothing changed and
      // recomposition isn't forced, and the composer can skip, the item content is left as it was.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The trace start and end are each guarded by the same check, so they are only emitted as
         // a pair.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(460287309, changed, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$TaskScreenKt.lambda-3.<anonymous> (TaskScreen.kt:554)");
         }

         TaskScreenKt.EmptyState(2131231134, 432, composer, "Nothing to buy",
               "Tap Item, or tell Sage:\n\"add shopdomain.example to my list, $10,000\"");
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
