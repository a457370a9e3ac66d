/*
 * Turns taps on a pointer input area into callbacks, in one of two modes chosen by the
 * constructor. Kind 0 rebuilds the radar layout from the scope's width and density, finds the
 * category label in HeroComposables.NODES nearest the tap, and reports that name only if the tap
 * is close enough. Kind 1 reports the tap's x position as a fraction of the width, clamped to
 * 0..1.
 */
package app.ui.evolution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.Pair2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.geometry.Offset;
import app.island.TaggedAction;
import kotlin.collections.IndexedValue;
import app.math.UiUtilsKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.collections.IndexingIterator;
import kotlin.collections.IndexingIterable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class RadarTapHandler implements Function1 {
    public final int kind;
    public final PointerInputScope model;
    public final Function1 onTap;

    public RadarTapHandler(PointerInputScope dragLayout, Function1 function1) {
        this.kind = 0;
        this.model = dragLayout;
        this.onTap = function1;
    }

    public RadarTapHandler(Function1 function1, PointerInputScope dragLayout) {
        this.kind = 1;
        this.onTap = function1;
        this.model = dragLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.kind;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        switch (mode) {
            case 0: {
                PointerInputScope layout = this.model;
                // The packed size keeps the width in its upper 32 bits.
                float width = (int) (compat.compose.PointerInputCalls.size(layout) >> 32);
                float radius = 0.28F * width;
                // With width 1000 the radius is 280, the centre x is 500 and the centre y is 26
                // density units plus 380.8.
                long center = androidx.compose.ui.geometry.OffsetKt.Offset(width / 2.0F, layout.getDensity() * 26 + 1.36F * radius);
                List categories = HeroComposables.NODES;
                Intrinsics.checkNotNullParameter(categories, "<this>");
                IndexingIterable sequence = new IndexingIterable(new TaggedAction(categories, 25));
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sequence, 10));
                Iterator iterator = sequence.iterator();
                // Distance from the tap to each category label around the hexagon
                while (true) {
                    IndexingIterator indexedIterator = (IndexingIterator) iterator;
                    if (!indexedIterator.hasNext()) {
                        break;
                    }
                    IndexedValue indexedItem = (IndexedValue) indexedIterator.next();
                    String category = (String) indexedItem.getValue();
                    // Label i sits at i times 60 degrees minus 90, so index 0 is straight above
                    // the centre and later labels step clockwise on screen, at 1.3 times the
                    // radius.
                    float angle = (indexedItem.getIndex() * 60.0F + -90.0F) * 3.1415927F / 180.0F;
                    float tapX = Offset.e(F0.c_2.unbox(offset));
                    float centerX = Offset.e(center);
                    float labelRadius = 1.3F * radius;
                    double angleRad = angle;
                    double dx = tapX - ((float) Math.cos(angleRad) * labelRadius + centerX);
                    float tapY = Offset.f(F0.c_2.unbox(offset));
                    float centerY = Offset.f(center);
                    Float distance = (float) Math.hypot(dx, tapY - (labelRadius * (float) Math.sin(angleRad) + centerY));
                    list.add(new Pair2(category, distance));
                }
                // Picks the pair with the smallest distance; the strict comparison keeps the
                // earlier label on a tie, and an empty list leaves nearest null.
                Iterator listIterator = list.iterator();
                Object nearest;
                if (!listIterator.hasNext()) {
                    nearest = null;
                } else {
                    nearest = listIterator.next();
                    if (listIterator.hasNext()) {
                        float minDistance = ((Number) ((Pair2) nearest).second).floatValue();
                        do {
                            Object candidate = listIterator.next();
                            float candidateDistance = ((Number) ((Pair2) candidate).second).floatValue();
                            if (Float.compare(minDistance, candidateDistance) > 0) {
                                minDistance = candidateDistance;
                                nearest = candidate;
                            }
                        } while (listIterator.hasNext());
                    }
                }
                Pair2 pair = (Pair2) nearest;
                // A tap counts only within 0.6 of the radius from the nearest label, 168 px when
                // the radius is 280; farther taps, and an empty category list, call nothing.
                if (pair != null && ((Number) pair.second).floatValue() < radius * 0.6F) {
                    this.onTap.invoke(pair.first);
                }
                return Unit.INSTANCE;
            }
            default:
                // A tap at x 250 on a 1000 px wide area reports 0.25; taps past either edge report
                // 0 or 1.
                this.onTap.invoke(UiUtilsKt.clamp(Offset.e(F0.c_2.unbox(offset)) / (int) (compat.compose.PointerInputCalls.size(this.model) >> 32), 0.0F, 1.0F));
                return Unit.INSTANCE;
        }
    }
}
