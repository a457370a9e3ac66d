/*
 * Content lambda used by three different callers, each chosen by the section number given at
 * construction. Section 0 builds a row node by hand. The row holds a column with a title and
 * subtitle, followed by one more call that takes the highlighted flag. Section 1 draws a single
 * glyph whose color follows highlighted. Any other value builds a Glance row of two equal
 * clickable boxes that run MusicToggleAction and MusicNextAction. The receiver is cast to a
 * different scope type in each branch, so callers must pass the scope that matches their section.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.widget.MusicWidgetLambdas;

import global.tar.greatsage.widget.MusicNextAction;
import global.tar.greatsage.widget.MusicToggleAction;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class SectionLambda implements Function3 {
    /**
     * Fixed at construction. A receiver of the wrong scope type for this value fails with
     * ClassCastException in invoke.
     */
    public final int section;
    /**
     * Used by the trailing call in section 0, the glyph color in section 1 and the toggle box
     * content in the widget branch.
     */
    public final boolean highlighted;

    public SectionLambda(int section, boolean highlighted) {
        this.section = section;
        this.highlighted = highlighted;
    }

    // 0: picker entry with title and subtitle, 1: furigana toggle label, otherwise: widget toggle and next buttons.
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.section) {
            case 0:
                androidx.compose.foundation.layout.BoxScope sceneHostScope = (androidx.compose.foundation.layout.BoxScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Number) p3).intValue();
                // A null receiver throws here, before anything is emitted.
                Intrinsics.checkNotNullParameter(sceneHostScope, "$this$DojoSlab");
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-163191765, intValue, -1, "global.tar.greatsage.ui.screens.KaiwaPicker.<anonymous>.<anonymous> (JapaneseKaiwa.kt:441)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier rowPadding = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16, 14);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowMeasureHelper = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    // The key hash and composition locals are captured before the row node opens,
                    // then written into it below.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, rowPadding);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // With no applier the composer cannot emit UI nodes, so invalidApplier is
                    // called before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Opens the row node. While inserting, a node is created from the
                    // ComposeUiNode constructor; otherwise the existing node is reused. Each start
                    // here needs a matching endNode later.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composeComposer = Updater.constructor_impl(composer);
                    kotlin.jvm.functions.Function2 setRowMeasurement = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Measure policy and composition locals are written on every pass through
                    // Updater.set_impl_2, each with its ComposeUiNode setter.
                    Updater.set_impl_2(composeComposer, rowMeasureHelper, setRowMeasurement);
                    kotlin.jvm.functions.Function2 drawHelper = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set_impl_2(composeComposer, currentCompositionLocalMap, drawHelper);
                    kotlin.jvm.functions.Function2 boundsHelper = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only while inserting or when the remembered value
                    // differs. For example, a remembered 42 against a current 42 skips the write.
                    if (composeComposer.getInserting() || !Intrinsics.areEqual(composeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        L0.L_2.u(currentCompositeKeyHash, composeComposer, currentCompositeKeyHash, boundsHelper);
                    }
                    kotlin.jvm.functions.Function2 modifierHelper = ComposeUiNode.Companion.getSetModifier();
                    Updater.set_impl_2(composeComposer, rowModifier, modifierHelper);
                    androidx.compose.ui.Modifier attachedModifier = e0.s0.a.a(modifierCompanion, 1.0f, true);
                    // The column repeats the row's node steps. It reuses the same node factory and
                    // the setters captured for the row.
                    androidx.compose.ui.layout.MeasurePolicy columnMeasureHelper = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap columnCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = z0.a_2.d(composer, attachedModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Strings.setUpNode receives the column's measure policy and locals with the
                    // row's setters. It returns the composer used for the key hash and modifier
                    // writes that follow.
                    Composer columnComposer = app.text2.Strings.setUpNode(composer, columnMeasureHelper, setRowMeasurement, columnCompositionLocalMap, drawHelper);
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        L0.L_2.u(columnKeyHash, columnComposer, columnKeyHash, boundsHelper);
                    }
                    Updater.set_impl_2(columnComposer, columnModifier, modifierHelper);
                    // The title is 15 sp semibold and the subtitle is 13 sp in the secondary
                    // color, drawn one under the other in the column.
                    long titleSize = TextUnitKt.getSp(15);
                    androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    ThemeColors2.INSTANCE.getClass();
                    w0.u3_2.b("Shadow first", null, G0.v_2.d, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                    long subtitleSize = TextUnitKt.getSp(13);
                    w0.u3_2.b("She says each of your lines before you do", null, ThemeColors2.getSecondaryColor(), subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    // This first endNode closes the column. The following call therefore runs
                    // while only the row is open, and the second endNode closes the row. Dropping
                    // or reordering either call would leave the node tree unbalanced.
                    composer.endNode();
                    androidx.glance.appwidget.protobuf.a0_2.D(0, composer, this.highlighted);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.layout.BoxScope sceneHostScope2 = (androidx.compose.foundation.layout.BoxScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(sceneHostScope2, "$this$DojoSlab");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(790628909, intValue2, -1, "global.tar.greatsage.ui.screens.FuriganaToggle.<anonymous> (JapaneseTopicQuiz.kt:785)");
                    }
                    long size = TextUnitKt.getSp(17);
                    // The glyph color switches to G0.v_2.d when highlighted is true and falls back
                    // to ThemeColors2.getSecondaryColor otherwise. The 17 sp size is fixed.
                    w0.u3_2.b("ふ", androidx.compose.foundation.layout.a_2.m(androidx.compose.ui.Modifier.Companion, 11, 6), this.highlighted ? G0.v_2.d : ThemeColors2.getSecondaryColor(), size, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), androidx.compose.ui.text.font.FontFamily.Companion.getSerif(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199734, 0, 130960);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.glance.layout.RowScope rowScope = (androidx.glance.layout.RowScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = ((Number) p3).intValue();
                // This branch has no skip check, so it emits both boxes every time it is invoked.
                Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1860886481, intValue3, -1, "global.tar.greatsage.widget.Loft.<anonymous>.<anonymous>.<anonymous> (MusicWidget.kt:155)");
                }
                // One size shared by both boxes keeps the two buttons the same.
                float buttonSize = 44;
                androidx.glance.GlanceModifier toggleBackground = B.f_2.R(g8.c_2.a0(buttonSize), new androidx.glance.AndroidResourceImageProvider(2131231522));
                Class<MusicToggleAction> toggleActionClass = MusicToggleAction.class;
                // Copying an empty Pair array gives zero pairs, so the callback gets empty
                // ActionParameters.
                androidx.glance.action.ActionParameters toggleParameters = androidx.glance.action.ActionParametersKt.actionParametersOf(Arrays.copyOf(new androidx.glance.action.ActionParameters.Pair[0], 0));
                // A click runs MusicToggleAction through RunCallbackAction, which is given the
                // action class rather than an instance.
                androidx.glance.GlanceModifier toggleModifier = androidx.glance.action.ActionKt.clickable(toggleBackground, new androidx.glance.appwidget.action.RunCallbackAction(toggleActionClass, toggleParameters));
                androidx.glance.layout.Alignment alignment = androidx.glance.layout.Alignment.Companion.getCenter();
                // Only the toggle content depends on highlighted. It is a remembered composable
                // lambda wrapping ComposeContentLambda3 with variant 4, while the next box below
                // uses the fixed MusicWidgetLambdas.nextIconLambda.
                compat.glance.BoxKt.Box(toggleModifier, alignment, ComposableLambdaKt.rememberComposableLambda(-1481202931, true, new ComposeContentLambda3(4, this.highlighted), composer3, 54), composer3, 384, 0);
                g8.k.P(g8.c_2.d0(8), composer3, 0);
                androidx.glance.GlanceModifier nextBackground = B.f_2.R(g8.c_2.a0(buttonSize), new androidx.glance.AndroidResourceImageProvider(2131231521));
                Class<MusicNextAction> nextActionClass = MusicNextAction.class;
                androidx.glance.action.ActionParameters nextParameters = androidx.glance.action.ActionParametersKt.actionParametersOf(Arrays.copyOf(new androidx.glance.action.ActionParameters.Pair[0], 0));
                androidx.glance.GlanceModifier nextModifier = androidx.glance.action.ActionKt.clickable(nextBackground, new androidx.glance.appwidget.action.RunCallbackAction(nextActionClass, nextParameters));
                // The next box reuses the toggle's center alignment and follows the same click
                // pattern with MusicNextAction.
                compat.glance.BoxKt.Box(nextModifier, alignment, MusicWidgetLambdas.nextIconLambda, composer3, 384, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
