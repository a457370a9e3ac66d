/*
 * Compose content lambda for one voice turn, with variant choosing what to draw. Variant 0 draws a
 * row for each tool step of the turn. Any other variant draws the full assistant turn. If the turn
 * has tool steps, it hands them, the thinking time and a variant 0 instance of this class to
 * another composable, then adds an 8 dp gap. It then shows a card for each tool step that carries
 * one, and finally the response text as markdown.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.Iterator;

import app.theme.ThemeColors;
import androidx.compose.foundation.layout.ColumnScope;
import app.layout.ContentBox;
import app.dashboard.ToolStep;
import app.dashboard.VoiceTurn;
import app.ui.components3.IcarusCardsKt;
import app.ui.components3.MarkdownTextKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

public final class VoiceThreadContent implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the branch in invoke: 0 for the tool-step rows, any other value for the full turn.
     */
    public final int variant;
    public final VoiceTurn turn;

    public VoiceThreadContent(VoiceTurn voiceTurn, int variant) {
        this.variant = variant;
        this.turn = voiceTurn;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$ThinkingState");
                // Compose skip check: the group is skipped only when bit 16 is set, bit 1 is clear
                // and the composer is skipping. For example, changed 16 with skipping true skips,
                // while changed 17 always draws.
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1329482509, changed, -1, "global.tar.greatsage.ui.screens.VoiceThread.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VoiceScreen.kt:617)");
                    }
                    Iterator iterator = this.turn.toolSteps.iterator();
                    while (iterator.hasNext()) {
                        ChatComponents.ToolCallRow((ToolStep) iterator.next(), null, false, composer, 384, 2);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$SageTurn");
                if ((changed & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2060732338, changed, -1, "global.tar.greatsage.ui.screens.VoiceThread.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VoiceScreen.kt:611)");
                    }
                    // Replace groups wrap each optional block so the slot table stays consistent
                    // when tool steps appear or disappear between recompositions.
                    composer.startReplaceGroup(-1770252459);
                    if (!this.turn.toolSteps.isEmpty()) {
                        VoiceTurn voiceTurn = this.turn;
                        // The remembered lambda uses key 1329482509, the same key variant 0 traces
                        // with, and captures this same turn.
                        androidx.glance.appwidget.protobuf.a0_2.P(false, "", voiceTurn.toolSteps, voiceTurn.thinkingMs, null, null, ComposableLambdaKt.rememberComposableLambda(1329482509, true, new VoiceThreadContent(voiceTurn, 0), composer, 54), false, composer, 1572918, 176);
                        ContentBox.Spacer(androidx.compose.foundation.layout.c_2.h(Modifier.Companion, 8), composer, 6);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1770239198);
                    Iterable<ToolStep> iterable = this.turn.toolSteps;
                    // Steps without a card are dropped. For example, three steps where only the
                    // second has a card draw a single card.
                    ArrayList<kotlinx.serialization.json.JsonObject> cards = new ArrayList<>();
                    for (ToolStep toolStep : iterable) {
                        kotlinx.serialization.json.JsonObject card = toolStep.card;
                        if (card != null) {
                            cards.add(card);
                        }
                    }
                    for (kotlinx.serialization.json.JsonObject card : cards) {
                        IcarusCardsKt.IcarusCardView(card, androidx.compose.foundation.layout.a_2.p(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7), false, composer, 48, 4);
                    }
                    composer.endReplaceGroup();
                    // Drawn after every card, at 14 sp in the active theme's secondary text
                    // colour.
                    MarkdownTextKt.MarkdownText(this.turn.responseText, null, TextUnitKt.getSp(14), 0L, ThemeColors.activeScheme.secondaryText, 0, false, composer, 384, 106);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
