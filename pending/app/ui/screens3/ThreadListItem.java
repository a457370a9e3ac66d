/*
 * Renders one entry of a lazily built chat list: the list calls invoke with an item scope, an
 * index, the composer and change flags, and the index picks a ChatMessage from items. Messages
 * whose role is "sage" go to a mascot bubble that gets the verse reference and a nested content
 * lambda. Every other message is laid out inline as a full-width row with its text bubble at the
 * end. Both branches use the same backgroundColor, and all three fields are fixed at construction.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui.components3.MascotMood;
import bubble.BubbleKt;
import app.dashboard.BibleVerse;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ThreadListItem extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List items;
    public final BibleVerse verse;
    public final long backgroundColor;

    public ThreadListItem(List list, BibleVerse bibleVerse, long j) {
        super(4);
        this.items = list;
        this.verse = bibleVerse;
        this.backgroundColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int dirty;
        // Bits 1–2 of the incoming flags describe the item scope. When the caller left them zero
        // the composer decides, giving 4 for changed or 2 for unchanged; otherwise the caller's
        // bits are kept. The index uses bits 4–5 (0x30) the same way, giving 32 or 16.
        if ((intValue2 & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        if ((intValue2 & 0x30) == 0) {
            dirty |= composer.changed(intValue) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear and the masked bits are exactly 146. For
        // example, incoming flags 0x80 with both inputs unchanged give 0x80|2|16 = 146 and can
        // skip, while flags 0 give 18 and the body runs.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }
            ChatMessage message = (ChatMessage) this.items.get(intValue);
            // The outer group wraps both branches, and each branch opens its own group with a
            // distinct key. If the message at this position switches role, the composer drops the
            // old branch's slots instead of matching them against the other layout.
            composer.startReplaceGroup(1964136230);
            boolean isSage = message.role.equals("sage");
            androidx.compose.ui.Alignment.Vertical alignment = androidx.compose.ui.Alignment.Companion.getTop();
            long color = this.backgroundColor;
            if (isSage) {
                composer.startReplaceGroup(1964142863);
                // The trailing content lambda is remembered under a fixed key, so recomposition
                // keeps one instance for this slot. The bubble receives the verse reference
                // prefixed with "bible:".
                BubbleKt.MascotBubble(MascotMood.IDLE, null, 30, true, false, false, G0.v_2.g, alignment,
                        "bible:".concat(this.verse.reference), false, null,
                        null, null, false, 0.0F,
                        ComposableLambdaKt.rememberComposableLambda(1387614797, true,
                                new MessageContentLambda(message, color, 1), composer, 54),
                        composer, 14159238, 196608, 32306);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1964625378);
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                // The row measure policy packs children toward the horizontal end and aligns them
                // to the top, which puts non-sage messages at the trailing edge.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd(), alignment, composer, 6);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, fillModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A new node is created only on first insertion. On recomposition the existing
                // node is reused and only the properties below that differ are written back.
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(nodeComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                    L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, nodeSetter);
                }
                Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.body;
                long fontSize = TextUnitKt.getSp(16);
                long lineHeight = TextUnitKt.getSp(23);
                ThemeColors.INSTANCE.getClass();
                long textColor = ThemeColors.getTextPrimary();
                // The chain clips to the shape from m0.f_2.b(20) before filling backgroundColor,
                // so the fill follows the clipped outline rather than the plain rectangle passed
                // with it.
                androidx.compose.ui.Modifier bubbleModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(
                        ClipKt.clip(androidx.compose.foundation.layout.c_2.t(0.0F, 290, 1, modifierCompanion),
                                m0.f_2.b(20)), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 16, 11);
                w0.u3_2.b(message.text, bubbleModifier, textColor, fontSize, null, null, fontFamily, 0L, null, null,
                        lineHeight, 0, false, 0, 0, null, null, composer,
                        1575936, 6, 129968);
                // The row node is closed after the child call so that call attaches inside the
                // row.
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
