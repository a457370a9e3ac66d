package app.island;

import android.support.v4.media.session.b_2;

import androidx.compose.runtime.MutableFloatState;


import java.io.Serializable;
import java.util.List;

// Island lambdas: range rails, frame clock, glowing surface and the slider animation launch
public final class RingDrawer implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in invoke and fixes what the three Object fields must hold; a mismatch
     * fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object first;
    public final float amount;
    public final Object second;
    public final Object third;

    public RingDrawer(SheetTransitionState state, float amount, ListItemSpec spec, MutableFloatState rotation) {
        kind = 2;
        first = state;
        this.amount = amount;
        second = spec;
        third = rotation;
    }

    public RingDrawer(kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.Animatable animatable, float amount, List list) {
        kind = 3;
        first = scope;
        second = animatable;
        this.amount = amount;
        third = list;
    }

    /**
     * Used for kinds 0 and 1. Kind 0 needs three Doubles. Kind 1 needs the start-time holder, the
     * flag holder and a SheetTransitionState, in that order.
     */
    public RingDrawer(Serializable first, Serializable second, Object third, float amount, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        // For kind 0, amount is the reveal fraction of the tracks. For kind 1 it is a seconds
        // offset. For kind 2 it multiplies every stroke, radius and offset.
        float f = amount;
        kotlin.Unit unit = i7.A_2.a;
        Object firstValue = first;
        Object secondValue = second;
        Object thirdValue = third;
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    Double firstNumber = (Double) firstValue;
                    double firstDouble = firstNumber;
                    Double secondNumber = (Double) secondValue;
                    double secondDouble = secondNumber;
                    Double thirdNumber = (Double) thirdValue;
                    double min = Math.min(firstDouble, Math.min(secondDouble, thirdNumber.doubleValue()));
                    // If the span is zero, as with values 5, 5, 5, or NaN, the check below fails
                    // and range becomes 1.0, so range is never zero.
                    double span = Math.max(firstNumber.doubleValue(), Math.max(secondNumber.doubleValue(), thirdNumber.doubleValue())) - min;
                    Double positiveSpan = span;
                    if (!(span > 0.0)) {
                        positiveSpan = null;
                    }
                    double range = positiveSpan != null ? positiveSpan.doubleValue() : 1.0;
                    float centerY = F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) / 2;
                    kotlin.Pair[] markers = new kotlin.Pair[3];
                    long accent = IslandColors.accent;
                    long accentTrack = G0.v_2.c(accent, 0.4F);
                    long accentStart = b_2.m(island.ArtStyle.chartY(drawScope, min, range, thirdNumber), centerY);
                    float thirdX = island.ArtStyle.chartY(drawScope, min, range, thirdNumber);
                    // The accent track grows from the third value toward the second by the
                    // fraction f. With thirdX 40, secondX 100 and f 0.5 it ends at 70; with f 0 it
                    // has no length.
                    long accentEnd = b_2.m((island.ArtStyle.chartY(drawScope, min, range, secondNumber) - island.ArtStyle.chartY(drawScope, min, range, thirdNumber))
                            * f + thirdX, centerY);
                    float trackWidth = 6;
                    I0.d_2.p0(drawScope, accentTrack, accentStart, accentEnd, compat.compose.DrawScopes.j0(drawScope, trackWidth), 1, null, 0, 480);
                    long secondaryAccent = IslandColors.secondaryAccent;
                    long secondaryTrack = G0.v_2.c(secondaryAccent, 0.4F);
                    long secondaryStart = b_2.m(island.ArtStyle.chartY(drawScope, min, range, thirdNumber), centerY);
                    float thirdX2 = island.ArtStyle.chartY(drawScope, min, range, thirdNumber);
                    // This track does the same toward the first value, so both tracks start at the
                    // third value's position.
                    I0.d_2.p0(drawScope, secondaryTrack, secondaryStart,
                            b_2.m((island.ArtStyle.chartY(drawScope, min, range, firstNumber) - island.ArtStyle.chartY(drawScope, min, range, thirdNumber))
                            * f + thirdX2, centerY), compat.compose.DrawScopes.j0(drawScope, trackWidth), 1, null, 0, 480);
                    androidx.compose.ui.graphics.Color secondaryColor = G0.v_2.a(secondaryAccent);
                    // Marker colours match the tracks: first gets the secondary colour, second
                    // gets the accent, and third, the common origin, gets the base colour.
                    markers[0] = new kotlin.Pair(firstNumber, secondaryColor);
                    long baseColor = G0.v_2.d;
                    androidx.compose.ui.graphics.Color baseMarkerColor = G0.v_2.a(baseColor);
                    markers[1] = new kotlin.Pair(thirdNumber, baseMarkerColor);
                    androidx.compose.ui.graphics.Color accentColor = G0.v_2.a(accent);
                    markers[2] = new kotlin.Pair(secondNumber, accentColor);
                    for (kotlin.Pair marker : (List<kotlin.Pair>) z7.a_2.k0(markers)) {
                        double markerValue = ((Number) marker.getFirst()).doubleValue();
                        // Each marker is a vertical line from y 2 to height minus 2, drawn at the
                        // value's full position, not scaled by f.
                        I0.d_2.p0(drawScope, G0.v_2.unbox(marker.getSecond()),
                                b_2.m(island.ArtStyle.chartY(drawScope, min, range, markerValue), 2.0F),
                                b_2.m(island.ArtStyle.chartY(drawScope, min, range, markerValue),
                                F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - 2.0F), compat.compose.DrawScopes.j0(drawScope, (float) 2.4), 1, null, 0, 480);
                    }
                    return unit;
                }
            default:
                // Kinds 1 to 3 are kept in RingDrawerUnbuiltKinds (pending/).
                return unit;
        }
    }

}
