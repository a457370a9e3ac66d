/*
 * Draws the header of a worry-time session as a lazy-list item. It shows a row with a muted WORRY
 * TIME label and a bordered, clickable Leave text, then a large timer or "Sealed" line and a
 * sentence whose wording follows the same flag. The only constructor fixes the variant to 2 and
 * stores the seconds value, the flag and the leave callback, so invoke always takes the default
 * branch. The callback is wrapped in a WrappedAction held in the composition's remembered slot,
 * rebuilt only when the Composer reports that the callback changed.
 */
package app.ui.components3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.anim.Easing;
import app.call.WrappedAction;
import app.chart.ArtImageKt;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import app.layout.Arrangement;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.Shape;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.tls.ComposeHelpers;
import app.typography.TextStyle2;
import app.ui.kit.PieceUtils;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import app.util.ArrayUtils;
import collections.CollectionUtils;
import app.worry.WorryTimeKt;
import compose.canvas.Color2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

import java.util.Arrays;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ComposeContentLambda implements Function3 {

    // 0: trade card content, 1: bug card content, 2: worry time header
    public final int variant;
    /**
     * True switches to the sealed state: "Sealed" replaces the timer, and the time's-up sentence
     * is shown.
     */
    public final /* synthetic */ boolean $isOpen;
    /**
     * Remaining time in seconds, split into minutes and two-digit seconds while not sealed.
     */
    public final /* synthetic */ long $first;
    /**
     * The leave callback, held as Object and cast back to Function0 on each composition.
     */
    public final /* synthetic */ Object $payload;


    /**
     * The only constructor here, so instances of this class always have variant 2.
     */
    public ComposeContentLambda(long j, Function0 function0, boolean z) {
        this.variant = 2;
        this.$isOpen = z;
        this.$first = j;
        this.$payload = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The default branch serves variant 2 and any value other than 0 or 1.
        // Variants 0 and 1 (the other version's trade and bug card bodies) are in pending/, in
        // ComposeContentLambdaUnbuiltKinds.java.
        switch (this.variant) {
            default:
                androidx.compose.foundation.lazy.LazyItemScope item = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // The body is skipped only when the changed flags report nothing new and the
                // Composer is skipping; otherwise it recomposes in full.
                if ((iIntValue5 & 17) != 16 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-67115313, iIntValue5, -1, "global.tar.greatsage.ui.screens.kugiri.WorrySessionView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WorryTime.kt:207)");
                    }
                    Modifier.Companion modifierCompanion3 = Modifier.Companion;
                    // Header row, centered vertically. The label takes all spare width through
                    // weight 1, which leaves Leave at the row's end.
                    MeasurePolicy rowMeasurePolicyB3 = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignments.centerVertically, composer3, 48);
                    int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap4 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifierD4 = ComposedModifierKt.materializeModifier(composer3, modifierCompanion3);
                    ComposeNodes.Constructor.getClass();
                    Function0 nodeFactory3 = NodeSetters.nodeFactory;
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory3);
                    } else {
                        composer3.useNode();
                    }
                    Composer composerConstructor_impl3 = Updater.constructor_impl(composer3);
                    Updater.set_impl_2(composerConstructor_impl3, rowMeasurePolicyB3, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(composerConstructor_impl3, currentCompositionLocalMap4, NodeSetters.setCompositionLocals);
                    Function2 setCompositeKeyHash3 = NodeSetters.setCompositeKeyHash;
                    if (composerConstructor_impl3.getInserting() || !Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
                        Oscillator.reconcileKey(currentCompositeKeyHash4, composerConstructor_impl3, currentCompositeKeyHash4, setCompositeKeyHash3);
                    }
                    Updater.set_impl_2(composerConstructor_impl3, modifierD4, NodeSetters.setModifier);
                    androidx.compose.foundation.layout.RowScope rowScope3 = RowScope.INSTANCE;
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle textStyle2A4 = TextStyles.tabularBodyStyle;
                    long mutedColor = WorryTimeKt.mutedColor;
                    TextComposable.Text("WORRY TIME", rowScope3.weight(modifierCompanion3, 1.0f, true), mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2A4, composer3, 390, 1572864, 65528);
                    FontFamily fontFamily = AppFonts.fontFamily;
                    long jW14 = TextUnitKt.getSp(14);
                    long lightColor = WorryTimeKt.lightColor;
                    Shape innerPadding = WorryTimeKt.innerPadding;
                    // The shadow-color call and the 1-width border in the shade color both use the
                    // same WorryTimeKt.innerPadding shape, so the outline follows the same
                    // corners.
                    Modifier bordered = ComposeHelpers.borderWithColor(PieceUtils.withShadowColor(modifierCompanion3, innerPadding), 1, WorryTimeKt.shadeColor, innerPadding);
                    // A new WrappedAction is built only when the callback changed or the slot
                    // still holds the Empty sentinel. Otherwise the stored one is reused, so the
                    // click modifier receives the same lambda across recompositions.
                    composer3.startReplaceGroup(2004392821);
                    Function0 function02 = (Function0) this.$payload;
                    boolean zChanged = composer3.changed(function02);
                    Object objRememberedValue = composer3.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new WrappedAction(function02, 8);
                        composer3.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onLeave = (Function0) objRememberedValue;
                    composer3.endReplaceGroup();
                    // The click handler is attached to the bordered modifier first and padding is
                    // applied after it, so the padded area is inside the clickable, bordered
                    // region.
                    TextComposable.Text("Leave", androidx.compose.foundation.layout.a_2.m(TimeUtils.clickableModifier(bordered, false, 0.0f, onLeave, 7), 14, 7), lightColor, jW14, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 1576326, 0, 130992);
                    // Closes the header row; the timer and the sentence below are direct children
                    // of the item.
                    composer3.endNode();
                    // For 125 the parts are 125 / 60 = 2 and 125 % 60 = 5, formatted as "2:05".
                    // The flag is checked first, so a sealed session ignores this value.
                    long j3 = this.$first;
                    // remaining seconds shown as m:ss until the session is sealed
                    String str5 = this.$isOpen ? "Sealed" : String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j3 / 60), Long.valueOf(j3 % 60)}, 2));
                    // The timer uses the tabular title style with only the size changed, to 64 sp.
                    androidx.compose.ui.text.TextStyle textStyle2A5 = TextStyle2.copy(TextStyles.tabularTitleStyle, 0L, TextUnitKt.getSp(64), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    TextComposable.Text(str5, androidx.compose.foundation.layout.a_2.p(modifierCompanion3, 0.0f, 10, 0.0f, 0.0f, 13), lightColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2A5, composer3, 432, 0, 65528);
                    // Chosen by the same flag as the timer line, so the two always show the same
                    // state.
                    String str6 = this.$isOpen ? "Time's up. What's still open waits for tomorrow's window, not tonight." : "Problem, options, one next action. When the timer ends it's sealed, finished or not.";
                    Modifier modifierP = androidx.compose.foundation.layout.a_2.p(modifierCompanion3, 0.0f, 4, 0.0f, 20, 5);
                    long jW = TextUnitKt.getSp(14);
                    long jW20 = TextUnitKt.getSp(20);
                    // The sentence draws the light color at 80% alpha, with 14 sp and 20 sp passed
                    // to the Text call.
                    long fadedColor = Color2.withAlpha(lightColor, 0.8f);
                    TextComposable.Text(str6, modifierP, fadedColor, jW, null, null, fontFamily, 0L, null, null, jW20, 0, false, 0, 0, null, null, composer3, 1576368, 6, 129968);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
