/*
 * Draws a short settings label in one of two layouts, chosen by the id given at construction. Id 0
 * draws the text directly with a padding modifier. Any other id emits a Box node that centers the
 * text inside the Box's own padding. Both draw the text at 12 sp with emphasis weight, in the
 * accent color when highlighted and the muted text color otherwise. Each branch honours the
 * composer's skip request before doing any work.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class SettingsItemText implements Function2 {
    public final int $r8$classId;
    public final boolean highlighted;
    public final String text;

    /**
     * Argument order is text, then id, then highlight flag. All three are fixed for the life of
     * the instance.
     */
    public SettingsItemText(String text, int $r8$classId, boolean highlighted) {
        this.$r8$classId = $r8$classId;
        this.highlighted = highlighted;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only id 0 takes the first branch; every other value falls to the default layout.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Worked cases: flags 2 give 2 & 3 = 2, so the label is skipped while the composer
                // is skipping. Flags 3, 1 or 0 fail the test and redraw.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The matching traceEventEnd sits in the same branch behind the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1146278905, intValue, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:693)");
                    }
                    long sp = TextUnitKt.getSp(12);
                    androidx.compose.ui.text.font.FontWeight PartDragOffset = FontWeight.Emphasis;
                    long longValue;
                    // The highlight flag only switches the color; size, weight and padding stay
                    // the same.
                    if (this.highlighted) {
                        ThemeColors.INSTANCE.getClass();
                        longValue = ThemeColors.activeScheme.accent;
                    } else {
                        ThemeColors.INSTANCE.getClass();
                        longValue = ThemeColors.activeScheme.textMuted;
                    }
                    // The padding modifier built from 14 and 8 goes straight on the text, so this
                    // branch creates no extra layout node.
                    TextComposable.text(this.text, androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 14, 8), longValue, sp, null, PartDragOffset, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip rule as the first branch: only flags whose low two bits equal 2 can
                // skip.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1747859001, intValue2, -1, "global.tar.greatsage.ui.screens.SettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:435)");
                    }
                    Alignment alignment1 = Alignments.Center;
                    // This modifier belongs to the Box, not the text; it is materialized into the
                    // node below.
                    Modifier paddingDefault = androidx.compose.foundation.layout.a_2.n(0.0F, 10, 1, Modifier.Companion);
                    boolean highlighted = this.highlighted;
                    String str = this.text;
                    // The Box measures its single child with Center alignment, so the text sits in
                    // the middle of the padded area.
                    MeasurePolicy rememberBoxAlignment = Divider.boxMeasurePolicy(alignment1, false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer2, paddingDefault);
                    ComposeUiNode.Companion.getClass();
                    Function0 node = ComposeNodes.fn;
                    // Without an applier, invalidApplier stops composition before the node is
                    // started.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // A new Box node is created while inserting; on recomposition the node already
                    // at this slot is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(node);
                    } else {
                        composer2.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(nodeComposer, rememberBoxAlignment, ComposeNodes.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeNodes.setLocalMap);
                    Function2 setCompositeKeyHash = ComposeNodes.setCompositeKeyHash;
                    // The key hash is written only for a new node or when the remembered hash
                    // differs.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.updateCompositeKey(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, modifierMaterialize, ComposeNodes.setModifier);
                    long sp2 = TextUnitKt.getSp(12);
                    androidx.compose.ui.text.font.FontWeight PartDragOffset2 = FontWeight.Emphasis;
                    ThemeColors.INSTANCE.getClass();
                    // The text is the Box's only child and carries no modifier of its own; all
                    // spacing comes from the Box.
                    TextComposable.text(str, null, highlighted ? ThemeColors.activeScheme.accent : ThemeColors.activeScheme.textMuted, sp2, null, PartDragOffset2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131026);
                    // Closes the Box node opened by startReusableNode above; the two must stay
                    // paired.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
