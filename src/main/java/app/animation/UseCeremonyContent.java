/*
 * Composes the ceremony shown after a relic is used, inside a veil box. A veil is drawn behind a
 * full-size layer, then a padded column holds a circle canvas with the relic art over it, a
 * heading with the result title, the result's lines revealed one at a time, and finally a Good
 * label. Every reveal is timed from t scaled by steps. The Good label and the dismiss callback
 * appear only once t reaches 1. Each drawing or layer lambda is remembered and rebuilt only when
 * the values it was built from change.
 */
package app.animation;

import app.chart.ChartDefaults;
import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.Dimens;
import app.chart.GraphicsLayerLambda;
import app.chart.ShapeDrawer;
import app.chart.TypographyStyles;
import app.util.Pair2;
import kotlin.Unit;
import app.easing.Easing;
import app.flow.Alignments;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.typography.TextStyle2;
import app.ui.compose.UiHelpers;
import app.ui.kit.PieceUtils;
import layout.Arrangement;
import app.layout.ColumnLayout;
import app.layout.ColumnScope;
import app.layout.ContentBox;
import app.layout.Divider;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.ui.screens3.CircleDrawer;
import app.ui5.TextComposable;
import compose.canvas.Color2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import global.tar.greatsage.data.RelicResult;

import java.util.Iterator;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/* compiled from: ReliquaryScreen.kt */
public final class UseCeremonyContent implements Function3 {
    /**
     * Inputs are fixed by the constructor. t and steps together drive every reveal below, with
     * steps used as a float multiplier and divisor.
     */
    public final Function0 $onDismiss;
    public final RelicResult $result;
    public final float $sigils;
    public final int $steps;
    public final float $t;
    public final long $tick;
    public final float $veilAlpha;

    /**
     * Parameter order is veil alpha, tick, t, steps, dismiss callback, sigils and result, unlike
     * the field listing, so callers must follow this order.
     */
    public UseCeremonyContent(float f, long j, float f2, int i, Function0 function0, float f3, RelicResult relicResult) {
        this.$veilAlpha = f;
        this.$tick = j;
        this.$t = f2;
        this.$steps = i;
        this.$onDismiss = function0;
        this.$sigils = f3;
        this.$result = relicResult;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope Veil = (BoxScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(Veil, "$this$Veil");
        // The body is skipped only when the masked flags equal 16 and the composer is skipping;
        // the veil scope itself is never queried for changes.
        if ((($changed & 17) == 16 && $composer.getSkipping()) ? false : true) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1510354341, $changed, -1, "global.tar.greatsage.ui.screens.system.UseCeremony.<anonymous> (ReliquaryScreen.kt:1063)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            // The veil, the column's padding chain and the circle canvas all share this one
            // full-size modifier.
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The veil drawer is remembered and rebuilt when the alpha or tick changes, so tick
            // updates redraw the veil while unchanged values keep the same lambda.
            $composer.startReplaceGroup(675008573);
            float veilAlpha = this.$veilAlpha;
            boolean veilChanged = $composer.changed(veilAlpha);
            long tick = this.$tick;
            boolean invalid = veilChanged | $composer.changed(tick);
            Object value = $composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new ShapeDrawer(veilAlpha, tick, 10);
                $composer.updateRememberedValue(value);
            }
            Function1 drawVeil = (Function1) value;
            $composer.endReplaceGroup();
            // The veil is attached with drawBehind and emitted before the column, so everything
            // that follows draws over it.
            Divider.line(androidx.compose.ui.draw.DrawModifierKt.drawBehind(fill, drawVeil), $composer, 0);
            Modifier wrapped = ContentBox.systemBarsPadding(fill);
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(Dimens.screenPadding, 0.0f, 2, wrapped);
            Horizontal centerAlignment = Alignments.verticalCenter;
            Vertical topArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            MeasurePolicy measurePolicy = ColumnLayout.columnPolicy(topArrangement, centerAlignment, $composer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            Function0 Constructor = NodeSetters.Constructor;
            // Emits the outer column node. The applier is checked, an existing node is reused or a
            // new one created while inserting, and then its measure policy, composition locals,
            // key hash and modifier are set. The same sequence repeats for each nested node below.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(Constructor);
            } else {
                $composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl($composer);
            Function2 SetMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updater.set_impl_2(composer1, measurePolicy, SetMeasurePolicy);
            Function2 SetLocalMap = NodeSetters.SetLocalMap;
            Updater.set_impl_2(composer1, localMap, SetLocalMap);
            Function2 SetCompositeKeyHash = NodeSetters.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered one differs.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKeyHash)) {
                Oscillator.updateCompositeKeyHash(compositeKeyHash, composer1, compositeKeyHash, SetCompositeKeyHash);
            }
            Function2 SetModifier = NodeSetters.SetModifier;
            Updater.set_impl_2(composer1, materialized, SetModifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScope.INSTANCE;
            // With fill set, this spacer and the later weight 1 spacer split the column's leftover
            // height 0.55 to 1. That puts about 35 percent of the leftover above the content and
            // 65 percent below it.
            ContentBox.Spacer(columnScope.weight(modifier, 0.55f, true), $composer, 0);
            Modifier boxWithCircle = androidx.compose.foundation.layout.c_2.o(modifier, 220);
            MeasurePolicy boxPolicy = Divider.boxMeasurePolicy(Alignments.topStart, false);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer, boxWithCircle);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(Constructor);
            } else {
                $composer.useNode();
            }
            Composer composer2 = Easing.initLayoutNode($composer, boxPolicy, SetMeasurePolicy, localMap2, SetLocalMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash2)) {
                Oscillator.updateCompositeKeyHash(compositeKeyHash2, composer2, compositeKeyHash2, SetCompositeKeyHash);
            }
            Updater.set_impl_2(composer2, materialized2, SetModifier);
            // The circle drawer is keyed on alpha, tick and sigils, so it is rebuilt whenever any
            // of the three changes.
            $composer.startReplaceGroup(-172383542);
            boolean circleKeysChanged = $composer.changed(veilAlpha) | $composer.changed(tick);
            float sigils = this.$sigils;
            boolean invalid2 = circleKeysChanged | $composer.changed(sigils);
            Object value2 = $composer.rememberedValue();
            if (invalid2 || value2 == Composer.Companion.getEmpty()) {
                CircleDrawer circleDrawer = new CircleDrawer(veilAlpha, tick, sigils, 3);
                $composer.updateRememberedValue(circleDrawer);
                value2 = circleDrawer;
            }
            Function1 drawCircle = (Function1) value2;
            $composer.endReplaceGroup();
            // The circle canvas is emitted before the art, so the art is drawn over it within the
            // same box.
            UiHelpers.DrawCanvas(fill, drawCircle, $composer, 6);
            RelicResult result = this.$result;
            String iconId = result.getKey();
            Modifier cardModifier = androidx.compose.foundation.layout.c_2.o(modifier, 176);
            // The card's graphics layer is keyed on sigils and the veil alpha, and the art takes
            // the result key as its icon id.
            $composer.startReplaceGroup(-172351483);
            boolean invalid3 = $composer.changed(sigils) | $composer.changed(veilAlpha);
            Object value3 = $composer.rememberedValue();
            if (invalid3 || value3 == Composer.Companion.getEmpty()) {
                value3 = new GraphicsLayerLambda(sigils, veilAlpha, 8);
                $composer.updateRememberedValue(value3);
            }
            Function1 cardLayer = (Function1) value3;
            $composer.endReplaceGroup();
            ReliquaryScreen.Art(76, 25008, 0, $composer, iconId, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(cardModifier, cardLayer), true, false);
            $composer.endNode();
            float sectionGap = Dimens.sectionGap;
            // The section gap spacer separates the art box from the heading.
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, sectionGap), $composer, 6);
            float steps = this.$steps;
            float t = this.$t;
            // The heading fades in over 380 units after a 500 unit delay on the t * steps scale.
            // With steps 2000 and t 0.3, (600 - 500) / 380 = 0.26, and it is fully on once t *
            // steps reaches 880. With zero steps the product stays 0, so this value stays 0.
            float line1Alpha = UiUtilsKt.coerceInFloat(((t * steps) - 500.0f) / 380.0f, 0.0f, 1.0f);
            $composer.startReplaceGroup(-1148355620);
            boolean invalid4 = $composer.changed(line1Alpha);
            Object value4 = $composer.rememberedValue();
            if (invalid4 || value4 == Composer.Companion.getEmpty()) {
                value4 = new BubbleState(7, line1Alpha);
                $composer.updateRememberedValue(value4);
            }
            Function1 line1Layer = (Function1) value4;
            $composer.endReplaceGroup();
            Modifier textColumnModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, line1Layer);
            MeasurePolicy measurePolicy3 = ColumnLayout.columnPolicy(topArrangement, centerAlignment, $composer, 48);
            int compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier($composer, textColumnModifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(Constructor);
            } else {
                $composer.useNode();
            }
            Composer composer3 = Easing.initLayoutNode($composer, measurePolicy3, SetMeasurePolicy, localMap3, SetLocalMap);
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), compositeKeyHash3)) {
                Oscillator.updateCompositeKeyHash(compositeKeyHash3, composer3, compositeKeyHash3, SetCompositeKeyHash);
            }
            Updater.set_impl_2(composer3, materialized3, SetModifier);
            androidx.compose.ui.text.TextStyle caption = TypographyStyles.caption;
            TextComposable.Text("IT HAS TAKEN EFFECT", null, ColorPalette.tone1, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, $composer, 390, 1572864, 65530);
            ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, 4), $composer, 6);
            String name = result.getTitle();
            androidx.compose.ui.text.TextStyle headlineSmall = TypographyStyles.headlineSmall;
            TextComposable.Text(name, null, ColorPalette.base, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, headlineSmall, $composer, 384, 1572864, 65018);
            OverlayUtilsKt.endNodeWithPadding($composer, modifier, sectionGap, $composer, 6);
            MeasurePolicy measurePolicy4 = ColumnLayout.columnPolicy(Arrangement.spacedBy(Dimens.rowSpacing), Alignments.start, $composer, 6);
            int compositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap4 = $composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier($composer, modifier);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(Constructor);
            } else {
                $composer.useNode();
            }
            Composer composer4 = Easing.initLayoutNode($composer, measurePolicy4, SetMeasurePolicy, localMap4, SetLocalMap);
            if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKeyHash4)) {
                Oscillator.updateCompositeKeyHash(compositeKeyHash4, composer4, compositeKeyHash4, SetCompositeKeyHash);
            }
            Updater.set_impl_2(composer4, materialized4, SetModifier);
            $composer.startReplaceGroup(-172325200);
            // Each result line is a label and a strike flag. Its index sets a start time in t
            // units, starting at 900 units and 420 units after the previous line.
            Iterator<kotlin.Pair<String, Boolean>> iterator = result.getLines().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index goes negative only after wrapping past the largest int, which is
                // reported as an index overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                kotlin.Pair line = (kotlin.Pair) item;
                String label = (String) line.getFirst();
                boolean strike = (Boolean) line.getSecond();
                // With steps 2000 the first three lines start at t = 0.45, 0.66 and 0.87. If steps
                // is zero, the float division gives infinity and no line is shown.
                float start = ((index * 420) + 900.0f) / steps;
                // This group is opened for every line, shown or not, so each index keeps the same
                // slot structure as lines appear.
                $composer.startReplaceGroup(-172322482);
                if (t >= start) {
                    float fade = UiUtilsKt.coerceInFloat(((t - start) * steps) / 360.0f, 0.0f, 1.0f);
                    $composer.startReplaceGroup(-625381933);
                    boolean invalid5 = $composer.changed(fade);
                    Object value5 = $composer.rememberedValue();
                    if (invalid5 || value5 == Composer.Companion.getEmpty()) {
                        value5 = new BubbleState(8, fade);
                        $composer.updateRememberedValue(value5);
                    }
                    Function1 fadeLayer = (Function1) value5;
                    $composer.endReplaceGroup();
                    ReliquaryScreen.RiteLine(label, strike, false, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, fadeLayer), $composer, 384);
                }
                $composer.endReplaceGroup();
                index = nextIndex;
            }
            $composer.endReplaceGroup();
            $composer.endNode();
            // This weight 1 spacer pairs with the 0.55 spacer above.
            ContentBox.Spacer(columnScope.weight(modifier, 1.0f, true), $composer, 0);
            // The Good label carries the dismiss callback in its modifier chain and exists only
            // once t reaches 1. Before that, a spacer takes its slot, and the callback is attached
            // nowhere else in this content.
            if (t >= 1.0f) {
                $composer.startReplaceGroup(-1238470085);
                androidx.compose.ui.text.TextStyle goodStyle = TextStyle2.copy(TypographyStyles.bodyEmphasis, 0L, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16769023);
                long goodColor = Color2.goodText;
                Modifier buttonModifier = androidx.compose.foundation.layout.a_2.p(ContentBox.navigationBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f)), 0.0f, 0.0f, 0.0f, ChartDefaults.defaultSize, 7);
                Modifier clickableModifier = androidx.compose.foundation.layout.a_2.n(0.0f, 15, 1, androidx.compose.foundation.a_2.g(
                        ReliquaryScreen.withBackdrop(PieceUtils.withShadowColor(buttonModifier, CornerShapes.cornerNone)),
                        false,
                        null,
                        this.$onDismiss,
                        7
                ));
                TextComposable.Text("Good", clickableModifier, goodColor, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, goodStyle, $composer, 390, 0, 65016);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1148318730);
                ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(ContentBox.navigationBarsPadding(modifier), 70), $composer, 0);
                $composer.endReplaceGroup();
            }
            // Closes the outer column opened at the start.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output unchanged.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
