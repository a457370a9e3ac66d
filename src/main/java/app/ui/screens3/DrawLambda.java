/*
 * Implements four callbacks, chosen by kind, that share the captured index and two object slots.
 * Kind 0 draws a weight trend on a Canvas: a filled line over the entries, dots for short lists,
 * and a highlighted point at index. Kind 1 draws one tile of a strip image, and kind 2 snaps a
 * slider value into a MutableState. Every other kind combines a brush result with the scene
 * palette through PixelScene.blendColor.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.animation.ReliquaryScreen;
import app.dashboard.WeightEntry;
import app.math.UiUtilsKt;
import app.scene.Brush;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import compose.canvas.ColorFactory;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Path;
import compose.canvas.PathBuilderExt;
import geometry.Offset;
import geometry.Size2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import global.tar.greatsage.data.GalleryStrip;
import global.tar.greatsage.data.WagerState;
import kotlin.Unit;
import motion.Easing;
import kotlin.jvm.functions.Function1;
import util.ListUtils;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;

public final class DrawLambda implements Function1 {
    /**
     * Holds the WeightEntry list for kind 0, the ImageBitmap for kind 1, the WagerState for kind
     * 2, and the Brush otherwise.
     */
    public final Object arg0;
    /**
     * Holds the MutableIntState checked for the guide in kind 0, the GalleryStrip for kind 1, the
     * MutableState written by kind 2, and the SceneContext otherwise.
     */
    public final Object arg1;
    /**
     * Serves as the highlighted point for kind 0, the tile number for kind 1, the slider scale for
     * kind 2, and the blend step for the rest.
     */
    public final int index;
    public final int kind;

    public DrawLambda(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.index = index;
        this.arg1 = second;
    }

    /**
     * Always yields kind 3, which reaches the default branch.
     */
    public DrawLambda(int index, Brush brush, SceneContext sceneContext) {
        this.kind = 3;
        this.arg0 = brush;
        this.arg1 = sceneContext;
        this.index = index;
    }

    @Override
    public final Object invoke(Object input) {
        float minWeight;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object second = this.arg1;
        Object first = this.arg0;
        switch (this.kind) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) input;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The list must be non-empty: both the minimum and maximum scans throw
                // NoSuchElementException on an empty list.
                List list = (List) first;
                Iterator minIterator = list.iterator();
                if (minIterator.hasNext()) {
                    float lowest = ((WeightEntry) minIterator.next()).weightKg;
                    while (minIterator.hasNext()) {
                        lowest = Math.min(lowest, ((WeightEntry) minIterator.next()).weightKg);
                    }
                    minWeight = lowest;
                } else {
                    throw new NoSuchElementException();
                }
                // The range runs from 0.4 below the lowest to 0.4 above the highest weight, and is
                // at least 1.0. For 70, 71.5 and 72 kg, the baseline is 69.6 and the span 2.8. A
                // flat 70 kg series gives max(0.8, 1.0) = 1.0, so the span stays positive when
                // every entry is equal.
                float baseline = minWeight - 0.4f;
                Iterator maxIterator = list.iterator();
                if (maxIterator.hasNext()) {
                    float highest = ((WeightEntry) maxIterator.next()).weightKg;
                    while (maxIterator.hasNext()) {
                        highest = Math.max(highest, ((WeightEntry) maxIterator.next()).weightKg);
                    }
                    float maxFloat = UiUtilsKt.maxFloat((highest + 0.4f) - baseline, 1.0f);
                    Path path = ColorFactory.newPath();
                    int pointIndex = 0;
                    for (Object item : list) {
                        int nextIndex = pointIndex + 1;
                        // Calls ListUtils.throwOverflow if the counter has wrapped negative; throw
                        // null ends the branch if that call returns.
                        if (pointIndex < 0) {
                            ListUtils.throwOverflow();
                            throw null;
                        }
                        WeightEntry weightEntry = (WeightEntry) item;
                        // The first point starts the path and each later point extends it with a
                        // straight segment.
                        if (pointIndex == 0) {
                            path.moveTo(NutritionBodyKt.tape$x(pointIndex, drawScope, list), NutritionBodyKt.tape$y(drawScope, baseline, maxFloat, weightEntry.weightKg));
                        } else {
                            path.lineTo(NutritionBodyKt.tape$x(pointIndex, drawScope, list), NutritionBodyKt.tape$y(drawScope, baseline, maxFloat, weightEntry.weightKg));
                        }
                        pointIndex = nextIndex;
                    }
                    // Close the line down to the bottom edge for the gradient fill.
                    Path newPath = ColorFactory.newPath();
                    // Copying the line lets the original be stroked unchanged while the copy is
                    // closed into the fill shape.
                    PathBuilderExt.appendPath(newPath, path);
                    newPath.lineTo(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)));
                    newPath.lineTo(0.0f, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)));
                    newPath.close();
                    // The fill is drawn before the stroke so the line stays on top of the
                    // gradient.
                    DrawScope.drawPathDefaults(drawScope, newPath, compose.canvas.Brush.linearGradient(ListUtils.asList(new Color2[]{new Color2(Color2.alphaScaled(Color2.LineColor, 0.22f)), new Color2(Color2.ContentColor)}), 0.0f, 0.0f, 14), 0.0f, null, 60);
                    DrawScope.drawPathStyle(drawScope, path, Color2.LineColor, 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 2), 0.0f, 1, 1, null, 18), 52);
                    // Per-point dots are drawn only when there are 16 entries or fewer.
                    if (list.size() <= 16) {
                        int dotIndex = 0;
                        for (Object dotItem : list) {
                            int nextDot = dotIndex + 1;
                            if (dotIndex < 0) {
                                ListUtils.throwOverflow();
                                throw null;
                            }
                            WeightEntry dotEntry = (WeightEntry) dotItem;
                            DrawScope.drawDot(drawScope, Color2.alphaScaled(Color2.LineColor, 0.85f), compat.compose.DrawScopeCalls.toPx(drawScope, 2.2f), androidx.compose.ui.geometry.OffsetKt.Offset(NutritionBodyKt.tape$x(dotIndex, drawScope, list), NutritionBodyKt.tape$y(drawScope, baseline, maxFloat, dotEntry.weightKg)), null, 0, 120);
                            dotIndex = nextDot;
                        }
                    }
                    // index must lie within the list, or list.get throws
                    // IndexOutOfBoundsException.
                    long pack = androidx.compose.ui.geometry.OffsetKt.Offset(NutritionBodyKt.tape$x(index, drawScope, list), NutritionBodyKt.tape$y(drawScope, baseline, maxFloat, ((WeightEntry) list.get(index)).weightKg));
                    int intValue = ((MutableIntState) second).getIntValue();
                    int size = list.size();
                    // Vertical guide while a point is selected.
                    if (intValue >= 0 && intValue < size) {
                        DrawScope.drawMarker(drawScope, Color2.alphaScaled(Color2.LineColor, 0.3f), androidx.compose.ui.geometry.OffsetKt.Offset(Offset.x(pack), 0.0f), Easing.transformOffset(drawScope, Offset.x(pack)), compat.compose.DrawScopeCalls.toPx(drawScope, 1), 0, null, 0, 496);
                    }
                    // The wider translucent dot goes first so the smaller solid one lands on top
                    // of it.
                    DrawScope.drawDot(drawScope, Color2.alphaScaled(NutritionBodyKt.highlightColor, 0.3f), compat.compose.DrawScopeCalls.toPx(drawScope, 8), pack, null, 0, 120);
                    DrawScope.drawDot(drawScope, NutritionBodyKt.highlightColor, compat.compose.DrawScopeCalls.toPx(drawScope, 4), pack, null, 0, 120);
                    return unit;
                }
                throw new NoSuchElementException();
            case 1:
                androidx.compose.ui.graphics.drawscope.DrawScope tileScope = (androidx.compose.ui.graphics.drawscope.DrawScope) input;
                Intrinsics.checkNotNullParameter(tileScope, "$this$Canvas");
                GalleryStrip galleryStrip = (GalleryStrip) second;
                // Tiles run row by row. With 4 columns of 32 by 48, index 6 sits in column 2, row
                // 1, at source offset (64, 48). A strip with zero columns throws
                // ArithmeticException here.
                long packOffset = IntOffsetKt.IntOffset((index % galleryStrip.getCols()) * galleryStrip.getTileW(), (index / galleryStrip.getCols()) * galleryStrip.getTileH());
                // The source tile is stretched over the whole canvas, with the canvas size
                // truncated to whole pixels.
                app.drawing.DrawScope.drawImage(tileScope, (androidx.compose.ui.graphics.ImageBitmap) first, packOffset, IntSizeKt.IntSize(galleryStrip.getTileW(), galleryStrip.getTileH()), 0L, IntSizeKt.IntSize((int) Size2.width(compat.compose.DrawScopeCalls.getSize(tileScope)), (int) Size2.height(compat.compose.DrawScopeCalls.getSize(tileScope))), 0.0f, null, 0, 1000);
                return unit;
            case 2:
                float sliderValue = (Float) input;
                WagerState wagerState = (WagerState) first;
                int min = wagerState.getMin();
                // Snap to steps of 10 above the minimum.
                Integer coerceInInt = UiUtilsKt.coerceInInt(ListUtils.roundToInt(sliderValue * index / 10) * 10 + min, wagerState.getMin(), wagerState.getMax());
                List materials = ReliquaryScreen.materials;
                ((MutableState) second).setValue(coerceInInt);
                return unit;
            default:
                Integer num = (Integer) input;
                num.getClass();
                // Example: index 2 passes 0.5 as the first blendColor argument. The brush's result
                // for the input, as an int, is passed along with the palette's blendTarget.
                return PixelScene.blendColor(index * 0.25d, ((Number) ((Brush) first).invoke(num)).intValue(), ((SceneContext) second).palette.colors.blendTarget);
        }
    }
}
