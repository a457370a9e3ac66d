/*
 * Builds the record-income sheet: a title and explanation, text fields for income and its source,
 * an animated split summary and a button labelled "Open the covenant". The fields edit incomeState
 * and fromState through setters that are remembered once. The summary's visibility, the button's
 * enabled flag and its action all use the income value passed in, not the field text. The button's
 * RecordSheetAction is rebuilt when onOpen or income changes, and it reads fromState only when
 * clicked.
 */
package app.pledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.gallery.StateSetterCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import w0.u3_2;

public final class RecordSheetContent implements Function3 {
   /**
    * Any value of 0.0 or below hides the summary and disables the button.
    */
   public final double income;
   public final boolean recording;
   public final Function2 onOpen;
   public final MutableState incomeState;
   public final MutableState fromState;
   /**
    * Supplies the ratios that SplitSummaryContent multiplies the income by.
    */
   public final Pledge split;

   public RecordSheetContent(double income, boolean recording, Function2 onOpen, MutableState incomeState, MutableState fromState, Pledge split) {
      this.income = income;
      this.recording = recording;
      this.onOpen = onOpen;
      this.incomeState = incomeState;
      this.fromState = fromState;
      this.split = split;
   }

   public Object invoke(Object columnScope, Object composer, Object changed) {
      this.invoke((androidx.compose.foundation.layout.ColumnScope)columnScope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(androidx.compose.foundation.layout.ColumnScope columnScope, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(columnScope, "$this$GlassModal");
      int dirty = changed;
      // When the low bits of changed carry no verdict on columnScope, composer.changed decides it:
      // 4 if the scope changed, 2 if not, OR-ed into dirty.
      if ((changed & 6) == 0) {
         if (composer.changed(columnScope)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      }

      // The body runs unless dirty marks everything unchanged and skipping is allowed.
      if ((dirty & 19) != 18 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(122705144, dirty, -1, "global.tar.greatsage.ui.screens.icarus.RecordSheet.<anonymous> (PledgeRoom.kt:427)");
         }

         TypographyStyles.INSTANCE.getClass();
         u3_2.b("Record income", null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.titleLarge, composer, 390, 1572864, 65530);
         u3_2.b("The covenant opens on it at once: the tithe and Grey Sparrow's share, each its own line to give.", null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.labelSmall, composer, 390, 1572864, 65530);
         String incomeText = (String)this.incomeState.getValue();
         composer.startReplaceGroup(477392631);
         Object remembered = composer.rememberedValue();
         Object incomeSetter;
         // Created only on an empty slot, so it stays bound to the first incomeState object;
         // fromSetter below works the same way.
         if (remembered == Composer.Companion.getEmpty()) {
            incomeSetter = new StateSetterCallback(this.incomeState, 7);
            composer.updateRememberedValue(incomeSetter);
         } else {
            incomeSetter = remembered;
         }

         composer.endReplaceGroup();
         PledgeRoomKt.Field("Income (USD)", incomeText, (Function1)incomeSetter, "0.00", true, false, composer, 28038, 32);
         String fromText = (String)this.fromState.getValue();
         composer.startReplaceGroup(477396207);
         Object rememberedFrom = composer.rememberedValue();
         Object fromSetter = rememberedFrom;
         if (rememberedFrom == Composer.Companion.getEmpty()) {
            fromSetter = new StateSetterCallback(this.fromState, 8);
            composer.updateRememberedValue(fromSetter);
         }

         composer.endReplaceGroup();
         PledgeRoomKt.Field("From", fromText, (Function1)fromSetter, "Siren, a sweep, a client…", false, false, composer, 3462, 48);
         double amount = this.income;
         boolean visible;
         // For example, income 250.0 shows the summary, while 0.0 or a negative value hides it.
         if (amount > 0.0D) {
            visible = true;
         } else {
            visible = false;
         }

         // Only dirty & 14, the columnScope bits, is forwarded alongside the fixed flags. The
         // summary content captures income and split as they are at this point.
         androidx.compose.animation.a_2.b(columnScope, visible, null, X.N_2.c(null, 0.0F, 3), X.N_2.d(null, 3), null, ComposableLambdaKt.rememberComposableLambda(-548694576, true, new SplitSummaryContent(amount, this.split), composer, 54), composer, dirty & 14 | 1600512, 18);
         String label;
         if (this.recording) {
            label = "Recording…";
         } else {
            label = "Open the covenant";
         }

         boolean enabled;
         if (!this.recording && amount > 0.0D) {
            enabled = true;
         } else {
            enabled = false;
         }

         composer.startReplaceGroup(477414775);
         // fromState need not be a key, because RecordSheetAction reads it when it runs.
         boolean inputsChanged = composer.changed(this.onOpen) | composer.changed(amount);
         Object onClick = composer.rememberedValue();
         if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
            onClick = new RecordSheetAction(this.onOpen, amount, this.fromState);
            composer.updateRememberedValue(onClick);
         }

         composer.endReplaceGroup();
         PledgeRoomKt.SheetButton(label, enabled, 0L, (Function0)onClick, composer, 0, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }
}
