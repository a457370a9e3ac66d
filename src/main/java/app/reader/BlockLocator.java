/*
 * Maps a pointer position on a reading page to the index of the sentence under it. findBlockAt
 * uses currentLayout as the container, and the per-block slots in paragraphs and layouts, indexed
 * by PageBlock.index. It picks the nearest block that has sentences and attached coordinates,
 * resolves a character offset in that block's text layout, and maps the offset into the block's
 * sentence range of the PageModel. A missing container, slot, paragraph or block ends the search
 * with null.
 */
package app.reader;

import app.math.UiUtilsKt;
import app.ui.screens2.ScreenComposables;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class BlockLocator {
    public long lastQueryTime;
    public androidx.compose.ui.layout.LayoutCoordinates currentLayout;
    public androidx.compose.ui.layout.LayoutCoordinates previousLayout;
    public final androidx.compose.ui.text.TextLayoutResult[] paragraphs;
    public final androidx.compose.ui.layout.LayoutCoordinates[] layouts;

    /**
     * Both slot arrays get one entry per block, so every PageBlock.index used later must lie in 0
     * until blockCount.
     */
    public BlockLocator(int blockCount) {
        this.paragraphs = new androidx.compose.ui.text.TextLayoutResult[blockCount];
        this.layouts = new androidx.compose.ui.layout.LayoutCoordinates[blockCount];
    }

    /**
     * Finds the sentence index under the given screen position, using the block that is
     * vertically closest to it. With snapToNearest set, only a block that contains the
     * position is accepted.
     */
    public final Integer findBlockAt(PageModel bookOverlayState, long positionOnScreen, boolean snapToNearest) {
        Intrinsics.checkNotNullParameter(bookOverlayState, "model");
        androidx.compose.ui.layout.LayoutCoordinates containerCoordinates = this.currentLayout;
        // With no container, or a detached one, no position can be mapped, so the method answers
        // null.
        if (containerCoordinates != null) {
            if (!containerCoordinates.isAttached()) {
                containerCoordinates = null;
            }
            if (containerCoordinates != null) {
                // The position and each block's origin are brought into window space with
                // localToWindow, so they can be compared in one coordinate system.
                long positionOnPage = compat.compose.LayoutCoordinatesCalls.localToWindow(containerCoordinates, positionOnScreen);
                ArrayList blocks = bookOverlayState.blocks;
                Iterator iterator = blocks.iterator();
                // closestIndex -1 marks that no usable block has been seen yet; starting at
                // Float.MAX_VALUE lets the first usable block win.
                int closestIndex = -1;
                float closestVertDist = Float.MAX_VALUE;
                androidx.compose.ui.layout.LayoutCoordinates[] layouts;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    layouts = this.layouts;
                    if (!hasNext) {
                        break;
                    }
                    PageBlock block = (PageBlock) iterator.next();
                    // A block without sentences can never yield a sentence, and a block whose slot
                    // is null or detached has no geometry, so both kinds are skipped.
                    if (!block.sentences.isEmpty()) {
                        int blockIndex = block.index;
                        androidx.compose.ui.layout.LayoutCoordinates layoutCoordinates = layouts[blockIndex];
                        if (layoutCoordinates != null) {
                            if (!layoutCoordinates.isAttached()) {
                                layoutCoordinates = null;
                            }
                            if (layoutCoordinates == null) {
                                continue;
                            }
                            float blockCoordinatesTop = F0.c_2.f(compat.compose.LayoutCoordinatesCalls.localToWindow(layoutCoordinates, 0L));
                            // The block's extent is the low 32 bits of its packed size, added to
                            // its top to get its bottom edge.
                            float blockBottom = (int) (compat.compose.LayoutCoordinatesCalls.size(layoutCoordinates) & 0xffffffffL) + blockCoordinatesTop;
                            float vertDist;
                            // Distance is zero inside the block, otherwise the gap to the nearer
                            // edge: with top 100 and extent 50 the bottom is 150, so a position at
                            // 170 scores 20 and one at 120 scores 0.
                            if (F0.c_2.f(positionOnPage) < blockCoordinatesTop) {
                                vertDist = blockCoordinatesTop - F0.c_2.f(positionOnPage);
                            } else if (F0.c_2.f(positionOnPage) > blockBottom) {
                                vertDist = F0.c_2.f(positionOnPage) - blockBottom;
                            } else {
                                vertDist = 0.0f;
                            }
                            // The strict comparison keeps the earlier block when two blocks tie.
                            if (vertDist < closestVertDist) {
                                closestIndex = blockIndex;
                                closestVertDist = vertDist;
                            }
                        }
                    }
                }
                // With snapToNearest set, a block that is only the closest, at a distance above
                // zero, is rejected and the result is null.
                if (closestIndex >= 0 && (!snapToNearest || !(closestVertDist > 0.0f))) {
                    androidx.compose.ui.layout.LayoutCoordinates leaf = layouts[closestIndex];
                    if (leaf == null) {
                        return null;
                    }
                    androidx.compose.ui.text.TextLayoutResult paragraph = this.paragraphs[closestIndex];
                    if (paragraph == null) {
                        return null;
                    }
                    // Clamp the offset so that it never flows outside the present layout coordinates.
                    long inPageCoordinates = compat.compose.LayoutCoordinatesCalls.windowToLocal(leaf, positionOnPage);
                    // The second coordinate's upper bound is the extent minus one, floored at
                    // zero, so a zero-sized leaf still gives the range 0 to 0.
                    long coercedOffset = androidx.compose.ui.geometry.OffsetKt.Offset(
                            UiUtilsKt.coerceInFloat(F0.c_2.e(inPageCoordinates), 0.0f, (int) (compat.compose.LayoutCoordinatesCalls.size(leaf) >> 32)),
                            UiUtilsKt.coerceInFloat(F0.c_2.f(inPageCoordinates), 0.0f, UiUtilsKt.maxFloat((int) (compat.compose.LayoutCoordinatesCalls.size(leaf) & 0xffffffffL) - 1, 0.0f)));
                    androidx.compose.ui.text.MultiParagraph layout = paragraph.getMultiParagraph();
                    int lineCount = layout.getLineCount();
                    // The loop picks the first line whose second itemBounds value lies beyond the
                    // clamped coordinate; if no line qualifies, the last line is used, so a point
                    // below every line lands on the final line.
                    int lineIndex = lineCount - 1;
                    for (int i = 0; i < lineCount; i++) {
                        if (F0.c_2.f(coercedOffset) < ((Number) ScreenComposables.itemBounds(paragraph, i).getSecond()).floatValue()) {
                            lineIndex = i;
                            break;
                        }
                    }
                    float lineStart = layout.getLineTop(lineIndex);
                    // The offset is looked up at the middle of the chosen line, for example 50 for
                    // a line spanning 40 to 60, so the lookup stays inside that line and does not
                    // fall on its edge.
                    float lineMiddle = (layout.getLineBottom(lineIndex) + lineStart) / 2.0f;
                    int characterOffset = compat.compose.TextLayouts.offsetForPosition(paragraph, androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(coercedOffset), lineMiddle));
                    // The block is fetched from model.blocks by position using its index, which
                    // requires blocks to be stored in index order.
                    PageBlock block = (PageBlock) CollectionsKt.getOrNull(blocks, closestIndex);
                    if (block == null) {
                        return null;
                    }
                    IntRange range = block.sentences;
                    if (range.isEmpty()) {
                        return null;
                    }
                    // The first sentence in the range whose end is greater than the character
                    // offset wins. With sentences 4 to 6 ending at 20, 45 and 70, offset 30 gives
                    // 5, and offset 80 falls through to the last sentence, 6.
                    int sentenceIndex = range.getLast();
                    int during = range.getFirst();
                    if (during <= sentenceIndex) {
                        while (true) {
                            if (characterOffset < ((PageSentence) bookOverlayState.sentences.get(during)).end) {
                                return during;
                            }
                            if (during == sentenceIndex) {
                                break;
                            }
                            during++;
                        }
                    }
                    return sentenceIndex;
                }
                return null;
            }
        }
        return null;
    }
}
