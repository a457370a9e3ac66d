/*
 * Renders a lazy-list item that shows an empty-state card. The card is a full-width glass box, and
 * a column inside it stacks a tinted icon tile, a title and a subtitle, all centred. Each of the
 * three layout nodes is emitted by the same steps. First the measure policy, composite key hash,
 * composition locals and materialized modifier are gathered. Then a reusable node is started,
 * created on first insertion or reused on recomposition. Finally the measure policy, locals, key
 * and modifier are written onto it. Because the nodes nest, the order of start and end calls
 * decides which node each child lands in.
 */
package app.ui.screens3;

import androidx.compose.foundation.FoundationModifiers;
import compat.compose.PaddingKt;
import compat.compose.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import compose.canvas.Color2;
import app.easing.Easing;
import app.effects.GlassEffect;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import app.layout.Arrangement;
import layout.Boxes;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.overlay.OverlayUtilsKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import app.text2.Strings;
import app.theme.ThemeColors;
import app.ui.components3.AppShapes;
import app.ui.components3.DesignTokens;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Holds no state, so one shared INSTANCE serves every list that adds this item.
 */
public final class ActivityHeaderItem implements Function3 {
    public static final ActivityHeaderItem INSTANCE = new ActivityHeaderItem();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
        // When the changed flags show nothing new and the composer is allowed to skip, the whole
        // group is reused as it is and nothing below runs.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are only recorded while a composition trace is running, so normal runs
            // pay nothing for them.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(721370756, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$ActivityScreenKt.lambda-3.<anonymous> (ActivityScreen.kt:116)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierFillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            AppShapes.INSTANCE.getClass();
            Shape shape = AppShapes.card;
            // The padding is chained after the glass effect, so it insets the content inside the
            // glass card rather than adding space outside it.
            Modifier modifierPadded = PaddingKt.padding(GlassEffect.glass(modifierFillMaxWidth, shape, composer, 54), 18, 36);
            Alignment center = Alignments.CENTER;
            MeasurePolicy measurePolicyBox = Boxes.box(center, false);
            // The key hash, locals and modifier are read before the node starts, so they describe
            // this position in the composition.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierPadded);
            ComposeNodes.INSTANCE.getClass();
            Function0 nodeFactory = NodeSetters.CONSTRUCTOR;
            // Emitting a node needs an applier; without one invalidApplier stops here instead of
            // building a broken tree.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a fresh node comes from the factory; on recomposition the node
            // already in the slot table is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set_impl(updater, measurePolicyBox, setMeasurePolicy);
            Function2 setCompositionLocals = NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
            Updater.set_impl(updater, currentCompositionLocalMap, setCompositionLocals);
            Function2 nodeSetter = NodeSetters.SET_COMPOSITE_KEY;
            // The composite key is written only on insertion or when the stored hash differs,
            // which avoids a redundant node update every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash, updater, currentCompositeKeyHash, nodeSetter);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set_impl(updater, modifierMaterializeModifier, setModifier);
            Horizontal centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The column keeps the top arrangement and centres each child horizontally.
            MeasurePolicy measurePolicyCreate = ColumnLayout.create(Arrangement.TOP, centerHorizontally, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, companion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The composer this returns serves as the updater for the key and modifier writes
            // below, just as the outer box's updater does.
            Composer composerM = Easing.applyNode(composer, measurePolicyCreate, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
            if (composerM.getInserting() || !Intrinsics.areEqual(composerM.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash2, composerM, currentCompositeKeyHash2, nodeSetter);
            }
            Updater.set_impl(composerM, modifierMaterializeModifier2, setModifier);
            // The tile is a 64-unit square that reuses the card shape, filled with the base colour
            // at 8% alpha.
            Modifier modifierBackground = FoundationModifiers.background(SizeKt.size(companion, 64), Color2.withAlpha(Color2.BASE, 0.08f), shape);
            MeasurePolicy measurePolicyBox2 = Boxes.box(center, false);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer, modifierBackground);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerStyled = Strings.styled(composer, measurePolicyBox2, setMeasurePolicy, currentCompositionLocalMap3, setCompositionLocals);
            if (composerStyled.getInserting() || !Intrinsics.areEqual(composerStyled.rememberedValue(), currentCompositeKeyHash3)) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash3, composerStyled, currentCompositeKeyHash3, nodeSetter);
            }
            Updater.set_impl(composerStyled, modifierMaterializeModifier3, setModifier);
            DesignTokens.INSTANCE.getClass();
            // The icon comes from the design tokens through getValue, so it is resolved the first
            // time it is needed.
            ImageVector icon = (ImageVector) DesignTokens.emptyStateIcon.getValue();
            ThemeColors.INSTANCE.getClass();
            long accent = ThemeColors.activeScheme.accent;
            // Draws a 28-unit icon tinted with the active scheme's accent colour, with a null
            // content description.
            ButtonHelper.drawIcon(icon, null, SizeKt.size(companion, 28), accent, composer, 432, 0);
            // Closing the tile's node here is what makes the spacers and texts that follow
            // children of the column, not of the tile.
            composer.endNode();
            // adds a spacer and returns the font size for the following text
            long titleSize = OverlayUtilsKt.spacerWithFontUnits(companion, 16, composer, 6, 15);
            androidx.compose.ui.text.font.FontWeight titleWeight = FontWeight.REGULAR;
            // The title uses the secondary text colour, regular weight, and the font size returned
            // by the spacer call above.
            TextComposable.text("The counter is clear", null, ThemeColors.activeScheme.secondaryText, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            long subtitleSize = OverlayUtilsKt.spacerWithFontUnits(companion, 4, composer, 6, 12);
            // The subtitle sits below a 4-unit gap and is drawn in the accent colour.
            TextComposable.text("Letters are filed here as Sage handles your messages", null, ThemeColors.activeScheme.accent, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (Easing.endNodeAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned because Function3 must return an Object.
        return Unit.INSTANCE;
    }
}
