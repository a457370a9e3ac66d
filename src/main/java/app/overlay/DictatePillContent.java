/*
 * Renders a rounded dictation pill as a Compose lambda. An outer box holds a row. The row's
 * background is drawn by a painter that reacts to the recording flag, input level, palette, status
 * and accent colour. Inside the row, a centred box stacks an optional live canvas under a tinted
 * icon, followed by trailing content that depends on the status. Each lambda handed to a modifier
 * or canvas is remembered and rebuilt only when its inputs report a change, so recomposition
 * reuses it. The status ordinal picks one of five trailing layouts, the first of them empty, and
 * any other ordinal throws.
 */
package app.overlay;

import app.ui.screens3.CanvasDrawLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import compat.compose.Updater;

import app.text2.Strings;
import app.flow.Alignments;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.text.Oscillator;
import app.ui.evolution.ShapeIconPainter;
import app.chart.ArtImageKt;
import app.animation.GraphicsLayerEffect;
import app.ui5.TextComposable;
import compose.canvas.ColorFactory;
import compose.canvas.Color2;
import compose.canvas.TintFilter;
import compose.canvas.BlendModes;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import indicators.ModifierExt;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.animation.core.Animatable;
import motion.SpringSpec;
import layout.Boxes;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import shapes.DpConverter;
import kotlin.Unit;
import app.motion.Easing;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Arrays;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.CanvasKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Captures every value the pill needs as fields; the state objects are read inside invoke or by
 * the remembered painters, so changes to them reach the pill without building a new instance.
 */
public final class DictatePillContent implements Function2 {
    public final SageDictateOverlay $model;
    public final boolean $recording;
    public final VoiceState $status;
    public final long $accentColor;
    /**
     * Animatable handed to GraphicsLayerEffect to build the icon's graphicsLayer block; it is not
     * invoked as a callback anywhere in invoke.
     */
    public final Animatable $onDictateClick;
    public final long $textColor;
    /**
     * Read only when the status ordinal is 1, to print the minutes:seconds timer.
     */
    public final MutableLongState $elapsedMillis$delegate;
    /**
     * Passed to ShapeIconPainter and also used as one of the keys of its remember block.
     */
    public final MutableFloatState $level$delegate;
    public final State $palette;

    public DictatePillContent(boolean recording, MutableFloatState level, State palette, VoiceState status, long accentColor, SageDictateOverlay model, long textColor, Animatable onDictateClick, MutableLongState elapsedMillis) {
        this.$recording = recording;
        this.$level$delegate = level;
        this.$palette = palette;
        this.$status = status;
        this.$accentColor = accentColor;
        this.$model = model;
        this.$textColor = textColor;
        this.$onDictateClick = onDictateClick;
        this.$elapsedMillis$delegate = elapsedMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean the caller reports no changed parameters; if the composer
        // also allows skipping, the whole body is skipped and the previous output is kept.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-974245337, iIntValue, -1, "global.tar.greatsage.service.DictatePill.<anonymous> (SageDictate.kt:564)");
            }
            Alignment topStart = Alignments.TopStart;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = Boxes.measurePolicy(topStart, false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier oVarD = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.Constructor;
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Node emission creates a new node from the factory while inserting and reuses the
            // existing one otherwise; the measure policy, locals, key hash and modifier are then
            // written through the updater.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerUpdater_impl = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            Updater.set_impl_2(composerUpdater_impl, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.SetLocalMap;
            Updater.set_impl_2(composerUpdater_impl, currentCompositionLocalMap, setLocalMap);
            Function2 nodeSetter = NodeSetters.SetKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a redundant set on every recomposition.
            if (composerUpdater_impl.getInserting() || !Intrinsics.areEqual(composerUpdater_impl.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.reconcileKey(currentCompositeKeyHash, composerUpdater_impl, currentCompositeKeyHash, nodeSetter);
            }
            Function2 setModifier = NodeSetters.SetModifier;
            Updater.set_impl_2(composerUpdater_impl, oVarD, setModifier);
            Modifier oVarK = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 4);
            float pillHeight = 52;
            // Modifier chain for the row: 52 is passed to c_2.h, a spring spec built from 0.8 and
            // 500 is passed to b_2.a, the clip shape comes from rounded(26), half of the 52
            // height, and a fixed colour is applied through a_2.b.
            Modifier oVarG = androidx.compose.foundation.a_2.b(ClipKt.clip(androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.c_2.h(oVarK, pillHeight), SpringSpec.spring(0.8F, 500.0F, null, 4), 2), DpConverter.rounded(26)), ColorKt.Color(3993766930L), ColorFactory.rectangle);
            // The replace group keeps the slot position of this remember stable between
            // recompositions.
            composer.startReplaceGroup(-1369891768);
            boolean recording = this.$recording;
            boolean zChanged = composer.changed(recording);
            MutableFloatState mutableFloatState = this.$level$delegate;
            boolean zChanged1 = zChanged | composer.changed(mutableFloatState);
            State animatedFloat = this.$palette;
            boolean zChanged2 = zChanged1 | composer.changed(animatedFloat);
            VoiceState voiceState = this.$status;
            boolean zChanged3 = zChanged2 | composer.changed(voiceState);
            long j = this.$accentColor;
            boolean zChanged4 = zChanged3 | composer.changed(j);
            Object objRememberedValue = composer.rememberedValue();
            // The painter is rebuilt when any of recording, level state, palette, status or accent
            // colour changed, or on first composition when the slot is empty; otherwise the stored
            // instance is reused, so drawWithContent receives the same lambda.
            if (zChanged4 || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ShapeIconPainter(recording, voiceState, j, mutableFloatState, animatedFloat);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1D = (Function1) objRememberedValue;
            composer.endReplaceGroup();
            Modifier oVarX = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(oVarG, function1D);
            Vertical centerVertically = Alignments.CenterVertically;
            // Row children start at the leading edge and are centred vertically.
            MeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier oVarD3 = ComposedModifierKt.materializeModifier(composer, oVarX);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // rowNode receives the same measure-policy and local-map setters as the outer box and
            // returns the updater used for the row node.
            Composer composerUpdater_impl2 = Easing.rowNode(composer, rowMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (composerUpdater_impl2.getInserting() || !Intrinsics.areEqual(composerUpdater_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.reconcileKey(currentCompositeKeyHash2, composerUpdater_impl2, currentCompositeKeyHash2, nodeSetter);
            }
            Updater.set_impl_2(composerUpdater_impl2, oVarD3, setModifier);
            // Box given the pill height value 52 through c_2.o, with centre alignment, so the
            // canvas and the icon share one centre.
            Modifier oVarT = androidx.compose.foundation.layout.c_2.o(modifierCompanion, pillHeight);
            MeasurePolicy boxMeasurePolicy = Boxes.measurePolicy(Alignments.Center, false);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            Modifier oVarD5 = ComposedModifierKt.materializeModifier(composer, oVarT);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerLayout = Strings.layout(composer, boxMeasurePolicy, setMeasurePolicy, currentCompositionLocalMap3, setLocalMap);
            if (composerLayout.getInserting() || !Intrinsics.areEqual(composerLayout.rememberedValue(), currentCompositeKeyHash3)) {
                Oscillator.reconcileKey(currentCompositeKeyHash3, composerLayout, currentCompositeKeyHash3, nodeSetter);
            }
            Updater.set_impl_2(composerLayout, oVarD5, setModifier);
            // This group wraps the conditional canvas, so toggling recording swaps the group
            // instead of shifting later slots.
            composer.startReplaceGroup(1223927115);
            SageDictateOverlay dictationController = this.$model;
            if (recording) {
                Modifier oVarT2 = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 44);
                composer.startReplaceGroup(1223928479);
                // changedInstance compares the controller by identity; the draw lambda is rebuilt
                // when the controller instance or the accent colour changes.
                boolean zChanged5 = composer.changedInstance(dictationController) | composer.changed(j);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged5 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new CanvasDrawLambda(dictationController, j, 8);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function1 function12 = (Function1) objRememberedValue2;
                composer.endReplaceGroup();
                // The canvas, sized through c_2.o with 44, exists only while recording.
                CanvasKt.Canvas(oVarT2, function12, composer, 6);
            }
            composer.endReplaceGroup();
            Painter mVarPainterResource = ArtImageKt.painterResource(2131231158, 0, composer);
            VoiceState voiceState2 = VoiceState.DONE;
            long j4 = this.$textColor;
            long j5;
            // Icon tint: the DONE status uses a fixed colour, and every other status uses the
            // caller's text colour.
            if (voiceState == voiceState2) {
                j5 = ColorKt.Color(4284142218L);
            } else {
                j5 = j4;
            }
            TintFilter tintFilter = new TintFilter(j5, 5, BlendModes.INSTANCE.create(j5, 5));
            Modifier oVarT3 = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 24);
            composer.startReplaceGroup(1223942153);
            Animatable actionSheet = this.$onDictateClick;
            boolean zChangedInstance = composer.changedInstance(actionSheet);
            Object objRememberedValue3 = composer.rememberedValue();
            // Rebuilt only when a different Animatable instance is passed, so the graphicsLayer
            // block stays stable across recompositions.
            if (zChangedInstance || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new GraphicsLayerEffect(4, actionSheet);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function1 function13 = (Function1) objRememberedValue3;
            composer.endReplaceGroup();
            ArtImageKt.artImage(mVarPainterResource, "Dictate", androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(oVarT3, function13), null, null, 0.0F, tintFilter, composer, 48, 56);
            // Closes the inner box, so the status content that follows becomes its sibling inside
            // the row.
            composer.endNode();
            // Status ordinal chooses the trailing content: 0 adds nothing, 1 a progress bar and
            // timer, 2 a hint, and 3 and 4 the controller's lastText in different colours, with 3
            // in bold; every non-empty branch ends with a 16 spacer.
            int iOrdinal = voiceState.ordinal();
            if (iOrdinal != 0) {
                FontFamily normal = FontFamily.Companion.getDefault();
                if (iOrdinal != 1) {
                    if (iOrdinal != 2) {
                        if (iOrdinal != 3) {
                            if (iOrdinal != 4) {
                                // Any ordinal above 4 has no layout and throws.
                                throw OverlayUtilsKt.unexpectedBranch(composer, 1998241463);
                            }
                            composer.startReplaceGroup(1816530227);
                            String str = (String) dictationController.lastText.getValue();
                            long jOf = ColorKt.Color(4294937230L);
                            long jIntToSp = TextUnitKt.getSp(12);
                            TextComposable.text(str, null, jOf, jIntToSp, null, null, normal, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 16), composer, 6);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1816346645);
                            TextComposable.text((String) dictationController.lastText.getValue(), null, ColorKt.Color(4284142218L), TextUnitKt.getSp(12), null, FontWeight.Bold, normal, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130962);
                            ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 16), composer, 6);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1816271718);
                        ModifierExt.hint(composer, 0);
                        ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 16), composer, 6);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1815974335);
                    // Progress bar is fed the controller's dragOffset and the accent colour, then
                    // an 8 spacer separates it from the timer.
                    ModifierExt.progressBar(dictationController.dragOffset.getFloatValue(), j, composer, 0);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), composer, 6);
                    // elapsed time as minutes:seconds
                    Object[] args = new Object[2];
                    LongState elapsedMillis = this.$elapsedMillis$delegate;
                    // Minutes are not wrapped at 60: 125000 ms gives 125000/60000 = 2 and
                    // 125000/1000 % 60 = 5, printed as 2:05, while 3600000 ms prints 60:00.
                    args[0] = elapsedMillis.getLongValue() / 60000;
                    args[1] = elapsedMillis.getLongValue() / 1000 % 60;
                    String str3 = String.format("%d:%02d", Arrays.copyOf(args, 2));
                    // Timer text uses the text colour at 80 percent alpha.
                    long jWithAlpha = Color2.withAlpha(j4, 0.8F);
                    long jIntToSp3 = TextUnitKt.getSp(12);
                    TextComposable.text(str3, null, jWithAlpha, jIntToSp3, null, null, normal, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130994);
                    ContentBox.spacer(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 16), composer, 6);
                    composer.endReplaceGroup();
                }
            } else {
                // The empty group keeps the group structure consistent in the ordinal 0 case.
                composer.startReplaceGroup(1816680112);
                composer.endReplaceGroup();
            }
            // Ends the trace that traceEventStart opened above while tracing was active.
            if (Easing.shouldEndTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
