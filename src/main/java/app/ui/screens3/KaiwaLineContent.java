/*
 * Draws the user's turn card inside a box scope, starting with a padded column. The column holds a
 * header row with a "YOUR LINE" label and three step markers, then the English prompt with an
 * optional note. Next comes either the Japanese line with its reading or a row of two actions,
 * and, when a verdict exists, what was heard and which words to fix. All inputs are captured in
 * the constructor and only read during invoke. invoke emits layout nodes directly against the
 * Composer and wraps each optional part in a replace group with a constant key.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import java.util.Collection;

import app.dashboard.KaiwaLine;
import app.dashboard.KaiwaVerdict;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.overlay.OverlayUtilsKt;
import app.theme.TextStyles;
import app.text.Oscillator;
import app.ui.components3.JapaneseTextKt;
import app.ui.components3.OrbDefaults;
import app.ui.components3.WaveMath;
import app.ui.kit.PieceUtils;
import app.ui5.TextComposable;
import kotlin.Unit;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import app.motion.Easing;
import app.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import layout.Arrangement;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.ContentBox;
import app.layout.Divider;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowScope;
import androidx.compose.foundation.layout.BoxScope;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose content that receives the box scope, the Composer and the change flags, and returns
 * Unit.INSTANCE on both of its paths.
 */
public final class KaiwaLineContent implements Function3 {
    /**
     * Position of the current step. The three markers compare their numbers 1 to 3 against it.
     */
    public final int $activeIndex;
    /**
     * Result of checking the user's attempt. Null hides the whole verdict section.
     */
    public final KaiwaVerdict $feedback;
    public final KaiwaLine $line;
    public final Function0 $onHearIt;
    public final Function0 $onShowLine;
    /**
     * Chooses between showing the Japanese text and showing the two actions.
     */
    public final boolean $showReading;
    /**
     * Only the exact value "ready" makes the readiness flag passed to both actions true. Any other
     * value, including null, gives false.
     */
    public final String $state;

    /**
     * Maps arguments to fields in call order: line, showReading, feedback, activeIndex, state,
     * then the show-line and hear-it callbacks. Swapping the two Function0 arguments swaps which
     * action each label runs.
     */
    public KaiwaLineContent(KaiwaLine kaiwaLine, boolean z, KaiwaVerdict kaiwaVerdict, int i, String str, Function0 function0, Function0 function02) {
        this.$line = kaiwaLine;
        this.$showReading = z;
        this.$feedback = kaiwaVerdict;
        this.$activeIndex = i;
        this.$state = str;
        this.$onShowLine = function0;
        this.$onHearIt = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope sceneHostScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The receiver scope must be non-null. A null receiver throws before anything is drawn.
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$DojoSlab");
        // The body runs unless the flags masked with 17 equal 16 while the composer allows
        // skipping. For example, flags 16 while skipping jump to skipToGroupEnd, whereas flags 17
        // always redraw.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            // The trace section opens only while tracing is active. Its end is guarded separately
            // at the bottom.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-626425540, intValue, -1, "global.tar.greatsage.ui.screens.YourTurn.<anonymous>.<anonymous> (JapaneseKaiwa.kt:641)");
            }
            Modifier modifier = Modifier.Companion;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 16, 14);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.factory;
            // The applier check comes before the node is started, so a Composer without an applier
            // is reported before anything is emitted.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a node is created from the factory; on recomposition the
            // existing node is reused. The setters that follow run in both cases.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer);
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(columnUpdater, columnPolicy, setPolicy);
            Function2 setLocals = NodeSetters.setLocalMap;
            Updater.set_impl_2(columnUpdater, currentCompositionLocalMap, setLocals);
            Function2 setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a rewrite when nothing changed.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateKeyHash(currentCompositeKeyHash, columnUpdater, currentCompositeKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set_impl_2(columnUpdater, columnModifier, setModifier);
            Composer rowComposer = composer;
            // The header row reuses the factory and setters captured for the column. Only its
            // policy, key hash, locals and modifier are computed afresh.
            MeasurePolicy headerPolicy = RowLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), Alignments.centerVertically, rowComposer, 48);
            int headerKeyHash = ComposablesKt.getCurrentCompositeKeyHash(rowComposer, 0);
            CompositionLocalMap headerLocalMap = rowComposer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(rowComposer, modifier);
            if (rowComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            rowComposer.startReusableNode();
            if (rowComposer.getInserting()) {
                rowComposer.createNode(nodeFactory);
            } else {
                rowComposer.useNode();
            }
            Composer headerUpdater = Easing.l(rowComposer, headerPolicy, setPolicy, headerLocalMap, setLocals);
            if (headerUpdater.getInserting() || !Intrinsics.areEqual(headerUpdater.rememberedValue(), headerKeyHash)) {
                Oscillator.updateKeyHash(headerKeyHash, headerUpdater, headerKeyHash, setKeyHash);
            }
            Updater.set_impl_2(headerUpdater, headerModifier, setModifier);
            // The label gets weight 1 with fill set to true, so it takes the width the step
            // markers leave free.
            TextComposable.text("YOUR LINE", RowScope.a.weight(modifier, 1.0f, true), ThemeColors2.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, rowComposer, 6, 1572864, 65528);
            // This group wraps the marker loop so that its draw calls stay inside one replace
            // group.
            rowComposer.startReplaceGroup(-1196164815);
            // Step markers: done steps, the active one, then the ones still ahead.
            int i = 1;
            while (i < 4) {
                Modifier modifierColor = PieceUtils.withShadowColor(androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.a_2.p(modifier, 4, 0.0f, 0.0f, 0.0f, 14), 7), RoundedCornerShapeKt.getCircleShape());
                ThemeColors2.INSTANCE.getClass();
                // Color depends on position. With $activeIndex 2, marker 1 gets the fixed color,
                // marker 2 the foreground and marker 3 the overlay color. $activeIndex 0 leaves
                // all three in the overlay color, and 4 or more gives all three the fixed color.
                long stepColor = i < this.$activeIndex ? ColorKt.Color(4294928990L) : i == this.$activeIndex ? Color2.foreground : ThemeColors2.getOverlayColor();
                androidx.compose.ui.graphics.Shape brush = ColorFactory.defaultBrush;
                // stepComposer and rowComposer hold the same Composer; the reassignment only
                // carries it across iterations.
                Composer stepComposer = rowComposer;
                Divider.render(androidx.compose.foundation.a_2.b(modifierColor, stepColor, brush), stepComposer, 0);
                i++;
                rowComposer = stepComposer;
            }
            Composer bodyComposer = rowComposer;
            // The marker group closes before endNode ends the header row, which keeps the group
            // nested inside that node.
            bodyComposer.endReplaceGroup();
            bodyComposer.endNode();
            ContentBox.render(androidx.compose.foundation.layout.c_2.h(modifier, 6), bodyComposer, 6);
            String english = this.$line.english;
            ThemeColors2.INSTANCE.getClass();
            long foregroundColor = Color2.foreground;
            // The prompt is 20 sp bold with a 26 sp line height. The same foreground color is
            // reused for the Japanese line below.
            TextComposable.text(english, null, foregroundColor, TextUnitKt.getSp(20), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, TextUnitKt.getSp(26), 0, false, 0, 0, null, null, bodyComposer, 199680, 6, 130002);
            bodyComposer.startReplaceGroup(1150556909);
            KaiwaLine kaiwaLine = this.$line;
            String note = kaiwaLine.note;
            // A note made only of whitespace counts as blank and is not shown. The surrounding
            // group keeps the slot layout the same whether or not the note appears.
            if (!StringsKt.isBlank(note)) {
                TextComposable.text(note, null, ThemeColors2.getHighlightColor(), OverlayUtilsKt.spacerWithFontUnits(modifier, 4, bodyComposer, 6, 13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bodyComposer, 3072, 0, 131058);
            }
            bodyComposer.endReplaceGroup();
            ContentBox.render(androidx.compose.foundation.layout.c_2.h(modifier, 10), bodyComposer, 6);
            androidx.compose.ui.text.font.FontFamily fontFace = androidx.compose.ui.text.font.FontFamily.Companion.getSerif();
            // The two branches use different replace-group keys, so flipping $showReading replaces
            // the content instead of reusing slots from the other branch.
            if (this.$showReading) {
                bodyComposer.startReplaceGroup(1307774898);
                // Japanese text and reading are drawn in serif with sizes of 22 and 12 sp. The
                // foreground and highlight colors are passed for tinting.
                JapaneseTextKt.JapaneseLine(kaiwaLine.japanese, kaiwaLine.reading, null, TextUnitKt.getSp(22), TextUnitKt.getSp(12), 5, 0, fontFace, null, foregroundColor, ThemeColors2.getHighlightColor(), bodyComposer, 27648, 0, 324);
                String romaji = this.$line.romaji;
                // Romaji appears only in the reading branch, and only when it is not blank.
                if (!StringsKt.isBlank(romaji)) {
                    TextComposable.text(romaji, null, ThemeColors2.getSecondaryColor(), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bodyComposer, 3072, 0, 131058);
                }
                bodyComposer.endReplaceGroup();
            } else {
                bodyComposer.startReplaceGroup(1308169962);
                // A row node is built the same way as the column and header, and it holds the two
                // actions.
                MeasurePolicy buttonPolicy = RowLayout.measurePolicy(Arrangement.h(8), Alignments.top, bodyComposer, 6);
                int buttonKeyHash = ComposablesKt.getCurrentCompositeKeyHash(bodyComposer, 0);
                CompositionLocalMap buttonLocalMap = bodyComposer.getCurrentCompositionLocalMap();
                Modifier buttonModifier = ComposedModifierKt.materializeModifier(bodyComposer, modifier);
                ComposeNodes.Companion.getClass();
                Function0 buttonFactory = NodeSetters.factory;
                if (bodyComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                bodyComposer.startReusableNode();
                if (bodyComposer.getInserting()) {
                    bodyComposer.createNode(buttonFactory);
                } else {
                    bodyComposer.useNode();
                }
                Composer buttonUpdater = Updater.constructor_impl(bodyComposer);
                Updater.set_impl_2(buttonUpdater, buttonPolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(buttonUpdater, buttonLocalMap, NodeSetters.setLocalMap);
                Function2 buttonSetKeyHash = NodeSetters.setKeyHash;
                if (buttonUpdater.getInserting() || !Intrinsics.areEqual(buttonUpdater.rememberedValue(), buttonKeyHash)) {
                    Oscillator.updateKeyHash(buttonKeyHash, buttonUpdater, buttonKeyHash, buttonSetKeyHash);
                }
                Updater.set_impl_2(buttonUpdater, buttonModifier, NodeSetters.setModifier);
                String state = this.$state;
                // Both calls receive their label, their callback and the same boolean from
                // comparing $state with "ready".
                androidx.glance.appwidget.protobuf.a0_2.Q(6, bodyComposer, "Show the line", this.$onShowLine, Intrinsics.areEqual(state, "ready"));
                androidx.glance.appwidget.protobuf.a0_2.Q(6, bodyComposer, "Hear it", this.$onHearIt, Intrinsics.areEqual(state, "ready"));
                bodyComposer.endNode();
                bodyComposer.endReplaceGroup();
            }
            bodyComposer.startReplaceGroup(1150590499);
            KaiwaVerdict kaiwaVerdict = this.$feedback;
            // A null verdict skips the divider, transcript, fix list and feedback text entirely.
            if (kaiwaVerdict != null) {
                ContentBox.render(androidx.compose.foundation.layout.c_2.h(modifier, 10), bodyComposer, 6);
                Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f);
                OrbDefaults.INSTANCE.getClass();
                // The divider spans the full width and uses OrbDefaults.unitSize together with the
                // muted color.
                Modifier ruleModifier = androidx.compose.foundation.layout.c_2.h(fullWidth, OrbDefaults.unitSize);
                androidx.compose.ui.graphics.Shape brush2 = ColorFactory.defaultBrush;
                Divider.render(androidx.compose.foundation.a_2.b(ruleModifier, ThemeColors2.getMutedColor(), brush2), bodyComposer, 0);
                WaveMath.startReplaceWithSpacer(modifier, 10, bodyComposer, 6, 1150596212);
                String transcript = kaiwaVerdict.transcript;
                boolean transcriptBlank = StringsKt.isBlank(transcript);
                boolean ok = kaiwaVerdict.ok;
                // The HEARD label and transcript appear only for a non-blank transcript. The
                // transcript uses a fixed color when ok is true and the highlight color otherwise.
                if (!transcriptBlank) {
                    TextComposable.text("HEARD", null, ThemeColors2.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, bodyComposer, 6, 1572864, 65530);
                    TextComposable.text(transcript, null, ok ? ColorKt.Color(4286369882L) : ThemeColors2.getHighlightColor(), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bodyComposer, 3072, 0, 131058);
                }
                bodyComposer.endReplaceGroup();
                bodyComposer.startReplaceGroup(1150605282);
                // Words to fix are listed only for a failed verdict whose wrong collection is
                // non-empty. An ok verdict hides them even if the collection has entries.
                if (!ok) {
                    Object wrongWords = kaiwaVerdict.wrong;
                    // wrong is treated as a Collection here and iterated below with each element
                    // cast to String, so a non-String element throws ClassCastException.
                    if (!((Collection) wrongWords).isEmpty()) {
                        ContentBox.render(androidx.compose.foundation.layout.c_2.h(modifier, 6), bodyComposer, 6);
                        MeasurePolicy fixPolicy = RowLayout.measurePolicy(Arrangement.h(6), Alignments.centerVertically, bodyComposer, 54);
                        int fixKeyHash = ComposablesKt.getCurrentCompositeKeyHash(bodyComposer, 0);
                        CompositionLocalMap fixLocalMap = bodyComposer.getCurrentCompositionLocalMap();
                        Modifier fixModifier = ComposedModifierKt.materializeModifier(bodyComposer, modifier);
                        ComposeNodes.Companion.getClass();
                        Function0 fixFactory = NodeSetters.factory;
                        if (bodyComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        bodyComposer.startReusableNode();
                        if (bodyComposer.getInserting()) {
                            bodyComposer.createNode(fixFactory);
                        } else {
                            bodyComposer.useNode();
                        }
                        Composer fixUpdater = Updater.constructor_impl(bodyComposer);
                        Updater.set_impl_2(fixUpdater, fixPolicy, NodeSetters.setMeasurePolicy);
                        Updater.set_impl_2(fixUpdater, fixLocalMap, NodeSetters.setLocalMap);
                        Function2 fixSetKeyHash = NodeSetters.setKeyHash;
                        if (fixUpdater.getInserting() || !Intrinsics.areEqual(fixUpdater.rememberedValue(), fixKeyHash)) {
                            Oscillator.updateKeyHash(fixKeyHash, fixUpdater, fixKeyHash, fixSetKeyHash);
                        }
                        Updater.set_impl_2(fixUpdater, fixModifier, NodeSetters.setModifier);
                        TextComposable.text("FIX", null, ColorKt.Color(4294928990L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, bodyComposer, 6, 1572864, 65530);
                        bodyComposer.startReplaceGroup(-1196080260);
                        for (Object word : (Iterable) wrongWords) {
                            OrbDefaults.INSTANCE.getClass();
                            // Each word is drawn bold serif at 17 sp in the fixed color, over a
                            // 10% alpha tint of that same color.
                            TextComposable.text((String) word, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(PieceUtils.withShadowColor(modifier, OrbDefaults.spacingNone), Color2.withAlpha(ColorKt.Color(4294928990L), 0.1f), brush2), 10, 2), ColorKt.Color(4294928990L), TextUnitKt.getSp(17), null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), androidx.compose.ui.text.font.FontFamily.Companion.getSerif(), 0L, null, null, 0L, 0, false, 0, 0, null, null, bodyComposer, 199680, 0, 130960);
                        }
                        bodyComposer.endReplaceGroup();
                        bodyComposer.endNode();
                    }
                }
                bodyComposer.endReplaceGroup();
                // Feedback text is drawn after the fix list whatever the value of ok, provided it
                // is not blank.
                String feedbackText = kaiwaVerdict.feedback;
                if (!StringsKt.isBlank(feedbackText)) {
                    TextComposable.text(feedbackText, null, ThemeColors2.getHighlightColor(), OverlayUtilsKt.spacerWithFontUnits(modifier, 4, bodyComposer, 6, 14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bodyComposer, 3072, 0, 131058);
                }
            }
            // Ending the trace is guarded by Oscillator.shouldEndTrace rather than by the check
            // used at the start.
            if (Oscillator.shouldEndTrace(bodyComposer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skipped path, the earlier output of this group is kept untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
