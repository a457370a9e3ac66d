/*
 * Renders one frame of a 16×16 pixel pet into a bitmap and draws it on a Compose canvas each time
 * invoke runs. The clock value picks a layout from the intro frames, or from the loop frames once
 * the clock reaches splitFrame, wrapped by loopLength. The layout and the settings keys then
 * choose head, body, eye, mouth and accessory rows from PetSprites. Those rows are stamped in that
 * order into the shared pixels array, so later layers overwrite earlier ones, and the array is
 * then copied into the bitmap that the brush is drawn from.
 */
package app.code.ui;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableLongState;

import helpers.ComposeHelpers;
import androidx.compose.ui.graphics.Brush;
import geometry.Size2;
import drawing.DrawScope;
import app.util.Pair2;
import kotlin.Unit;
import collect.ArrayUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.unit.IntSizeKt;

/** Draws frame from intro or loop timeline. */
public final class PixelFrameDraw implements Function1 {
    /** Frame boundary. */
    public final int splitFrame;
    /** Intro frames. */
    public final List introFrames;
    /** Loop frames. */
    public final List loopFrames;
    /** Loop length. */
    public final int loopLength;
    /** Active settings. */
    public final CaptureError settings;
    /** Output pixels. */
    public final int[] pixels;
    /** Backing bitmap. */
    public final Bitmap bitmap;
    /** Bitmap brush. */
    public final Brush brush;
    /** Elapsed time. */
    public final MutableLongState elapsedTime;

    /**
     * pixels must hold at least 256 entries, because rows are written as y * 16 + x and the whole
     * array is uploaded with stride 16.
     */
    public PixelFrameDraw(int splitFrame, List introFrames, List loopFrames,
                          int loopLength, CaptureError settings, int[] pixels,
                          Bitmap bitmap, Brush brush, MutableLongState elapsedTime) {
        this.splitFrame = splitFrame;
        this.introFrames = introFrames;
        this.loopFrames = loopFrames;
        this.loopLength = loopLength;
        this.settings = settings;
        this.pixels = pixels;
        this.bitmap = bitmap;
        this.brush = brush;
        this.elapsedTime = elapsedTime;
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) receiver;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        long elapsed = this.elapsedTime.getLongValue();
        // Select animation frame from current clock time.
        LayoutOptions anim;
        // A negative clock value skips the timeline lookup and gets a fixed layout built from
        // zeros and false flags.
        if (elapsed < 0L) {
            anim = new LayoutOptions(0, 0, 0, 0, false, false, false, 127);
        } else {
            int split = this.splitFrame;
            // Before splitFrame the clock indexes the intro frames directly; after that it is
            // offset by splitFrame and wrapped by loopLength. With splitFrame 30, loopLength 20
            // and elapsed 75, the loop index is (75 − 30) % 20 = 5. A loopLength of zero makes the
            // long modulo throw ArithmeticException.
            anim = (long) split > elapsed
                ? ComposeHelpers.layoutFor((int) elapsed, this.introFrames)
                : ComposeHelpers.layoutFor((int) ((elapsed - (long) split) % (long) this.loopLength),
                    this.loopFrames);
        }

        Intrinsics.checkNotNullParameter(anim, "anim");
        CaptureError settings = this.settings;
        int[] out = this.pixels;
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayUtils.fillElements(0, 0, 6, out);
        // When the layout is expanded, no layer is stamped, and the bitmap receives the array as
        // it stands after the fill.
        if (!anim.expanded) {
            Palette palette = (Palette) PetSprites.palettes.get(settings.paletteKey);
            CodeDocument headShape = (CodeDocument) PetSprites.headShapes.get(settings.headKey);
            List lines = headShape.lines;
            // Row overrides apply only while the layout is visible and the head has tokens;
            // otherwise lines stays the head's own rows.
            if (anim.visible && !headShape.tokens.isEmpty()) {
                Iterable headLines = headShape.lines;
                ArrayList mapped = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(headLines, 10));
                int index = 0;
                for (Object item : headLines) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String line = (String) item;
                    Integer key = index;
                    // Replace the row when a token override exists for it.
                    String replacement = (String) headShape.tokens.get(key);
                    // A row whose index has no token entry is kept, so tokens {2 → r} replaces
                    // only row 2.
                    if (replacement != null) {
                        line = replacement;
                    }
                    mapped.add(line);
                    index = nextIndex;
                }

                lines = mapped;
            }

            // The head moves down one row only when it is visible and its language is exactly
            // "all". restingY, which every other layer uses, moves down for any non-null language.
            // With leadingCount 3 and language "x", the head starts at row 3 and the rest at row
            // 4; with "all", both start at row 4.
            int langVisibleRows = anim.visible
                && Intrinsics.areEqual(headShape.language, "all")
                ? 1 : 0;
            int headY = langVisibleRows + anim.leadingCount;
            int restingY = anim.leadingCount + (anim.visible && headShape.language != null
                ? 1 : 0);
            CodeDocument eyeShape;
            // A sleeping layout ignores eyeKey and scans eyeShapes for the entry titled "sleep".
            // If there is none, NoSuchElementException is thrown and the frame is not drawn.
            if (anim.sleeping) {
                Iterator iterator = PetSprites.eyeShapes.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    CodeDocument candidate = (CodeDocument) iterator.next();
                    if (candidate.title.equals("sleep")) {
                        eyeShape = candidate;
                        break;
                    }
                }
            } else {
                eyeShape = (CodeDocument) PetSprites.eyeShapes.get(settings.eyeKey);
            }

            CodeDocument eyeShapeFinal = eyeShape;
            // List order decides the overlap: body, eyes, mouth and accessory each overwrite
            // pixels already set by the layers before them.
            List layers = ArraysKt.asList(
                new Pair2[]{
                    new Pair2(lines, headY),
                    new Pair2(((CodeDocument) PetSprites.bodyShapes.get(settings.bodyKey))
                            .lines, restingY),
                    new Pair2(eyeShapeFinal.lines, restingY),
                    new Pair2(((CodeDocument) PetSprites.mouthShapes.get(settings.mouthKey))
                            .lines, restingY),
                    new Pair2(((CodeDocument) PetSprites.accessories.get(settings.accessoryKey)).lines,
                        restingY)});

            // Only the first pageSize layers are stamped: 2 gives head and body, 0 gives none, and
            // a negative value makes take throw IllegalArgumentException.
            for (Pair2 pair : (List<Pair2>) CollectionsKt.take(layers, anim.pageSize)) {
                List<String> rows = (List<String>) pair.first;
                int rowOffset = ((Number) pair.second).intValue();
                int rowIndex = 0;
                for (Object row : rows) {
                    int nextRow = rowIndex + 1;
                    if (rowIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else {
                        String line = (String) row;
                        int y = rowIndex + rowOffset;
                        int fillThreshold = 16 - anim.itemSpacing;
                        // itemSpacing reveals rows from the bottom up. With itemSpacing 4 the
                        // threshold is 12, so only rows 12–15 show; 16 or more shows every row.
                        // Rows outside 0–15 are skipped, not wrapped.
                        boolean visible = y >= 0 && y < 16 && y >= fillThreshold;
                        if (visible) {
                            for (int x = 0; x < 16; ++x) {
                                // Each row is read for 16 columns, so every sprite row needs at
                                // least 16 characters or charAt throws
                                // StringIndexOutOfBoundsException. trailingCount shifts columns
                                // right, shifted columns outside 0–15 are dropped, and '.' leaves
                                // the pixel as it is.
                                char source = line.charAt(x);
                                int px = x + anim.trailingCount;
                                if (source != '.' && px >= 0 && px < 16) {
                                    // The letters a–e and o map to palette entries; any other
                                    // non-dot character gets the fixed fallback color.
                                    long color = switch (source) {
                                        case 'a' -> palette.ink;
                                        case 'b' -> palette.dark;
                                        case 'c' -> palette.mid;
                                        case 'd' -> palette.light;
                                        case 'e' -> palette.bright;
                                        case 'o' -> palette.accent;
                                        default -> 0xFFFF00FFL;
                                    };
                                    // The long color is narrowed to int, which keeps its low 32
                                    // bits; setPixels reads those bits as packed ARGB.
                                    out[y * 16 + px] = (int) color;
                                }
                            }
                        }
                    }
                    rowIndex = nextRow;
                }
            }
        }
        // Upload pixels to the bitmap and draw it scaled to the canvas.
        this.bitmap.setPixels(out, 0, 16, 0, 0, 16, 16);
        // The target is square, with both sides set to the width from Size2.getWidth truncated to
        // int, while the source image stays 16×16.
        int size = (int) Size2.getWidth(compat.compose.DrawScopes.f(scope));
        long imageSize = IntSizeKt.IntSize(16, 16);
        long targetSize = IntSizeKt.IntSize(size, size);
        DrawScope.i0(
            scope, this.brush, 0L, imageSize, 0L, targetSize,
            0.0F, null, 0, 480);
        return Unit.INSTANCE;
    }
}
