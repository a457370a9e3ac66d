/*
 * Paints an overlay for one Company as a Canvas draw callback: invoke takes the DrawScope, checks
 * it is non-null under the Kotlin receiver name, and picks a branch by the kind fixed at
 * construction. Kind 0 draws only the company's key pattern through EvolutionScreens.drawPattern
 * at the stored scale. Any other kind draws the same pattern in a colour derived with 0.6, then
 * adds marks chosen by the company's status string. All three fields are final, so each invocation
 * redraws from the same captured values.
 */
package app.ui.evolution;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateOverlayDrawer implements Function1 {
    /**
     * Chooses the branch in invoke: 0 draws the plain pattern, and any other value draws the
     * derived-colour pattern plus the status marks.
     */
    public final int kind;
    public final Company company;
    /**
     * Passed unchanged to EvolutionScreens.drawPattern in both branches; invoke does no other
     * scaling with it.
     */
    public final float scale;

    public StateOverlayDrawer(Company company, float scale, int kind) {
        this.kind = kind;
        this.company = company;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                String key = this.company.key;
                long overlayColor = G0.v_2.d;
                EvolutionScreens.drawPattern(scope, key, this.scale, overlayColor);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                Company company = this.company;
                String key = company.key;
                long overlayColor = G0.v_2.d;
                // Same base colour as branch 0, run through G0.v_2.c with 0.6, so the pattern
                // differs from branch 0 only in this colour; the status marks below still derive
                // from overlayColor itself.
                long patternColor = G0.v_2.c(overlayColor, 0.6F);
                EvolutionScreens.drawPattern(scope, key, this.scale, patternColor);

                String status = company.status;
                // A Java string switch: a status other than paused, frozen or building draws only
                // the pattern, and a null status throws NullPointerException because the switch
                // calls hashCode on it.
                switch (status) {
                    case "paused": {
                        // two pause bars near the top-right corner
                        float left = F0.f_2.e(compat.compose.DrawScopes.f(scope)) - compat.compose.DrawScopes.j0(scope, 40);
                        // gap sets both the top margin and the horizontal step from the first bar
                        // to the second, so changing it moves both.
                        float gap = 14;
                        float top = compat.compose.DrawScopes.j0(scope, gap);
                        long barColor = G0.v_2.c(overlayColor, 0.1F);
                        long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(left, top);
                        float barWidth = 8;
                        float barWidthPx = compat.compose.DrawScopes.j0(scope, barWidth);
                        float barHeight = 26;
                        long barSize = androidx.compose.ui.geometry.SizeKt.Size(barWidthPx, compat.compose.DrawScopes.j0(scope, barHeight));
                        float corner = 3;
                        float cornerPx = compat.compose.DrawScopes.j0(scope, corner);
                        I0.d_2.G0(scope, barColor, topLeft, barSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerPx, cornerPx), null, 240);
                        // The second bar repeats the first bar's colour, top, size and corner
                        // values; only its x origin, left plus j0 of gap, differs.
                        long barColor2 = G0.v_2.c(overlayColor, 0.1F);
                        long topLeft2 = androidx.compose.ui.geometry.OffsetKt.Offset(compat.compose.DrawScopes.j0(scope, gap) + left, top);
                        long barSize2 = androidx.compose.ui.geometry.SizeKt.Size(compat.compose.DrawScopes.j0(scope, barWidth), compat.compose.DrawScopes.j0(scope, barHeight));
                        float cornerPx2 = compat.compose.DrawScopes.j0(scope, corner);
                        I0.d_2.G0(scope, barColor2, topLeft2, barSize2, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerPx2, cornerPx2), null,
                                240);
                        break;
                    }
                    case "frozen": {
                        // frosty glow and two six-armed flakes near the top-right corner
                        androidx.compose.ui.graphics.Color[] colorArr = new androidx.compose.ui.graphics.Color[2];
                        long frostColor = G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4290763007L), 0.16F);
                        colorArr[0] = G0.v_2.a(frostColor);
                        long fadeColor = G0.v_2.g;
                        colorArr[1] = G0.v_2.a(fadeColor);
                        List list = CollectionsKt.listOf(colorArr);
                        long glowCenter = k6.i0_2.h(scope, 0.0F);
                        // The glow list runs from frostColor to fadeColor, and both the radius and
                        // centre for it come from k6.i0_2 helpers with 0.9 and 0.0.
                        I0.d_2.v0(scope, G0.P_2.m(k6.i0_2.B(scope, 0.9F), 8, glowCenter, list), 0L, 0L, 0.0F, null, 0, 126);

                        androidx.compose.ui.geometry.Offset[] centers = new androidx.compose.ui.geometry.Offset[2];
                        float width = F0.f_2.e(compat.compose.DrawScopes.f(scope));
                        float edge = 22;
                        // First flake: x is the width value minus j0 of 22 and y is j0 of 22; the
                        // second flake uses 52 across and 12 down.
                        long firstCenter = androidx.compose.ui.geometry.OffsetKt.Offset(width - compat.compose.DrawScopes.j0(scope, edge), compat.compose.DrawScopes.j0(scope, edge));
                        // Offsets are longs, so each is stored in the array through F0.c_2.box and
                        // read back in the loop with F0.c_2.unbox.
                        centers[0] = F0.c_2.box(firstCenter);
                        long secondCenter = androidx.compose.ui.geometry.OffsetKt.Offset(F0.f_2.e(compat.compose.DrawScopes.f(scope)) - compat.compose.DrawScopes.j0(scope, 52), compat.compose.DrawScopes.j0(scope, 12));
                        centers[1] = F0.c_2.box(secondCenter);

                        int index = 0;
                        for (Object item : CollectionsKt.listOf(centers)) {
                            int next = index + 1;
                            // With two centres index is only 0 or 1, so this branch is not taken
                            // here.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            long packed = F0.c_2.unbox(item);
                            // Index 0, the first centre, gets j0 of 9 per arm and the second gets
                            // j0 of 5, so the flakes differ in size.
                            float armLength = compat.compose.DrawScopes.j0(scope, index == 0 ? 9 : 5);
                            // Three passes with angles 0, 60 and 120 are handed with the centre to
                            // the transform call; each draws one horizontal segment reaching
                            // armLength on both sides of the centre, giving six arms.
                            for (int i4 = 0; i4 < 3; i4++) {
                                float angle = i4 * 60.0F;
                                androidx.compose.ui.graphics.drawscope.DrawContext drawContext = scope.getDrawContext();
                                // Despite its name, saveCount holds the draw context's size from
                                // getSize; it is written back with setSize after restore.
                                long saveCount = compat.compose.DrawScopeCalls.getSize(drawContext);
                                drawContext.getCanvas().save();
                                try {
                                    A.f_2.of(drawContext).Q(packed, angle);
                                    I0.d_2.p0(scope, G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4292733439L), 0.45F),
                                            androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(packed) - armLength,
                                            F0.c_2.f(packed)),
                                            androidx.compose.ui.geometry.OffsetKt.Offset(F0.c_2.e(packed) + armLength,
                                            F0.c_2.f(packed)), compat.compose.DrawScopes.j0(scope, (float) 1.2), 1, null, 0, 480);
                                } catch (Throwable e) {
                                    // On a throw, drawContext and saveCount go to L0.L_2.v before
                                    // rethrowing, since the restore and setSize below are skipped.
                                    L0.L_2.v(drawContext, saveCount);
                                    throw e;
                                }
                                drawContext.getCanvas().restore();
                                compat.compose.DrawScopeCalls.setSize(drawContext, saveCount);
                            }
                            index = next;
                        }
                        break;
                    }
                    case "building": {
                        // stripes spaced 12 dp apart
                        for (int i = -2; i < 31; i++) {
                            float offset = compat.compose.DrawScopes.j0(scope, 12) * i;
                            long stripeColor = G0.v_2.c(G0.v_2.d, 0.12F);
                            long start = q0.i_2.j(scope, offset);
                            float stripeShift = 8;
                            // endOffset is offset plus j0 of 8, so each stripe's end is displaced
                            // by that amount from its start.
                            float endOffset = compat.compose.DrawScopes.j0(scope, stripeShift) + offset;
                            I0.d_2.p0(scope, stripeColor, start, k6.i0_2.j(scope, stripeShift, F0.f_2.b(compat.compose.DrawScopes.f(scope)), endOffset), compat.compose.DrawScopes.j0(scope, 4), 0, null, 0, 496);
                        }
                        break;
                    }
                }
                break;
            }
        }

        // Unit is returned because Function1 requires an Object result.
        return Unit.INSTANCE;
    }
}
