/*
 * Composable content for the sleep-log sheet, in two nested kinds. The default kind is the
 * ModalBottomSheet body, which puts a remembered kind-0 instance inside VeilKt.GlassSheetBody.
 * Kind 0 is that GlassSheetBody content: it remembers an ActionHandler2 over the view model and
 * the sheet-visible state, and hands it as the save callback to DictateScreenKt.sleepLogSheet.
 * Both kinds share the view model and sheet state captured at construction.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.VeilKt;
import app.dashboard.SleepViewModel;
import app.ui.components.DictateScreenKt;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SheetContentLambda implements Function3 {
   public final int kind;
   public final SleepViewModel $viewModel;
   public final MutableState $sheetVisible$delegate;

   public SheetContentLambda(SleepViewModel viewModel, MutableState sheetVisible, int kind) {
      this.kind = kind;
      this.$viewModel = viewModel;
      this.$sheetVisible$delegate = sheetVisible;
   }

   @Override
   public final Object invoke(Object arg, Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         ColumnScope columnScope = (ColumnScope)arg;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         Intrinsics.checkNotNullParameter(columnScope, "$this$GlassSheetBody");
         // This is the standard Compose skip check. When nothing relevant changed and the composer
         // can skip, the sheet content is left as it was.
         if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1432787269, changed, -1, "global.tar.greatsage.ui.screens.WellbeingScreen.<anonymous>.<anonymous> (WellbeingScreen.kt:85)");
            }

            // The replace group fences the remember call, so its slot stays at a fixed place in
            // the composition.
            composer.startReplaceGroup(-1916033311);
            SleepViewModel viewModel = this.$viewModel;
            // Only the view model is keyed. A new handler is built when a different view model
            // instance arrives or when nothing was stored yet, and otherwise the stored handler is
            // reused.
            boolean changedInstance = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
               // ActionHandler2 kind 1 receives the view model and the sheet-visible state, so
               // saving can also change whether the sheet shows.
               remembered = new ActionHandler2(1, viewModel, this.$sheetVisible$delegate);
               composer.updateRememberedValue(remembered);
            }

            Function3 onSave = (Function3)remembered;
            composer.endReplaceGroup();
            DictateScreenKt.sleepLogSheet(onSave, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         ColumnScope columnScope = (ColumnScope)arg;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
         // This is the same skip check as in kind 0, applied to the ModalBottomSheet scope.
         if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-465049310, changed, -1, "global.tar.greatsage.ui.screens.WellbeingScreen.<anonymous> (WellbeingScreen.kt:84)");
            }

            MutableState sheetVisible = this.$sheetVisible$delegate;
            // The key 1432787269 is the same one kind 0 uses for its trace.
            // rememberComposableLambda keeps one lambda instance under that key across
            // recompositions.
            VeilKt.GlassSheetBody(null,
                  ComposableLambdaKt.rememberComposableLambda(1432787269, true, new SheetContentLambda(this.$viewModel, sheetVisible, 0),
                  composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         return Unit.INSTANCE;
      }
      }
   }
}
