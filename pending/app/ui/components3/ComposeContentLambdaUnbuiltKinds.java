/*
 * Renders the inner content of two cards from one JSON payload, with the variant number passed to
 * the constructor choosing which. Variant 0 draws a trade summary: a header, a row with the asset,
 * a side tag and the timeframe, then a row of four stat cells. Variant 1 draws a bug report: a
 * status row, a title, an optional description and a detail line. The constructor only stores the
 * payload, a flag, a color long and the variant, so every field read happens inside invoke during
 * composition. Each Row is emitted inline with one fixed sequence: build a measure policy, capture
 * the key hash, the locals and the materialized modifier, start or reuse a node, set its
 * properties, add children, then end the node.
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
import app.shape.ShapeFactory;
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
import compose.canvas.DefaultShapes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;

import java.util.Arrays;
import java.util.Locale;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Kept outside the build (this file stays in pending/). These are ComposeContentLambda's variants 0 and 1, with the
 * constructor that builds them: the bodies of another version's trade card (a CardShell with a "Trade logged" header
 * and stat cells, IcarusCardsKt.CardHeader/StatCell) and bug card (ToolCards.kt:461, ToolCardsKt.isTrue,
 * stringOrNull, VerticalSpacer, CardTitle, BodyText under those names), which stand nowhere in the tree; the running
 * cards are the Kotlin IcarusCardsKt.TradeCard and ToolCards.kt's BugCard. Nothing in the tree constructs these
 * variants. Kept here; variant 2 (the worry time header) stays there.
 */
final class ComposeContentLambdaUnbuiltKinds implements Function3 {

    /**
     * Selects the branch in invoke: 0 draws the trade content and 1 the bug content. Any other
     * value matches no case, so invoke emits nothing and returns Unit.
     */
    public final int variant;
    /**
     * In variant 0, true shows a BUY tag and false a SELL tag. In variant 1, false shows BUG
     * CLOSED and skips the detail line, while true shows a reported or repeated headline plus the
     * details.
     */
    public final /* synthetic */ boolean $isOpen;
    /**
     * A color held as a long. Variant 0 tints the side tag text with it and fills the tag
     * background with the same color at 14% alpha. Variant 1 tints the status icon and the
     * headline with it.
     */
    public final /* synthetic */ long $first;
    /**
     * Both variants read their fields from this JSON object. It is cast to JsonObject on every
     * read, so it must hold a JsonObject for the content to render.
     */
    public final /* synthetic */ Object $payload;

    /**
     * Only captures values and computes nothing. Any change to the payload or the flag needs a new
     * instance, because these fields are final.
     */
    ComposeContentLambdaUnbuiltKinds(JsonObject obj, boolean z, long j, int i) {
        this.variant = i;
        this.$payload = obj;
        this.$isOpen = z;
        this.$first = j;
    }

    /**
     * Compose calls this with the receiver scope, the Composer and the changed-flags int. Each
     * argument is cast directly, so a wrong type throws at render time.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope card = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(card, "$this$CardShell");
                // The body is skipped only when the changed flags report nothing new and the
                // Composer is already skipping. In that case skipToGroupEnd keeps the previous
                // output; in every other case the whole body recomposes.
                if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
                    // Tracing brackets the body only while a trace is active. The matching
                    // traceEventEnd before the return must stay, or the start and end calls would
                    // be unpaired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-927593049, iIntValue, -1, "global.tar.greatsage.ui.components.TradeCard.<anonymous> (IcarusCards.kt:453)");
                    }
                    // The id becomes the header subtitle through Strings.prefixed with "#". When
                    // intOrNull returns null, the header gets a null subtitle instead.
                    Number numW = IcarusCardsKt.intOrNull((JsonObject) this.$payload, "id");
                    String str = numW != null ? Strings.prefixed(numW.intValue(), "#") : null;
                    IcarusCardsKt.CardHeader(6, 0, composer, "Trade logged", str);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
                    JsonObject c_2Var = (JsonObject) this.$payload;
                    boolean z = this.$isOpen;
                    long first = this.$first;
                    // First row: asset name, side tag, a weighted spacer and the optional
                    // timeframe, all centered vertically.
                    MeasurePolicy rowMeasurePolicyB = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignments.centerVertically, composer, 48);
                    // The key hash, the locals and the materialized modifier are captured before
                    // the node starts, and the setters below apply them to that node.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeNodes.Constructor.getClass();
                    Function0 nodeFactory = NodeSetters.nodeFactory;
                    // Without an applier the Composer cannot create nodes, so invalidApplier is
                    // called to fail at once.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition (inserting) a new layout node comes from the factory;
                    // on recomposition the existing node in this slot is reused. The setters below
                    // run in both cases.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set_impl_2(composerConstructor_impl, rowMeasurePolicyB, setMeasurePolicy);
                    Function2 setCompositionLocals = NodeSetters.setCompositionLocals;
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, setCompositionLocals);
                    Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only while inserting or when the remembered value
                    // differs, which avoids a write on every recomposition when the hash is
                    // unchanged.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        Oscillator.reconcileKey(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updater.set_impl_2(composerConstructor_impl, modifierD, setModifier);
                    androidx.compose.foundation.layout.RowScope rowScope = RowScope.INSTANCE;
                    // A missing asset shows an em dash instead of empty text; three of the stat
                    // cells below use the same fallback.
                    String strX = IcarusCardsKt.stringOrNull(c_2Var, "asset");
                    if (strX == null) {
                        strX = "—";
                    }
                    TextStyles.INSTANCE.getClass();
                    // Copies the tabular title style with only the font size changed, to 26 sp;
                    // the remaining arguments are defaults, so everything else keeps the base
                    // style's values.
                    androidx.compose.ui.text.TextStyle textStyle2A = TextStyle2.copy(TextStyles.tabularTitleStyle, 0L, TextUnitKt.getSp(26), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    ThemeColors.INSTANCE.getClass();
                    TextComposable.Text(strX, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2A, composer, 0, 0, 65530);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 10), composer, 6);
                    String side = z ? "BUY" : "SELL";
                    androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
                    // The tag's modifier chain sets a rounded 6 shape through withShadowColor,
                    // adds the 14% alpha background, then padding of 8 and 3. The text itself uses
                    // the full-strength color.
                    TextComposable.Text(side, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(modifierCompanion, ShapeFactory.rounded(6)), Color2.withAlpha(first, 0.14f), DefaultShapes.rectangle), 8, 3), first, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65528);
                    // Weight 1 with fill takes the spare width, which pushes the timeframe to the
                    // row's end.
                    ContentBox.spacer(rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
                    // The timeframe is optional and draws nothing when absent. When present it is
                    // upper-cased with Locale.ROOT, so "4h" becomes "4H" whatever the device
                    // locale.
                    String strX2 = IcarusCardsKt.stringOrNull(c_2Var, "timeframe");
                    composer.startReplaceGroup(-1070807743);
                    if (strX2 != null) {
                        String upperCase = strX2.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        TextComposable.Text(upperCase, null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530);
                    }
                    OverlayUtilsKt.endNodeAndPadding(composer, modifierCompanion, 12, composer, 6);
                    // Second row: four stat cells of equal weight across the full width, aligned
                    // to the top.
                    Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    MeasurePolicy rowMeasurePolicyTop = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignments.top, composer, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, fillWidth);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The second node gets the same policy and locals setters as the first row,
                    // passed through Easing.constructNode; the key hash and the modifier are
                    // applied after it, as above.
                    Composer composerRow = Easing.constructNode(composer, rowMeasurePolicyTop, setMeasurePolicy, currentCompositionLocalMap2, setCompositionLocals);
                    if (composerRow.getInserting() || !Intrinsics.areEqual(composerRow.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        Oscillator.reconcileKey(currentCompositeKeyHash2, composerRow, currentCompositeKeyHash2, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(composerRow, modifierD2, setModifier);
                    Integer numW2 = IcarusCardsKt.intOrNull(c_2Var, "positions");
                    // A missing positions count shows 0 rather than a dash, unlike the other three
                    // cells.
                    int iIntValue2 = numW2 != null ? numW2.intValue() : 0;
                    Modifier modifierA = rowScope.weight(modifierCompanion, 1.0f, true);
                    // Each cell takes weight 1, so each of the four gets a quarter of the row
                    // width.
                    IcarusCardsKt.StatCell("Positions", String.valueOf(iIntValue2), modifierA, null, composer, 6, 8);
                    String strX3 = IcarusCardsKt.stringOrNull(c_2Var, "risk_reward");
                    if (strX3 == null) {
                        strX3 = "—";
                    }
                    String str2 = strX3;
                    Modifier modifierA2 = rowScope.weight(modifierCompanion, 1.0f, true);
                    IcarusCardsKt.StatCell("R:R", str2, modifierA2, null, composer, 6, 8);
                    // The potential profit goes through formatMoney with false as the second
                    // argument and is drawn in the theme's profit color. A missing value shows a
                    // dash in that color.
                    Number numV = IcarusCardsKt.numberOrNull(c_2Var, "potential_profit");
                    String strY = numV != null ? IcarusCardsKt.formatMoney(numV.doubleValue(), false) : null;
                    if (strY == null) {
                        strY = "—";
                    }
                    String str3 = strY;
                    Modifier modifierA3 = rowScope.weight(modifierCompanion, 1.0f, true);
                    long j = ThemeColors.activeScheme.profit;
                    IcarusCardsKt.StatCell("Target", str3, modifierA3, new Color2(j), composer, 6, 0);
                    Number numV2 = IcarusCardsKt.numberOrNull(c_2Var, "potential_loss");
                    // The loss is forced negative with -Math.abs, so a payload value of 250 or of
                    // -250 both render as formatMoney(-250.0, false), in the loss color.
                    String strY2 = numV2 != null ? IcarusCardsKt.formatMoney(-Math.abs(numV2.doubleValue()), false) : null;
                    if (strY2 == null) {
                        strY2 = "—";
                    }
                    String str4 = strY2;
                    Modifier modifierA4 = rowScope.weight(modifierCompanion, 1.0f, true);
                    long j2 = ThemeColors.activeScheme.loss;
                    IcarusCardsKt.StatCell("Risk", str4, modifierA4, new Color2(j2), composer, 6, 0);
                    // Closes the stat row's node. Any cell added after this line would land in the
                    // card's column instead of the row.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.layout.ColumnScope card2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(card2, "$this$Shell");
                // Same skip rule as variant 0: the body is skipped only when nothing changed and
                // the Composer is skipping.
                if ((iIntValue3 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-139442980, iIntValue3, -1, "global.tar.greatsage.ui.components.BugCard.<anonymous> (ToolCards.kt:461)");
                    }
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // Status row: icon, then the headline taking all spare width through weight 1,
                    // then the ref text at the end.
                    MeasurePolicy rowMeasurePolicyB2 = RowLayout.rowMeasurePolicy(Arrangement.Start, Alignments.centerVertically, composer2, 48);
                    int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierD3 = ComposedModifierKt.materializeModifier(composer2, modifierCompanion2);
                    ComposeNodes.Constructor.getClass();
                    Function0 nodeFactory2 = NodeSetters.nodeFactory;
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl2 = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(composerConstructor_impl2, rowMeasurePolicyB2, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap3, NodeSetters.setCompositionLocals);
                    Function2 setCompositeKeyHash2 = NodeSetters.setCompositeKeyHash;
                    if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                        Oscillator.reconcileKey(currentCompositeKeyHash3, composerConstructor_impl2, currentCompositeKeyHash3, setCompositeKeyHash2);
                    }
                    Updater.set_impl_2(composerConstructor_impl2, modifierD3, NodeSetters.setModifier);
                    androidx.compose.foundation.layout.RowScope rowScope2 = RowScope.INSTANCE;
                    // A 16-size icon tinted with the stored color, painted from the resource id
                    // given to artPainter.
                    ButtonHelper.Icon(ArtImageKt.artPainter(2131231014, 0, composer2), null, androidx.compose.foundation.layout.c_2.o(modifierCompanion2, 16), this.$first, composer2, 432, 0);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion2, 8), composer2, 6);
                    // Closed takes priority: false always yields BUG CLOSED, whatever the repeat
                    // field holds. Otherwise isTrue on "repeat" chooses between BUG LOGGED AGAIN
                    // and BUG REPORTED.
                    String strA0 = !this.$isOpen ? "BUG CLOSED" : ToolCardsKt.isTrue((JsonObject) this.$payload, "repeat") ? "BUG LOGGED AGAIN" : "BUG REPORTED";
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle textStyle2A2 = TextStyles.tabularBodyStyle;
                    TextComposable.Text(strA0, rowScope2.weight(modifierCompanion2, 1.0f, true), this.$first, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2A2, composer2, 0, 1572864, 65528);
                    // A missing ref becomes an empty string, so the row still composes its Text,
                    // just empty.
                    String strA02 = ToolCardsKt.stringOrNull((JsonObject) this.$payload, "ref");
                    if (strA02 == null) {
                        strA02 = "";
                    }
                    androidx.compose.ui.text.TextStyle textStyle2A3 = TextStyle2.copy(TextStyles.tabularTitleStyle, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    ThemeColors.INSTANCE.getClass();
                    TextComposable.Text(strA02, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2A3, composer2, 0, 0, 65530);
                    // Ends the status row; the spacer, title and description below sit directly in
                    // the card's column.
                    composer2.endNode();
                    ToolCardsKt.VerticalSpacer(8, composer2, 6, 0);
                    String title = ToolCardsKt.stringOrNull((JsonObject) this.$payload, "title");
                    // A missing title also renders as empty text rather than being omitted.
                    ToolCardsKt.CardTitle(title == null ? "" : title, 0, composer2, 0, 2);
                    String strA03 = ToolCardsKt.stringOrNull((JsonObject) this.$payload, "what");
                    // The optional description sits in a replace group, so its appearing or
                    // vanishing between recompositions only replaces this group. The
                    // endReplaceGroup call must match it.
                    composer2.startReplaceGroup(-546696368);
                    if (strA03 != null) {
                        ToolCardsKt.VerticalSpacer(4, composer2, 6, 0);
                        ToolCardsKt.BodyText(3, 48, 0, ThemeColors.activeScheme.textSecondary, composer2, strA03);
                    }
                    composer2.endReplaceGroup();
                    if (this.$isOpen) {
                        ToolCardsKt.VerticalSpacer(8, composer2, 6, 0);
                        JsonObject c_2Var2 = (JsonObject) this.$payload;
                        // The times field is read as a double and truncated, defaulting to 1; for
                        // example 3.7 becomes 3. Only counts above 1 reach the detail line.
                        Double dV0 = ToolCardsKt.doubleOrNull(c_2Var2, "times");
                        int iIntValue4 = dV0 != null ? (int) dV0.doubleValue() : 1;
                        String strA04 = ToolCardsKt.stringOrNull(c_2Var2, "area");
                        String strA05 = ToolCardsKt.stringOrNull(c_2Var2, "severity");
                        // A severity of "normal" is dropped, so only other severities appear in
                        // the details.
                        if (strA05 != null && strA05.equals("normal")) {
                            strA05 = null;
                        }
                        // Null entries are removed before joining with " · ". For area "ui",
                        // severity "high", times 3 and log true, the line is "ui", "high", the
                        // pluralize result for 3 and "log attached", joined.
                        TextComposable.Text(CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{strA04, strA05, iIntValue4 > 1 ? Easing.pluralize(iIntValue4, " times") : null, ToolCardsKt.isTrue(c_2Var2, "log") ? "log attached" : null}), " · ", null, null, null, 62), null, ThemeColors.activeScheme.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2A2, composer2, 0, 1572864, 65530);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
        // Reached only for variants other than 0 and 1; nothing is emitted.
        return Unit.INSTANCE;
    }
}
