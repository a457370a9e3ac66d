/*
 * Builds the give sheet for one pledge obligation. It shows a title with the obligation's period,
 * a line comparing what is outstanding with what is owed, text fields for amount, transaction hash
 * and note, a clickable receipt row and a record button. Each field's text lives in a MutableState
 * supplied by the caller, and each field writes back through a setter that is remembered once. On
 * every recomposition the amount text is parsed to build the button's label and enabled flag. The
 * button's submit action is rebuilt whenever onRecord or the parsed amount changes.
 */
package app.pledge;

import app.chart.ColorPalette;
import app.chart.TypographyStyles;
import app.gallery.StateSetterCallback;
import app.text.Oscillator;
import app.text2.Strings;
import app.tls.ComposeHelpers;
import app.ui.components3.TimeUtils;
import app.ui.kit.PieceUtils;
import app.ui.screens3.PageState;


import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import e0.p0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import e0.s0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.text.StringsKt;

public final class GiveSheetContent implements Function3 {
   /**
    * Passes bottomEffect to the record button; the getClass call at the top of the body throws
    * NullPointerException when this is null.
    */
   public final EdgeEffectState model;
   public final PledgeObligation obligation;
   /**
    * Used as the remember key for the receipt row's click handler, which is built from it.
    */
   public final androidx.activity.result.ActivityResultLauncher scope;
   /**
    * While true, the button shows "Recording…" and stays disabled whatever the amount.
    */
   public final boolean recording;
   public final Function4 onRecord;
   public final MutableState amountState;
   public final MutableState txState;
   public final MutableState noteState;
   /**
    * Null means no receipt; any non-null String switches the row to its added labels and colour.
    */
   public final MutableState receiptState;

   public GiveSheetContent(EdgeEffectState model, PledgeObligation obligation, androidx.activity.result.ActivityResultLauncher scope, boolean recording, Function4 onRecord, MutableState amountState, MutableState txState, MutableState noteState, MutableState receiptState) {
      this.model = model;
      this.obligation = obligation;
      this.scope = scope;
      this.recording = recording;
      this.onRecord = onRecord;
      this.amountState = amountState;
      this.txState = txState;
      this.noteState = noteState;
      this.receiptState = receiptState;
   }

   public Object invoke(Object columnScope, Object composer, Object changed) {
      this.invoke((androidx.compose.foundation.layout.ColumnScope)columnScope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(androidx.compose.foundation.layout.ColumnScope columnScope, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(columnScope, "$this$GlassModal");
      // The body runs unless the flags report no relevant change and the composer allows skipping,
      // in which case the whole group is skipped.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1823561136, changed, -1, "global.tar.greatsage.ui.screens.icarus.GiveSheet.<anonymous> (PledgeRoom.kt:403)");
         }

         this.model.getClass();
         // For example, the title reads "Give for " followed by whatever formatPeriod returns for
         // the obligation's period.
         String title = Strings.concat("Give for ", PledgeRoomKt.formatPeriod(this.obligation.period));
         TypographyStyles.INSTANCE.getClass();
         u3_2.b(title, null, ColorPalette.base, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.titleLarge, composer, 384, 1572864, 65530);
         String subtitle = Oscillator.join(PledgeRoomKt.formatMoney(this.obligation.outstanding), " still owed of ", PledgeRoomKt.formatMoney(this.obligation.owed), ".");
         u3_2.b(subtitle, null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.labelSmall, composer, 384, 1572864, 65530);
         String amountText = (String)this.amountState.getValue();
         composer.startReplaceGroup(993068759);
         Object amountSetter = composer.rememberedValue();
         Composer.Companion companion = Composer.Companion;
         // Built only when the slot is empty, so the setter stays bound to the first amountState
         // object it saw; the txState and noteState setters below work the same way.
         if (amountSetter == companion.getEmpty()) {
            amountSetter = new StateSetterCallback(this.amountState, 3);
            composer.updateRememberedValue(amountSetter);
         }

         composer.endReplaceGroup();
         PledgeRoomKt.Field("Amount (USD)", amountText, (Function1)amountSetter, (String)null, true, false, composer, 24966, 40);
         String txText = (String)this.txState.getValue();
         composer.startReplaceGroup(993072114);
         Object txSetter = composer.rememberedValue();
         if (txSetter == companion.getEmpty()) {
            txSetter = new StateSetterCallback(this.txState, 4);
            composer.updateRememberedValue(txSetter);
         }

         composer.endReplaceGroup();
         PledgeRoomKt.Field("Transaction hash", txText, (Function1)txSetter, "0x… (optional)", false, true, composer, 200070, 16);
         String noteText = (String)this.noteState.getValue();
         composer.startReplaceGroup(993074766);
         Object noteSetter = composer.rememberedValue();
         if (noteSetter == companion.getEmpty()) {
            noteSetter = new StateSetterCallback(this.noteState, 5);
            composer.updateRememberedValue(noteSetter);
         }

         composer.endReplaceGroup();
         PledgeRoomKt.Field("Note", noteText, (Function1)noteSetter, "Where it went (optional)", false, false, composer, 3462, 48);
         androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
         // The same value goes to both shape helpers and to the helper wrapping the clickable, so
         // changing it changes all three together.
         float spacing = 12;
         androidx.compose.ui.Modifier rowModifier = ComposeHelpers.borderWithColor(PieceUtils.withShadowColor(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), m0.f_2.b(spacing)), 1, G0.v_2.c(G0.v_2.d, 0.18F), m0.f_2.b(spacing));
         composer.startReplaceGroup(993081626);
         // changedInstance compares by identity, so any new launcher object rebuilds the handler,
         // even an equal one.
         boolean launcherChanged = composer.changedInstance(this.scope);
         Object onPick = composer.rememberedValue();
         if (launcherChanged || onPick == companion.getEmpty()) {
            onPick = new PageState(this.scope, 9);
            composer.updateRememberedValue(onPick);
         }

         composer.endReplaceGroup();
         androidx.compose.ui.Modifier clickableRow = androidx.compose.foundation.layout.a_2.l(TimeUtils.clickableModifier$default(rowModifier, false, 0.0F, (Function0)onPick, 7), spacing);
         MeasurePolicy measurePolicy = p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
         int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, clickableRow);
         kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
         // A node can only be emitted with an applier present; without one, the call fails before
         // any node is started.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // This must pair with the endNode after the two texts, and everything emitted between
         // them becomes a child of this row. A node is created on first insertion and reused after
         // that.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         Updater.set_impl_2(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only on insertion or when the stored value differs, so
         // unchanged recompositions skip that write.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            Oscillator.updateCompositeKeyHash(keyHash, updater, keyHash, setKeyHash);
         }

         Updater.set_impl_2(updater, materialized, ComposeUiNode.Companion.getSetModifier());
         s0 rowScope = s0.a;
         // A null receipt gives "Add the receipt" in strong with a trailing "Photo"; non-null
         // gives "Receipt added" in tone1 with "Change".
         String receiptLabel = (String)this.receiptState.getValue() != null ? "Receipt added" : "Add the receipt";
         long receiptColor = (String)this.receiptState.getValue() != null ? ColorPalette.tone1 : ColorPalette.strong;
         u3_2.b(receiptLabel, rowScope.a(modifierCompanion, 1.0F, true), receiptColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.bodyLarge, composer, 0, 1572864, 65528);
         u3_2.b((String)this.receiptState.getValue() != null ? "Change" : "Photo", null, ColorPalette.soft, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypographyStyles.labelSmall, composer, 384, 1572864, 65530);
         composer.endNode();
         // Empty or unparseable text becomes 0.0. For example, "12.5" gives 12.5 while "abc" gives
         // 0.0, and 0.0 disables the button.
         Double parsed = StringsKt.toDoubleOrNull((String)this.amountState.getValue());
         double amount;
         if (parsed != null) {
            amount = parsed;
         } else {
            amount = 0.0;
         }

         String buttonLabel;
         if (this.recording) {
            buttonLabel = "Recording…";
         } else {
            buttonLabel = Strings.concat("Record ", PledgeRoomKt.formatMoney(amount));
         }

         boolean enabled;
         // A negative entry such as "-5" parses to -5.0 and still leaves the button disabled.
         if (!this.recording && amount > 0.0) {
            enabled = true;
         } else {
            enabled = false;
         }

         composer.startReplaceGroup(993098525);
         // The non-short-circuit | makes both changed calls run, so each stores its current value.
         // Only onRecord and the amount act as keys; txState, noteState and receiptState are
         // passed in as state objects.
         boolean inputsChanged = composer.changed(this.onRecord) | composer.changed(amount);
         Object onSubmit = composer.rememberedValue();
         if (inputsChanged || onSubmit == companion.getEmpty()) {
            onSubmit = new ShapeTask(this.onRecord, amount, this.txState, this.noteState, this.receiptState);
            composer.updateRememberedValue(onSubmit);
         }

         composer.endReplaceGroup();
         PledgeRoomKt.SheetButton(buttonLabel, enabled, this.model.bottomEffect, (Function0)onSubmit, composer, 0, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }
}
