/*
 * Draws the body of the Mast sheet as one full-width column: a title, a subtitle, an access card,
 * a rules card, an optional guard card and a full-width "Rebuilding" button. The status and the
 * three state holders come in through the constructor, and ModalSheetContent passes them on
 * unchanged. During composition the column node is emitted first, its measure policy, locals, key
 * hash and modifier are set, and the children are composed in order until endNode closes it.
 * Callbacks for the access card and the button are remembered once, so they are not rebuilt on
 * recomposition.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import compat.compose.PaddingKt;
import compat.compose.SizeKt;

import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.layout.Arrangements;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.ui.components3.WaveMath;
import app.ui.screens2.ScreenComposables;
import app.ui.screens3.ResetStateAction2;
import app.ui5.TextComposable;
import global.tar.greatsage.R;
import global.tar.greatsage.data.MastStore;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class GlassSheetContent implements Function3 {

    /**
     * Snapshot that every card is drawn from; it may be null, and then the guard card is left out.
     */
    public final MastStore.Status status;

    /**
     * State captured into the remembered setter handed to the access card.
     */
    public final MutableState sheetOpen;

    /**
     * Together with confirmOpen, this is captured into the remembered action for the Rebuilding
     * button.
     */
    public final MutableState rebuilding;

    public final MutableState confirmOpen;

    /**
     * Stores the captures as given; nothing is copied or checked here.
     */
    public GlassSheetContent(MastStore.Status status, MutableState sheetOpen$delegate, MutableState rebuilding$delegate, MutableState confirmOpen$delegate) {
        this.status = status;
        this.sheetOpen = sheetOpen$delegate;
        this.rebuilding = rebuilding$delegate;
        this.confirmOpen = confirmOpen$delegate;
    }

    /**
     * Receives the sheet body's column scope, the composer and the changed mask, and returns Unit
     * whether the body ran or was skipped.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope GlassSheetBody = (androidx.compose.foundation.layout.ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(GlassSheetBody, "$this$GlassSheetBody");
        // Nothing changed since the last composition: skip the body
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1802650880, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous>.<anonymous> (MastScreen.kt:158)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The chain is built from the inside out: fill width first, then the scroll-state
            // wrapper, then navigation bar insets, then the two padding layers, so the padding
            // sits outside the inset area.
            Modifier sheetModifier = PaddingKt.paddingDefault(PaddingKt.paddingSymmetricDefault(16, 0.0f, 2, ContentBox.navigationBarsPadding(ScreenComposables.clickable(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ScreenComposables.rememberScrollState(0, 0, 1, composer), 14))), 0.0f, 0.0f, 0.0f, 24, 7);
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.vertical, Alignments.horizontal, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, sheetModifier);
            ComposeNodes.companion.getClass();
            Function0 constructor = NodeSetters.constructor;
            // Fails fast before any node is emitted if the composer has no applier to build nodes
            // with.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Emit the column node, creating it on first composition
            composer.startReusableNode();
            // On first composition a new layout node is built from the constructor; on later
            // passes the existing node is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Updater.set_impl(composer1, measurePolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl(composer1, currentCompositionLocalMap, NodeSetters.setLocalMap);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // Writes the key hash only on insert or when the remembered hash differs, which avoids
            // an update on every recomposition.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, composer1, currentCompositeKeyHash, setKeyHash);
            }
            Updater.set_impl(composer1, materializedModifier, NodeSetters.setModifier);
            FontFamily fontFamily = AppFonts.fontFamily;
            long titleSize = TextUnitKt.getSp(22);
            RebuildColors.INSTANCE.getClass();
            long titleColor = RebuildColors.darkPanel;
            androidx.compose.ui.text.font.FontWeight fontWeight = FontWeight.heading;
            // The title uses size 22 with the heading weight; the subtitle below uses size 13 and
            // a muted colour, and both use the app font family.
            TextComposable.text("Mast", null, titleColor, titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130962);
            long subtitleSize = TextUnitKt.getSp(13);
            long subtitleColor = RebuildColors.accentMuted;
            TextComposable.text("Rules, Deriv on this phone, and the guard. Setup lives in Icarus → Control → Mast.", PaddingKt.paddingDefault(modifierCompanion, 0.0f, 2, 0.0f, 14, 5), subtitleColor, subtitleSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130992);
            // A fixed group key gives this remembered slot a stable position, so the same setter
            // is found again on each pass.
            composer.startReplaceGroup(435595917);
            Object sheetSetter = composer.rememberedValue();
            // The setter is built only when the slot is still empty; it is never rebuilt
            // afterwards, so it keeps the sheetOpen state it captured first.
            if (sheetSetter == Composer.Companion.getEmpty()) {
                sheetSetter = new StateSetter(this.sheetOpen, 2);
                composer.updateRememberedValue(sheetSetter);
            }
            Function1 function1 = (Function1) sheetSetter;
            composer.endReplaceGroup();
            MastStore.Status status = this.status;
            MastScreenKt.accessCard(status, function1, composer, 48);
            // The single 12 gap is shared by every spacer between the cards, so they stay evenly
            // spaced.
            float gap = 12;
            ContentBox.spacer(SizeKt.height(modifierCompanion, gap), composer, 6);
            MastScreenKt.rulesCard(status, composer, 0);
            composer.startReplaceGroup(435598527);
            // The guard card only shows while setup is not sealed or the guard is not ready
            if (status != null && (!status.getSetup().getSealed() || !status.getSetup().getGuardReady())) {
                ContentBox.spacer(SizeKt.height(modifierCompanion, gap), composer, 6);
                MastScreenKt.guardCard(status, composer, 0);
            }
            // Uses the same gap as the other spacers, after the optional guard card.
            WaveMath.endReplaceWithSpacer(composer, modifierCompanion, gap, composer, 6);
            Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            Integer icon = R.drawable.ic_mast;
            composer.startReplaceGroup(435607206);
            Object rebuildAction = composer.rememberedValue();
            // Like the sheet setter, this action is built once from both states and then reused.
            if (rebuildAction == Composer.Companion.getEmpty()) {
                rebuildAction = new ResetStateAction2(this.rebuilding, this.confirmOpen, 6);
                composer.updateRememberedValue(rebuildAction);
            }
            Function0 function0 = (Function0) rebuildAction;
            composer.endReplaceGroup();
            MastParts.GhostButton("Rebuilding", buttonModifier, false, icon, function0, composer, 24630, 4);
            // Closes the column node from startReusableNode; every child above must be emitted
            // before this call.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
