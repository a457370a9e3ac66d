/*
 * Emits the content of one lazy-list item: a full-width row of two equal cards, one keyed "walk"
 * and one keyed "run", followed by a spacer below the row. Each card is a clickable column holding
 * a circular icon badge, a title and a short description chosen by the card's key. Each card's
 * click handler is an IslandAction remembered under that key, so it is built once and then reused.
 * Nodes are opened and closed through the Composer by hand, nested as row, column and icon box,
 * and each must close in reverse order.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.text2.NodeSetup;
import app.util.Pair2;
import kotlin.Unit;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.island.IslandAction;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Shape;
import shapes.DpConverter;
import app.text.Oscillator;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.TextStyles;
import app.theme.AppFonts;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.components3.TimeUtils;
import app.tls.ComposeHelpers;
import app.ui.kit.PieceUtils;
import app.ui5.ButtonHelper;
import app.ui5.TextComposable;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;

public final class WellbeingItemsContent implements Function3 {
    /**
     * Holds no state, so one shared instance serves every composition of the item.
     */
    public static final WellbeingItemsContent INSTANCE = new WellbeingItemsContent();

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        LazyItemScope item = (LazyItemScope) o1;
        Composer composer = (Composer) o2;
        int i = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When bit 4 is set, bit 0 is clear and the composer is skipping, the item keeps what it
        // emitted before.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(727409300, i, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$WellbeingScreenKt.lambda-5.<anonymous> (WellbeingScreen.kt:177)");
            }
            // Both cards share this rounded shape built from 22.
            Shape cardShape = DpConverter.rounded(22);
            Modifier.Companion companion = Modifier.Companion;
            float padding = 16;
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.n(padding, 0.0f, 2, companion), 1.0f);
            // Cards are spaced 10 apart and aligned to the top, so cards of different heights line
            // up at their top edges.
            MeasurePolicy mp = RowLayout.rowMeasurePolicy(Arrangement.spacedBy(10), Alignments.TOP, composer, 6);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeNodes.Companion.getClass();
            Function0 factory = NodeSetters.CONSTRUCTOR;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Starts the row node, creating it with the factory on first composition and reusing
            // it afterwards.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(rowComposer, mp, NodeSetters.SET_MEASURE_POLICY);
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap, NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS);
            Function2 setCompositeKey = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.updateCompositeKey(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setCompositeKey);
            }
            Updater.set_impl_2(rowComposer, materialized, NodeSetters.SET_MODIFIER);
            androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
            // One replace group wraps the whole loop, so both iterations' groups live under a
            // single key.
            composer.startReplaceGroup(-1884733625);
            // The order is fixed: walk is emitted first and sits on the left, run second on the
            // right. The first value of each pair is the category key and the second is the card
            // title.
            List categories = CollectionsKt.listOf(new Pair2[]{new Pair2("walk", "Go for a walk"), new Pair2("run", "Go for a run")});
            Iterator it = categories.iterator();
            while (it.hasNext()) {
                Pair2 pair2 = (Pair2) it.next();
                final String category = (String) pair2.first;
                String label = (String) pair2.second;
                // Weight 1 with fill on each card splits the width left after the 10 spacing
                // equally between the two cards.
                Modifier card = ThinkingOrbsKt.pane(rowScope.weight(companion, 1.0f, true), cardShape, composer, 0);
                composer.startReplaceGroup(1388443726);
                // The handler is rebuilt only when category differs from the last composition or
                // nothing is remembered yet; since the keys are constant, each card keeps its
                // first instance.
                boolean changed = composer.changed(category);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new IslandAction(category, 4);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composer.endReplaceGroup();
                // The remembered handler becomes the card's click action.
                Modifier clickable = TimeUtils.clickableModifier(card, false, 0.0f, function0, 7);
                Modifier padded = androidx.compose.foundation.layout.a_2.l(clickable, padding);
                // Card contents stack from the top and align to the start edge.
                MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composer, 0);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, padded);
                ComposeNodes.Companion.getClass();
                Function0 factory2 = NodeSetters.CONSTRUCTOR;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                Composer columnComposer = Updater.constructor_impl(composer);
                Function2 setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
                Function2 setLocals = NodeSetters.SET_RESOLVED_COMPOSITION_LOCALS;
                Updater.set_impl_2(columnComposer, currentCompositionLocalMap2, setLocals);
                Function2 setCompositeKey2 = NodeSetters.SET_COMPOSITE_KEY_HASH;
                if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, setCompositeKey2);
                }
                Function2 setModifier = NodeSetters.SET_MODIFIER;
                Updater.set_impl_2(columnComposer, materialized2, setModifier);
                // The badge is built from the size value 38, clipped to a circle, and given the
                // color at 16 percent alpha plus a border 1 wide in the same color at 35 percent.
                Modifier sized = androidx.compose.foundation.layout.c_2.o(companion, 38);
                Shape circleShape = RoundedCornerShapeKt.getCircleShape();
                Modifier clipped = PieceUtils.clip(sized, circleShape);
                long color = Color2.withAlpha(ColorKt.Color(4281389400L), 0.16f);
                Modifier background = androidx.compose.foundation.a_2.b(clipped, color, ColorFactory.rectangle);
                int borderWidth = 1;
                long borderColor = Color2.withAlpha(ColorKt.Color(4281389400L), 0.35f);
                Modifier border = ComposeHelpers.border(background, borderWidth, borderColor, circleShape);
                MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.CENTER, false);
                int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, border);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                // Opens the icon box with the column's factory and setters; only the policy,
                // locals, key and modifier differ.
                Composer boxComposer = NodeSetup.initNode(composer, boxPolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocals);
                if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                    Oscillator.updateCompositeKey(currentCompositeKeyHash3, boxComposer, currentCompositeKeyHash3, setCompositeKey2);
                }
                Updater.set_impl_2(boxComposer, materialized3, setModifier);
                // Only the exact key "run" gets the run icon; every other key, here "walk", gets
                // the walking icon.
                ImageVector icon = Intrinsics.areEqual(category, "run") ? ThinkingOrbsKt.runIcon() : androidx.compose.material.icons.automirrored.filled.DirectionsWalkKt.getDirectionsWalk(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
                long color2 = ColorKt.Color(4281389400L);
                Modifier iconSized = androidx.compose.foundation.layout.c_2.o(companion, 20);
                // The icon uses the same color as the badge but at full opacity, with the size
                // value 20.
                ButtonHelper.icon(icon, null, iconSized, color2, composer, 3504, 0);
                // Closes the icon box, so the spacer, title and description that follow go into
                // the card column.
                composer.endNode();
                ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, 12), composer, 6);
                FontFamily font = AppFonts.defaultFamily;
                long size = TextStyles.sp(16);
                androidx.compose.ui.text.font.FontWeight weight = FontWeight.SEMI_BOLD;
                long color3 = Color2.CONTENT_COLOR;
                // The title is the pair's second value, drawn at 16 sp, semi-bold, in the app's
                // default family.
                TextComposable.text(label, null, color3, size, null, weight, font, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
                // The description uses the same key test as the icon, so any key other than "run"
                // gets the walking text.
                String str = Intrinsics.areEqual(category, "run") ? "Pace, distance, the route" : "Steps, distance, the route";
                // The description is 12.5 sp with a 17 sp line height, in the content color at 78
                // percent alpha.
                long size2 = TextStyles.spFromDouble(12.5d);
                long lineHeight = TextStyles.sp(17);
                TextComposable.text(str, null, Color2.withAlpha(color3, 0.78f), size2, null, null, font, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1576320, 6, 129970);
                // Closes the card column; the next loop pass opens the second card in the same
                // row.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the row after both cards, so the spacer built from 16 that follows is emitted
            // outside it.
            composer.endNode();
            ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(companion, padding), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned whether the body was skipped or composed.
        return Unit.INSTANCE;
    }
}
