/*
 * Draws one frame of the rite-opening screen inside a box scope. It builds an outer column holding
 * an upper-cased header, the result title, a diorama of the icon, and a weighted inner column of
 * result lines. Each line appears once `progress` passes that line's own threshold. When
 * `progress` reaches 1 a clickable footnote is added; before that, a placeholder node sized by
 * `ChartDefaults.defaultSize` stands in its place. The constructor only stores inputs, and
 * `invoke` reads them on each recomposition. Every `startReusableNode` and `startReplaceGroup`
 * call is matched by an end call in the same order, so the Compose group structure stays stable.
 */
package app.animation;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import global.tar.greatsage.data.RelicResult;

import java.util.Iterator;
import java.util.Locale;

import app.chart.ChartDefaults;
import app.chart.ColorPalette;
import app.chart.CornerShapes;
import app.chart.Dimens;
import app.chart.TypographyStyles;
import app.math.UiUtilsKt;
import app.rite.RiteOpeningState;
import app.scene.DioramaViewKt;
import app.scene2.Updatable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;

/**
 * Acts as the content lambda for a `BoxScope` receiver. `invoke` gets the scope, the `Composer`
 * and the changed-bit mask as untyped arguments and casts them itself.
 */
public final class RiteOpeningContent implements Function3 {
    public final RiteOpeningState rite;
    public final RelicResult result;
    public final Updatable icon;
    /**
     * This flag is separate from `rite.compact`. It only picks the integer handed to `Diorama` (1
     * or 24). All spacing and sizing read `rite.compact` instead.
     */
    public final boolean compact;
    /**
     * Compared with each line's threshold from `rite.lineTop` to reveal and animate lines. At or
     * above 1.0 it also brings in the footnote.
     */
    public final float progress;
    public final Function0 onClick;
    /**
     * Passed to `rite.lineTop` together with each line index. It also decides which lines are
     * bulleted, independently of how many lines `result` actually holds.
     */
    public final int lineCount;

    public RiteOpeningContent(RiteOpeningState riteOpeningState, RelicResult relicResult, Updatable updatable, boolean z, float f, Function0 function0, int i) {
        this.rite = riteOpeningState;
        this.result = relicResult;
        this.icon = updatable;
        this.compact = z;
        this.progress = f;
        this.onClick = function0;
        this.lineCount = i;
    }

    @Override
    public final Object invoke(Object veil, Object composerArg, Object changedArg) {
        int i2;
        androidx.compose.foundation.layout.BoxScope veilScope = (androidx.compose.foundation.layout.BoxScope) veil;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(veilScope, "$this$Veil");
        // If the masked changed bits equal 16 (the receiver is unchanged) and the composer allows
        // skipping, the whole body is skipped and the previous output is kept.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(142203650, changed, -1, "global.tar.greatsage.ui.screens.system.RiteOpening.<anonymous> (ReliquaryScreen.kt:1004)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier maxSize = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
            Dimens.INSTANCE.getClass();
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.n(Dimens.pagePadding, 0.0f, 2, maxSize);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy measurePolicyColumn = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            // Compose needs these steps in this order for a layout node: read the key hash and
            // locals, materialize the modifier, open the node, then set policy, locals, key hash
            // and modifier. The node is closed by the last `endNode`.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterialize = z0.a_2.d(composer, padded);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Without an applier, `invalidApplier` is called before any node is opened.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a node is created from the `ComposeUiNode` constructor. On
            // later compositions the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnUpdater, measurePolicyColumn, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnUpdater, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // remembered value, which avoids redundant node updates.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), compositeKeyHash)) {
                L0.L_2.u(compositeKeyHash, columnUpdater, compositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnUpdater, modifierMaterialize, setModifier);
            // Kept so the inner line column can use `weight` further down.
            androidx.compose.foundation.layout.ColumnScope columnScope = e0.B_2.a;
            RiteOpeningState rite = this.rite;
            boolean compact = rite.compact;
            // Compact rites get a smaller top gap before the header: 20 instead of 36.
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, compact ? 20 : 36), composer, 0);
            // `Locale.ROOT` keeps the upper-casing independent of the device language, so letters
            // such as 'i' do not change with the Turkish rules.
            String strUpperCase = ((String) rite.header).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
            TypographyStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle captionStyle = TypographyStyles.caption;
            ColorPalette.INSTANCE.getClass();
            u3_2.b(strUpperCase, null, ColorPalette.paletteColorStrong, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 1572864, 65530);
            RelicResult relicResult = this.result;
            String title = relicResult.getTitle();
            androidx.compose.ui.text.TextStyle titleStyle = TypographyStyles.headlineSmall;
            u3_2.b(title, null, ColorPalette.paletteColorBase, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 1572864, 65018);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, compact ? (float) 10 : 18), composer, 0);
            // The diorama takes 84% of the width in compact mode and the full width otherwise. Its
            // height follows from the 1.2 aspect ratio: at 300 wide it is 250 tall. It is then
            // clipped.
            androidx.compose.ui.Modifier dioramaModifier = ClipKt.clip(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, compact ? 0.84f : 1.0f), 1.2f, false), m0.f_2.b(18));
            if (this.compact) {
                i2 = 1;
            } else {
                i2 = 24;
            }
            DioramaViewKt.Diorama(this.icon, dioramaModifier, 120, null, null, i2, null, composer, 384, 88);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, compact ? Dimens.spaceMedium : Dimens.spaceLarge), composer, 0);
            // A weight of 1 with fill set to true gives the line column all height left over by
            // the fixed parts above it. The column also gets a remembered scroll state.
            androidx.compose.ui.Modifier scrollModifier = B.f_2.O0(columnScope.weight(modifierCompanion, 1.0f, true), app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
            // Lines are spaced 5 apart in compact mode and `Dimens.spaceMedium` apart otherwise,
            // and they are start-aligned.
            androidx.compose.ui.layout.MeasurePolicy measurePolicyColumn2 = e0.y_2.a(e0.m_2.h(compact ? 5 : Dimens.spaceMedium), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterialize2 = z0.a_2.d(composer, scrollModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Uses the same measure-policy and locals setters as the outer column. It returns the
            // updater that the key hash and modifier below are written through.
            Composer linesUpdater = app.text2.Strings.setUpNode(composer, measurePolicyColumn2, setMeasurePolicy, localMap2, setLocalMap);
            if (linesUpdater.getInserting() || !Intrinsics.areEqual(linesUpdater.rememberedValue(), compositeKeyHash2)) {
                L0.L_2.u(compositeKeyHash2, linesUpdater, compositeKeyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(linesUpdater, modifierMaterialize2, setModifier);
            // Wraps the loop in a replace group so the number of emitted lines can change between
            // recompositions without upsetting sibling groups.
            composer.startReplaceGroup(52620688);
            Iterator<kotlin.Pair> iterator = relicResult.getLines().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                kotlin.Pair line = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    z7.a_2.G0();
                    throw null;
                }
                String lineText = (String) line.getFirst();
                boolean lineFlag = (Boolean) line.getSecond();
                int count = this.lineCount;
                // `rite.lineTop` maps (index, lineCount) to the progress value at which that line
                // starts to show.
                float thresh = ((Number) ((Function2) rite.lineTop).invoke(Integer.valueOf(index), Integer.valueOf(count))).floatValue();
                // This group is opened for every line, even hidden ones, so each iteration keeps
                // the same group shape.
                composer.startReplaceGroup(52623282);
                if (this.progress >= thresh) {
                    // Reveal fraction = (progress − thresh) · scale / 380, clamped to 0..1. For
                    // example, with scale 760 and progress 0.25 past the threshold: 0.25·760/380 =
                    // 0.5.
                    float cursor = UiUtilsKt.coerceInFloat(((this.progress - thresh) * rite.scale) / 380.0f, 0.0f, 1.0f);
                    // Only compact rites use bullets, and the last line by `lineCount` never gets
                    // one. With `lineCount` 4, indexes 0–2 are bulleted and index 3 is not.
                    boolean bulleted = compact && index < count - 1;
                    composer.startReplaceGroup(-283003590);
                    // The graphics lambda is remembered and keyed on `cursor`, so a new instance
                    // is built only when the fraction changes or nothing has been remembered yet.
                    boolean invalid = composer.changed(cursor);
                    Object value = composer.rememberedValue();
                    if (invalid || value == Composer.Companion.getEmpty()) {
                        value = new GraphicsEffectLambda(6, cursor);
                        composer.updateRememberedValue(value);
                    }
                    Function1 graphicsBlock = (Function1) value;
                    composer.endReplaceGroup();
                    ReliquaryScreen.RiteLine(lineText, lineFlag, bulleted, androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifierCompanion, graphicsBlock), composer, 0);
                }
                composer.endReplaceGroup();
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // Closes the inner line column. The outer column stays open for the footnote.
            composer.endNode();
            // The footnote and its click handler appear only when the reveal has fully finished.
            // Until then a placeholder keeps the bottom area filled.
            if (this.progress >= 1.0f) {
                composer.startReplaceGroup(730804514);
                TypographyStyles.INSTANCE.getClass();
                androidx.compose.ui.text.TextStyle labelStyle = g1.K_2.a(TypographyStyles.bodyEmphasis, 0L, 0L, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16769023);
                long labelColor = G0.v_2.b;
                androidx.compose.ui.Modifier modifierFillWidth = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f));
                Dimens.INSTANCE.getClass();
                androidx.compose.ui.Modifier paddedLabel = androidx.compose.foundation.layout.a_2.p(modifierFillWidth, 0.0f, Dimens.spaceMedium, 0.0f, ChartDefaults.defaultSize, 5);
                CornerShapes.INSTANCE.getClass();
                // This modifier chain is the only place `onClick` is used. It also applies
                // `cornerNone` clipping and the `withBackdrop` background.
                androidx.compose.ui.Modifier labelModifier = androidx.compose.foundation.layout.a_2.n(0.0f, 15, 1, androidx.compose.foundation.a_2.g(ReliquaryScreen.withBackdrop(ClipKt.clip(paddedLabel, CornerShapes.cornerNone)), false, null, this.onClick, 7));
                r1.i_2 textAlign = r1.i_2.a(3);
                u3_2.b((String) rite.footnote, labelModifier, labelColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 0, 65016);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(993416839);
                e0.f_2.b(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(modifierCompanion), ChartDefaults.defaultSize), composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the outer column opened by the first `startReusableNode`.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
