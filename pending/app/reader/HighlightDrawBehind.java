/*
 * Paints reading highlights behind a block of text on every draw pass, using a text layout fetched
 * fresh from $textLayoutProvider. The layers are drawn in this order, each over the last. First
 * come the sentences in the block's range that the player reports as highlighted. Next is the
 * sentence at the player's current index, then a faded rounded rectangle at the Rect held by
 * $paragraphAlphaTarget. Last are the sentences listed in $readingHighlightsBig, which also get an
 * underline that grows with $paragraphAlpha. Every sentence fill goes through
 * ScreenComposables.drawTextLayouts with the same colour and corner radius.
 */
package app.reader;

import android.support.v4.media.session.OffsetKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.glance.appwidget.protobuf.TextComposables;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import app.collections.Queues;
import androidx.compose.animation.core.Animatable;
import app.state.PlayerStateHolder;
import app.ui.screens2.ScreenComposables;
import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.geometry.Rect;
import compose.text.TextLayout;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class HighlightDrawBehind implements Function1<androidx.compose.ui.graphics.drawscope.DrawScope, Unit> {
    public final /* synthetic */ Function0<TextLayout> $textLayoutProvider;
    /**
     * Its inclusive range, sentences.first to sentences.last, bounds the first two per-sentence
     * layers.
     */
    public final /* synthetic */ PageBlock this$1;
    public final /* synthetic */ PlayerStateHolder $playerState;
    public final /* synthetic */ float $cursorFloatX;
    public final /* synthetic */ float $cursorWidth;
    /**
     * Its float value decides whether the rectangle layer is drawn at all (only above 0.01) and
     * scales that rectangle's alpha.
     */
    public final /* synthetic */ Animatable $readingThumbAlpha;
    public final /* synthetic */ Animatable $paragraphAlphaTarget;
    public final /* synthetic */ long $highlightColor;
    /**
     * Used only as a multiplier on the rectangle's alpha; the vertical offsets in invoke come from
     * measureTextOffset instead.
     */
    public final /* synthetic */ float $textYOffsetPx;
    public final /* synthetic */ PageModel this$0;
    /**
     * Its float value is the fraction of the total box width that gets underlined.
     */
    public final /* synthetic */ Animatable $paragraphAlpha;
    /**
     * Only the second element of the pair is read here: the sentence indices for the last layer.
     */
    public final /* synthetic */ State<Pair<Integer, List<Integer>>> $readingHighlightsBig;

    /**
     * The three Animatable parameters map to fields by position: first to $readingThumbAlpha,
     * second to $paragraphAlphaTarget, third to $paragraphAlpha. Reordering them at the call site
     * swaps what each layer reads.
     */
    public HighlightDrawBehind(Function0<TextLayout> function0, PageBlock pageBlock, PlayerStateHolder playerStateHolder, float f, float f2, Animatable actionSheet, Animatable actionSheet2, long j, float f3, PageModel pageModel, Animatable actionSheet3, State<Pair<Integer, List<Integer>>> state) {
        this.$textLayoutProvider = function0;
        this.this$1 = pageBlock;
        this.$playerState = playerStateHolder;
        this.$cursorFloatX = f;
        this.$cursorWidth = f2;
        this.$readingThumbAlpha = actionSheet;
        this.$paragraphAlphaTarget = actionSheet2;
        this.$highlightColor = j;
        this.$textYOffsetPx = f3;
        this.this$0 = pageModel;
        this.$paragraphAlpha = actionSheet3;
        this.$readingHighlightsBig = state;
    }

    /**
     * Returns Unit in every case; when the provider yields null, no layer is drawn.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(androidx.compose.ui.graphics.drawscope.DrawScope drawBehind) {
        Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
        TextLayout textLayoutInvoke = this.$textLayoutProvider.invoke();
        if (textLayoutInvoke != null) {
            float textYOffsetPx = ScreenComposables.measureTextOffset(textLayoutInvoke);
            // Corner radius for every fill: 5 converted to pixels through the draw scope, packed
            // with the same value for x and y.
            float radiusPx = compat.compose.DrawScopeCalls.toPx(drawBehind, 5);
            long radius = TextComposables.packSize(radiusPx, radiusPx);
            PageBlock pageBlock = this.this$1;
            int i = pageBlock.sentences.first;
            PlayerStateHolder playerStateHolder = this.$playerState;
            long j = this.$highlightColor;
            PageModel pageModel = this.this$0;
            int last = pageBlock.sentences.last;
            // Walks the inclusive range; an empty range (first greater than last) draws nothing.
            if (i <= last) {
                while (true) {
                    if (playerStateHolder.highlighted().contains(i)) {
                        // This layer passes $cursorFloatX as the last argument, while the later
                        // layers pass $cursorWidth.
                        ScreenComposables.drawTextLayouts(pageModel, textLayoutInvoke, textYOffsetPx, drawBehind, j, radius, i, this.$cursorFloatX);
                    }
                    // Breaking before the increment keeps i from overflowing when last is
                    // Integer.MAX_VALUE.
                    if (i == last) {
                        break;
                    }
                    i++;
                }
            }
            int first = pageBlock.sentences.first;
            int index = ((MutableIntState) playerStateHolder.index).getIntValue();
            float f = this.$cursorWidth;
            // Drawn only when the current index lies inside this block's range, so other blocks on
            // the page skip it.
            if (first <= index && index <= pageBlock.sentences.last) {
                ScreenComposables.drawTextLayouts(pageModel, textLayoutInvoke, textYOffsetPx, drawBehind, j, radius, ((MutableIntState) playerStateHolder.index).getIntValue(), f);
            }
            Animatable readingThumbAlpha = this.$readingThumbAlpha;
            // Below 0.01 the rectangle would be nearly invisible, so the draw is skipped.
            if (((Number) readingThumbAlpha.getValue()).floatValue() > 0.01f) {
                Rect $this$left_u24default$iv = (Rect) this.$paragraphAlphaTarget.getValue();
                // The alpha is the animated value times $textYOffsetPx, e.g. 0.5 × 0.4 = 0.2,
                // applied to the highlight colour.
                DrawScope.drawRect(drawBehind, Color2.withAlpha(j, ((Number) readingThumbAlpha.getValue()).floatValue() * this.$textYOffsetPx), $this$left_u24default$iv.getTopLeft(), $this$left_u24default$iv.getSize(), radius, null, 240);
            }
            List list = (List) this.$readingHighlightsBig.getValue().getSecond();
            // When the list is empty, the whole last layer is skipped, underline included.
            if (!list.isEmpty()) {
                for (Number number : (List<Number>) list) {
                    ScreenComposables.drawTextLayouts(pageModel, textLayoutInvoke, textYOffsetPx, drawBehind, j, radius, number.intValue(), f);
                }
                float slide = ((Number) this.$paragraphAlpha.getValue()).floatValue();
                // The underline uses the highlight colour at a fixed 0.85 alpha, whatever the
                // animation state.
                long strong = Color2.withAlpha(j, 0.85f);
                Iterable $this$firstNotNullOfOrNull$iv = CollectionUtils.asIterable(list);
                ArrayList destination$iv$iv = new ArrayList();
                for (Number pIdx : (Iterable<Number>) $this$firstNotNullOfOrNull$iv) {
                    // An index outside pageModel.sentences yields an empty box list, so it adds no
                    // width instead of throwing.
                    PageSentence pst = (PageSentence) CollectionsKt.getOrNull(pageModel.sentences, pIdx.intValue());
                    // Boxes are flattened in list order, which is the order in which the underline
                    // fills them.
                    Queues.addAll(pst == null ? EmptyList.INSTANCE : ScreenComposables.selectionBoxes(textLayoutInvoke, pst.start, pst.end, 0.0f), destination$iv$iv);
                }
                double sum = 0.0d;
                for (Object element$iv : destination$iv$iv) {
                    Rect box = (Rect) element$iv;
                    sum += (double) box.getWidth();
                }
                float totalWidth = (float) sum;
                // With no boxes, or only zero-width ones, there is nothing to underline.
                if (!(totalWidth <= 0.0f)) {
                    float textYOffsetPx2 = ScreenComposables.measureTextOffset(textLayoutInvoke);
                    // underline the highlighted boxes in order until the animated share of their total width is used up
                    float drawRemaining = totalWidth * slide;
                    // Example: widths 100 and 60 with slide 0.5 give 80 to draw, so the first box
                    // gets 80 and the second none. Slide 0.8 gives 128, so the first box gets 100
                    // and the second 28.
                    for (Object element$iv2 : destination$iv$iv) {
                        Rect box2 = (Rect) element$iv2;
                        if (drawRemaining <= 0.0f) {
                            break;
                        }
                        float drawWidth = Math.min(box2.getWidth(), drawRemaining);
                        // The line sits above each box's bottom by 0.7 of the measured text
                        // offset; bottom 120 and offset 10 give y = 113.
                        float yLine = box2.bottom - (0.7f * textYOffsetPx2);
                        float left = box2.left;
                        DrawScope.drawLine(drawBehind, strong, OffsetKt.offset(left, yLine), OffsetKt.offset(left + drawWidth, yLine), compat.compose.DrawScopeCalls.toPx(drawBehind, (float) 1.6), 1, null, 0, 480);
                        // The full box width is subtracted, not drawWidth. So once a box is only
                        // partly drawn, drawRemaining reaches zero or below and the loop ends at
                        // the next box.
                        drawRemaining -= box2.getWidth();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
