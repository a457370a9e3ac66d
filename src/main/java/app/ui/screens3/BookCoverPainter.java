/*
 * Holds one of several draw or layout callbacks chosen by mode, with a float size and two loosely
 * typed slots, source and extra, whose real types depend on the mode. Mode 0 paints a round plate
 * for a meal entry with food items or hash-placed blobs and a macro ring. Mode 1 draws the
 * content, then a vertical gradient whose end alphas come from two State values. Mode 2 lowers a
 * float state while a title breaks mid-word. Other modes scale a tapped offset and pass two
 * doubles to a callback.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;


import app.util.Pair2;
import app.dashboard.MealEntry;
import app.geometry.Size2;
import app.math.UiUtilsKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import app.overlay.OverlayUtilsKt;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import app.ui.components3.WaveMath;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Brush;

import global.tar.greatsage.data.LibraryBook;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.ColorKt;

public final class BookCoverPainter
        implements kotlin.jvm.functions.Function1 {
    /**
     * Chooses the branch in invoke and fixes what the slots must hold: mode 0 a MealEntry or null
     * plus a List, mode 1 two State of Number, mode 2 a LibraryBook plus a MutableState of Number,
     * other modes a Function2 plus a MutableDoubleState. A wrong pairing fails at the cast.
     */
    public final int mode;
    public final Object source;
    public final Object extra;
    /**
     * Used per mode as the scale passed to FoodCatalog.drawFoods, the j0 input for the bottom
     * fade, the base of the 0.62 floor, or the divisor for offsets.
     */
    public final float size;

    public BookCoverPainter(float size, int i, Object obj, Object obj2) {
        mode = i;
        source = obj;
        extra = obj2;
        this.size = size;
    }

    /**
     * The only overload with a fixed mode; it always builds the gradient overlay.
     */
    public BookCoverPainter(float size, State state, State state2) {
        mode = 1;
        this.size = size;
        source = state;
        extra = state2;
    }

    public BookCoverPainter(Object obj, float size, MutableState state, int i) {
        mode = i;
        source = obj;
        this.size = size;
        extra = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                long center = compat.compose.DrawScopes.t0(canvas);
                // Half the shorter side: a 200 by 300 canvas gives 100, so radius is 84 and the
                // macro ring radius below is 97.
                float minSide = Size2.minSide(compat.compose.DrawScopes.f(canvas)) / 2.0f;
                float radius = minSide * 0.84f;
                long withAlpha = Color2.withAlpha(Color2.black, 0.28f);
                float x = F0.c_2.e(center);
                float y = F0.c_2.f(center);
                float two = 2;
                // drop shadow behind the plate
                I0.d_2.t(canvas, withAlpha, radius, WaveMath.offsetPosition(canvas, two, y, x), null, 0, 120);
                // Two-stop gradient from white to a fixed light colour, whose end point sits
                // radius past the center in both coordinates.
                Color2[] gradientColors = new Color2[2];
                gradientColors[0] = new Color2(Color2.white);
                gradientColors[1] = new Color2(ColorKt.Color(4292468456L));
                List mutableListOf = ArraysKt.asList(gradientColors);
                long lerp = q0.i_2.i(radius, F0.c_2.e(center) - radius, center);
                I0.d_2.q(canvas, compose.canvas.Brush.linearGradient(mutableListOf, null, lerp, OffsetKt.Offset(F0.c_2.e(center) + radius, F0.c_2.f(center) + radius), 0), radius, center, null, 0, 120);
                I0.d_2.t(canvas, ColorKt.Color(4290955476L), radius * 0.8f, center, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(canvas, 1), 0.0f, 0, 0, null, 30), 0, 104);
                I0.d_2.t(canvas, ColorKt.Color(4294244090L), radius * 0.78f, center, null, 0, 120);
                MealEntry entry = (MealEntry) source;
                // With no entry only one white stroke at 25 percent alpha is drawn at 0.95 of
                // minSide; foods, blobs and the macro ring are skipped and extra is never read.
                if (entry == null) {
                    I0.d_2.t(canvas, Color2.withAlpha(Color2.white, 0.25f), minSide * 0.95f, center, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(canvas, 1.2f), 0.0f, 0, 0, null, 30), 0, 104);
                } else {
                    long mealColor = NutritionParts.mealColor(entry.mealType);
                    // When an entry is present extra must be a non-null List, since isEmpty is
                    // called without a null check.
                    List foods = (List) extra;
                    if (!foods.isEmpty()) {
                        FoodCatalog.drawFoods(canvas, foods, center, radius * 0.86f, size);
                    } else {
                        // no food items: draw a few blobs placed from the description's hash
                        int hashCode = entry.description.hashCode();
                        for (int i2 = 0; i2 < 5; i2++) {
                            // Blobs step 77 degrees from a hash-based start, converted to radians.
                            // With hashCode % 360 equal to 10 they sit at 10, 87, 164, 241 and 318
                            // degrees. Java's % keeps the sign, so a negative hash gives a start
                            // between -359 and 0, which still works as an angle.
                            float angle = (i2 * 77 + hashCode % 360) * 3.1415927f / 180.0f;
                            // The first blob stays at the center and is larger at 0.36 of radius;
                            // the other four sit 0.3 of radius out at 0.24 of radius, alternating
                            // the meal colour with ColorFactory.blend of it toward black at 0.2.
                            float blobOffset = (i2 == 0 ? 0.0f : 0.3f) * radius;
                            float centerX = F0.c_2.e(center);
                            double radians = angle;
                            float blobX = (float) Math.cos(radians) * blobOffset + centerX;
                            float centerY = F0.c_2.f(center);
                            long create = OverlayUtilsKt.pointOffset((float) Math.sin(radians), blobOffset, centerY, blobX);
                            long blend = i2 % 2 == 0 ? mealColor : ColorFactory.blend(mealColor, 0.2f, Color2.black);
                            I0.d_2.t(canvas, blend, radius * (i2 == 0 ? 0.36f : 0.24f), create, null, 0, 120);
                        }
                        // One last small fixed-colour dot of 0.09 radius, right of center by 0.26
                        // radius and up by 0.22 radius.
                        I0.d_2.t(canvas, ColorKt.Color(4283079248L), radius * 0.09f, OffsetKt.Offset(0.26f * radius + F0.c_2.e(center), F0.c_2.f(center) - radius * 0.22f), null, 0, 120);
                    }
                    float protein = entry.protein;
                    float carbs = entry.carbs;
                    float fat = entry.fat;
                    // Total of the three macros, at least 1, so an entry with all macros zero does
                    // not divide by zero; each segment then falls to the 1 degree minimum.
                    float maxFloat = UiUtilsKt.maxFloat(protein + carbs + fat, 1.0f);
                    float ringRadius = minSide * 0.97f;
                    List macroSegments = ArraysKt.asList(new Pair2[]{new Pair2(protein, new Color2(ColorPalette.coral)), new Pair2(carbs, new Color2(ColorPalette.amber)), new Pair2(fat, new Color2(ColorPalette.lightGreen))});
                    Iterator it = macroSegments.iterator();
                    // macro ring, each segment drawn with a small gap
                    float startAngle = -90.0f;
                    while (it.hasNext()) {
                        Pair2 segment = (Pair2) it.next();
                        float floatValue = ((Number) segment.first).floatValue();
                        long segmentColor = ((Color2) segment.second).value;
                        // Example: protein 30, carbs 50, fat 20 give sweeps 108, 180 and 72, drawn
                        // as start -87 length 102, start 21 length 174 and start 201 length 66,
                        // leaving 6 degrees between segments.
                        float sweep = (floatValue * 360.0f) / maxFloat;
                        // Trims 3 degrees from each end but never below 1, so a tiny macro still
                        // shows a sliver.
                        float coerceInFloat = UiUtilsKt.maxFloat(sweep - 6.0f, 1.0f);
                        long topLeft = q0.i_2.i(ringRadius, F0.c_2.e(center) - ringRadius, center);
                        float diameter = ringRadius * two;
                        I0.d_2.J0(canvas, segmentColor, startAngle + 3.0f, coerceInFloat, false, topLeft, UiUtilsKt.packFloatsRaw(diameter, diameter), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(canvas, 2.6f), 0.0f, 1, 0, null, 26), 832);
                        // Advances by the untrimmed sweep, so segments stay proportional and the
                        // last one ends at 270, a full turn from the -90 start.
                        startAngle += sweep;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Pair2[] stops = new Pair2[5];
                ContentDrawScope content = (ContentDrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$this$drawWithContent");
                // The content is drawn first so the gradient below is painted over it.
                content.drawContent();
                // Height is at least 1, so the stop fractions below never divide by zero.
                float height = UiUtilsKt.maxFloat(Size2.height(compat.compose.DrawScopes.f(content)), 1.0f);
                // The clamps keep the stops in order: topFade at most 0.3, bottomStart from 0.4 up
                // to bottomEnd, bottomEnd from 0.5 to 1. With height 1000 and j0 results of 36,
                // 200, 24 and 28 for the four inputs, the stops are 0, 0.036, 0.772, 0.824 and 1.
                float topFade = UiUtilsKt.coerceInFloat(compat.compose.DrawScopes.j0(content, 36) / height, 0.0f, 0.3f);
                float px = height - compat.compose.DrawScopes.j0(content, size);
                float bottomEnd = UiUtilsKt.coerceInFloat((compat.compose.DrawScopes.j0(content, 24) + px) / height, 0.5f, 1.0f);
                float bottomStart = UiUtilsKt.coerceInFloat((px - compat.compose.DrawScopes.j0(content, 28)) / height, 0.4f, bottomEnd);
                Float zeroStop = 0.0f;
                // The top stop's alpha is 1 minus the source state, so a state of 1 makes the top
                // fully transparent black.
                stops[0] = new Pair2(zeroStop, new Color2(Color2.withAlpha(Color2.black, 1.0f - ((Number) ((State) source).getValue()).floatValue())));
                stops[1] = new Pair2(topFade, new Color2(Color2.black));
                stops[2] = new Pair2(bottomStart, new Color2(Color2.black));
                // The bottom-end alpha is 1 minus the extra state, scaled by 0.12, so for a state
                // between 0 and 1 it stays between 0 and 0.12.
                stops[3] = new Pair2(bottomEnd, new Color2(Color2.withAlpha(Color2.black, (1.0f - ((Number) ((State) extra).getValue()).floatValue()) * 0.12f)));
                stops[4] = new Pair2(1.0f, new Color2(Color2.ContentColor));
                I0.d_2.v0(content, G0.P_2.p(stops, 0.0f, 0.0f, 14), 0L, 0L, 0.0f, null, 6, 62);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.ui.text.TextLayoutResult textLayout = (androidx.compose.ui.text.TextLayoutResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textLayout, "r");
                String title = ((LibraryBook) source).getTitle();
                IntRange lines = UiUtilsKt.rangeUntil(0, textLayout.getMultiParagraph().getLineCount() - 1);
                // IntRange is not a java.util.Collection, so this test passes and an empty range
                // ends at the first hasNext check instead.
                if (!((Object) lines instanceof Collection) || !((Collection) (Object) lines).isEmpty()) {
                    IntIterator lineIterator = lines.iterator();
                    int lineEnd;
                    // look for the first line break that splits a word of the title
                    do {
                        // No line break splits a word, so the state is left unchanged.
                        if (!lineIterator.hasNext()) {
                            return kotlin.Unit.INSTANCE;
                        }
                        lineEnd = textLayout.getLineEnd(lineIterator.nextInt(), false);
                    } while (1 > lineEnd || lineEnd >= title.length() || !Character.isLetterOrDigit(title.charAt(lineEnd - 1))
                            || !Character.isLetterOrDigit(title.charAt(lineEnd)));
                    MutableState state = (MutableState) extra;
                    // Lowers the state by 1 per call while it is above 62 percent of size. With
                    // size 20 the floor is 12.4, so 14 goes to 13, then 12, and stays there.
                    if (((Number) state.getValue()).floatValue() > size * 0.62f) {
                        state.setValue(Float.valueOf(((Number) state.getValue()).floatValue() - 1.0f));
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.ui.geometry.Offset selectionPoint = (androidx.compose.ui.geometry.Offset) obj;
                double x2 = F0.c_2.e(F0.c_2.unbox(selectionPoint));
                // Both offset components are divided by size and the second is shifted by extra's
                // current value. With size 10, an offset of 25 and 40 and extra at 1.5, the
                // callback receives 2.5 and 5.5.
                Double valueOf = x2 / size;
                double doubleValue = ((MutableDoubleState) extra).getDoubleValue();
                float y2 = F0.c_2.f(F0.c_2.unbox(selectionPoint));
                Double valueOf2 = doubleValue + y2 / size;
                ((kotlin.jvm.functions.Function2) source).invoke(valueOf, valueOf2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
