/*
 * Builds the screen shown after a relic resolves, inside a full-size column. A header fades in
 * with a caption and a verdict line. Below it, a weighted scrolling list reveals each touched item
 * in turn. At the bottom is either a confirm button or a spacer of the same role. Every timing
 * value comes from progress times count, measured against fixed offsets of 420, 500 and 1250. Each
 * layout node follows the same sequence: startReusableNode, then create or reuse the node, then
 * set measure policy, composition locals, key hash and modifier, then endNode. Nodes close in
 * reverse order of opening.
 */
package app.animation;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.chart.ChartDefaults;
import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.Dimens;
import app.chart.ShapeDrawLambda;
import app.chart.TypographyStyles;
import global.tar.greatsage.data.RelicResult;
import global.tar.greatsage.data.Touched;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import w0.u3_2;

import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;

/**
 * Compose invokes this with a BoxScope receiver, a composer and changed flags. All inputs are the
 * immutable fields captured when the lambda was built.
 */
public final class BoardVerdictContent implements Function3 {
    /**
     * A fraction of the animation. It is scaled by count to get elapsed, and the confirm button
     * appears only once it reaches 1.0.
     */
    public final float $progress;
    /**
     * The scale that turns progress into the elapsed value used by every threshold below.
     */
    public final int $count;
    /**
     * Passed into the bottom button's modifier chain, which exists only once progress is at least
     * 1.0.
     */
    public final Function0<Unit> $onClick;
    public final RelicResult $result;
    /**
     * Used twice: to choose some verdict texts by size or by mark, and to produce one revealed row
     * per item.
     */
    public final List<Touched> $touchedItems;
    /**
     * Forwarded unchanged to every revealed item row.
     */
    public final long $tint;

    public BoardVerdictContent(float progress, int count, Function0<Unit> onClick, RelicResult result,
            List<Touched> touchedItems, long tint) {
        this.$progress = progress;
        this.$count = count;
        this.$onClick = onClick;
        this.$result = result;
        this.$touchedItems = touchedItems;
        this.$tint = tint;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.BoxScope veilScope = (androidx.compose.foundation.layout.BoxScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Throws if the BoxScope receiver is null, before any composition work runs.
        Intrinsics.checkNotNullParameter(veilScope, "$this$Veil");
        // Skips only when the masked flags equal exactly 16 and the composer allows skipping. Any
        // other combination, including a set force bit, recomposes the whole body.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a trace is active. The start here is paired with the end
            // just before returning.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(617416012, changed, -1,
                        "global.tar.greatsage.ui.screens.system.BoardVerdict.<anonymous> (BoardVerdict.kt:81)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Fills the whole box and then pads for the status bar. The result is padded once more
            // by Dimens.horizontalPadding on the next line.
            androidx.compose.ui.Modifier fullSizeModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
            androidx.compose.ui.Modifier outerModifier = androidx.compose.foundation.layout.a_2.n(Dimens.horizontalPadding, 0.0F, 2,
                    fullSizeModifier);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            // The outer column's policy is built from top arrangement and centered horizontal
            // alignment. The same two values are reused later for the header column.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(verticalArrangement, horizontalAlignment, composer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, outerModifier);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // With no applier there is nowhere to insert nodes, so this reports the invalid state
            // before a node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new node is created from the factory. Later
            // recompositions reuse the node already in the slot table.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer outerUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(outerUpdater, measurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(outerUpdater, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the stored hash differs, which
            // avoids redundant updates on recomposition.
            if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), compositeKeyHash)) {
                L0.L_2.u(compositeKeyHash, outerUpdater, compositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(outerUpdater, materializedModifier, setModifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = e0.B_2.a;
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 40), composer, 6);
            float count = this.$count;
            float progress = this.$progress;
            // Example: with progress 0.5 and count 2000, elapsed is 1000. The header alpha is then
            // 1000 / 420 clamped to 1.0.
            float elapsed = progress * count;
            // The header reaches full opacity once elapsed reaches 420. At elapsed 210 the alpha
            // is 0.5, and at 0 it is 0.
            float headerAlpha = kotlin.ranges.RangesKt.coerceIn(elapsed / 420.0F, 0.0F, 1.0F);
            composer.startReplaceGroup(1132911187);
            // The graphicsLayer block is rebuilt only when headerAlpha changes or on first
            // composition. Otherwise the remembered instance is reused, so the modifier stays
            // equal between frames with the same alpha.
            boolean alphaChanged = composer.changed(headerAlpha);
            Object rememberedBlock = composer.rememberedValue();
            if (alphaChanged || rememberedBlock == Composer.Companion.getEmpty()) {
                rememberedBlock = new ShapeDrawLambda(28, headerAlpha);
                composer.updateRememberedValue(rememberedBlock);
            }
            Function1 layerBlock = (Function1) rememberedBlock;
            composer.endReplaceGroup();
            // The header column carries the fading layer. The caption, spacer and verdict inside
            // it therefore fade together.
            androidx.compose.ui.Modifier headerModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifierCompanion, layerBlock);
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = e0.y_2.a(verticalArrangement, horizontalAlignment, composer, 48);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerMaterialized = z0.a_2.d(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Unlike the outer node, this node gets its measure policy and local map through one
            // helper. The helper receives the same setters fetched for the outer node.
            Composer headerUpdater = app.text2.Strings.setUpNode(composer, headerPolicy, setMeasurePolicy, headerLocalMap, setLocalMap);
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                L0.L_2.u(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerMaterialized, setModifier);
            androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.caption;
            // The fixed caption above the verdict, drawn in ColorPalette.strong with the caption
            // typography.
            u3_2.b("ON YOUR BOARD", null, ColorPalette.strong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, captionStyle, composer, 390, 1572864, 65530);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 4), composer, 6);
            RelicResult result = this.$result;
            String key = result.getKey();
            List<Touched> touchedItems = this.$touchedItems;
            // The verdict line depends on the relic key and on the marks left on the touched items.
            String str;
            // Two labeled blocks handle the exits. Breaking out of resolved keeps the str already
            // assigned. Breaking out of runHolds falls through to "The run holds". Leaving the
            // switch with a plain break reaches the frozen-mark scan.
            resolved: {
                runHolds: {
                    // Keys are matched by hash first, then by equals. A string whose hash matches
                    // but whose text differs leaves the switch and is handled like an unknown key.
                    switch (key.hashCode()) {
                        case -1979732283:
                            if (!key.equals("artifact_maxwell")) {
                                break;
                            }
                            str = "The Demon has sorted";
                            break resolved;
                        case -1944821462:
                            if (!key.equals("artifact_ockham")) {
                                break;
                            }
                            str = "Cut";
                            break resolved;
                        case -1449884723:
                            if (!key.equals("artifact_midas")) {
                                break;
                            }
                            // A single touched item gives the singular text. Any other size, zero
                            // included, is passed with the " turned to gold" suffix to q0.i_2.o.
                            str = touchedItems.size() == 1 ? "Turned to gold"
                                    : q0.i_2.o(touchedItems.size(), " turned to gold");
                            break resolved;
                        case -1366434319:
                            if (!key.equals("potion_streak_ward")) {
                                break;
                            }
                            // This key always yields "The run holds", whatever the touched items
                            // carry.
                            break runHolds;
                        case -1006110817:
                            if (!key.equals("artifact_sisyphus")) {
                                break;
                            }
                            str = "The stone is heavier, and worth more";
                            break resolved;
                        case -671908887:
                            if (!key.equals("artifact_cat")) {
                                break;
                            }
                            str = "Sealed in the box";
                            break resolved;
                        case -485524562:
                            if (!key.equals("item_pardon")) {
                                break;
                            }
                            // The first item marked "lifted" gives "The curse is broken". With no
                            // such item, or an empty list, the text is "Pardoned".
                            for (Touched touched : touchedItems) {
                                if (Intrinsics.areEqual(touched.getMark(), "lifted")) {
                                    str = "The curse is broken";
                                    break resolved;
                                }
                            }
                            str = "Pardoned";
                            break resolved;
                        case 50954333:
                            if (!key.equals("item_rest_day")) {
                                break;
                            }
                            str = "The board rests";
                            break resolved;
                        case 120564468:
                            if (!key.equals("artifact_theseus")) {
                                break;
                            }
                            str = "In dry dock";
                            break resolved;
                        case 672987306:
                            if (!key.equals("artifact_pandora")) {
                                break;
                            }
                            str = "What came out of the box";
                            break resolved;
                        case 1627582756:
                            if (!key.equals("item_double_down")) {
                                break;
                            }
                            str = "Armed";
                            break resolved;
                        default:
                            break;
                    }
                    // Reached for keys not listed and for hash collisions. Example: an unknown key
                    // with one item marked "frozen" gives "The run holds". With no frozen item, or
                    // an empty list, it gives "It has taken effect".
                    for (Touched touched : touchedItems) {
                        if (Intrinsics.areEqual(touched.getMark(), "frozen")) {
                            break runHolds;
                        }
                    }
                    str = "It has taken effect";
                    break resolved;
                }
                str = "The run holds";
            }
            androidx.compose.ui.text.TextStyle headlineStyle = TypographyStyles.headlineSmall;
            long baseColor = ColorPalette.base;
            // The same alignment value is used later for the button label.
            androidx.compose.ui.text.style.TextAlign textAlign = r1.i_2.a(3);
            u3_2.b(str, null, baseColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                    headlineStyle, composer, 384, 1572864, 65018);
            // Closes the header node, which holds only the caption, a spacer and the verdict.
            composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, Dimens.spacerSize), composer, 6);
            // The list is weighted to take the height left in the outer column. Its scroll state
            // is remembered, so the position survives recomposition.
            androidx.compose.ui.Modifier listModifier = B.f_2.O0(columnScope.weight(modifierCompanion, 1.0F, true), app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer),
                    14);
            androidx.compose.ui.layout.MeasurePolicy listPolicy = e0.y_2.a(e0.m_2.h(14), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int listKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap listLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier listMaterialized = z0.a_2.d(composer, listModifier);
            kotlin.jvm.functions.Function0 listNodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(listNodeFactory);
            } else {
                composer.useNode();
            }
            Composer listUpdater = Updater.constructor_impl(composer);
            Updater.set_impl_2(listUpdater, listPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(listUpdater, listLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 listSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (listUpdater.getInserting() || !Intrinsics.areEqual(listUpdater.rememberedValue(), listKeyHash)) {
                L0.L_2.u(listKeyHash, listUpdater, listKeyHash, listSetKeyHash);
            }
            Updater.set_impl_2(listUpdater, listMaterialized, ComposeUiNode.Companion.getSetModifier());
            m6.d1_2.p(modifierCompanion, 6, composer, 6, -1959587448);
            // Each touched item is revealed in turn once the elapsed time passes its start offset.
            int index = 0;
            // The index is tracked by hand. The negative check catches int overflow after more
            // than Integer.MAX_VALUE items.
            for (Object item : touchedItems) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Touched touched = (Touched) item;
                // Example: item 0 appears at elapsed 500 and item 1 at 1750. At elapsed 1000, item
                // 0 has itemProgress (1000 - 500 - 0) / 1250 = 0.4 and item 1 is not composed yet.
                float startOffset = index * 1250.0F;
                float itemProgress = kotlin.ranges.RangesKt.coerceIn((elapsed - 500.0F - startOffset) / 1250.0F, 0.0F, 1.0F);
                // Each item gets its own replace group whether or not its row is shown. This keeps
                // slot positions stable as rows appear over time.
                composer.startReplaceGroup(-1959584172);
                if (elapsed >= 500.0F + startOffset) {
                    String resultKey = result.getKey();
                    android.support.v4.media.session.b_2.q(touched, itemProgress, this.$tint, resultKey, composer, 0);
                }
                composer.endReplaceGroup();
                index = nextIndex;
            }
            // This group must close before the list node ends, so the begin and end calls stay
            // nested in the same order as they were opened.
            composer.endReplaceGroup();
            composer.endNode();
            // The two branches use different group keys, so switching from spacer to button
            // replaces the slots cleanly instead of reusing mismatched ones.
            if (progress >= 1.0F) {
                composer.startReplaceGroup(761298311);
                androidx.compose.ui.text.TextStyle buttonStyle = g1.K_2.a(TypographyStyles.bodyEmphasis, 0L, 0L, null, null, null, null, 0L, null,
                        null, 0, 0L, null, null, 16769023);
                long buttonColor = G0.v_2.b;
                androidx.compose.ui.Modifier buttonBase = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F));
                // Adds top padding of Dimens.paddingTop and bottom padding of
                // ChartDefaults.defaultSize. The button sits below the list, inside the navigation
                // bar inset.
                androidx.compose.ui.Modifier buttonPadded = androidx.compose.foundation.layout.a_2.p(buttonBase, 0.0F, Dimens.paddingTop, 0.0F,
                        ChartDefaults.defaultSize, 5);
                // The label is wrapped in the clipped, backdropped modifier chain that also
                // receives $onClick. The alignment value is the same one the verdict uses.
                u3_2.b("I see it",
                        androidx.compose.foundation.layout.a_2.n(0.0F, 15, 1,
                        androidx.compose.foundation.a_2.g(
                                ReliquaryScreen.withBackdrop(ClipKt.clip(buttonPadded, CornerShapes.cornerNone)), false, null,
                                this.$onClick, 7)),
                        buttonColor, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null,
                        buttonStyle, composer, 390, 0, 65016);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1132948160);
                // While progress is below 1.0, a spacer of ChartDefaults.defaultSize + 50 under
                // the navigation bar padding takes the place of the button.
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(modifierCompanion),
                        ChartDefaults.defaultSize + 50), composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the outer column opened at the top. It must come after the list node has been
            // closed.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
