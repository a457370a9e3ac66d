package app.chart;

/**
 * ShapeDrawer's kind 21 (a dotted trail along a curve with an arrow head at its end), kept here:
 * nothing in the tree constructs a ShapeDrawer of kind 21, and it reads the missing curve helpers
 * a.a_2.n (the point at t along the curve) and a.a_2.o (a point set off from the head along the
 * heading).
 */
final class ShapeDrawerUnbuiltKinds {
    private ShapeDrawerUnbuiltKinds() {
    }

    static Object invoke(int variant, float fraction, long packed, Object obj) {
        switch (variant) {
            case 21: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float width = OverlayUtilsKt.checkedWidth(drawScope, "$this$Canvas");
                float height = F0.f_2.b(compat.compose.DrawScopes.f(drawScope));
                // Dots are placed every 0.05 of t up to fraction, and older dots are fainter. For
                // fraction 0.5, t = 0 gives alpha 0.15 and t = 0.45 gives 0.285. A fraction of
                // zero or less draws no trail.
                for (float t = 0.0f; t < fraction; t += 0.05f) {
                    I0.d_2.t(drawScope, G0.v_2.c(packed, (1.0f - (fraction - t)) * 0.3f), compat.compose.DrawScopes.j0(drawScope, 1.6f), a.a_2.n(width, height, t), null, 0, 120);
                }
                long head = a.a_2.n(width, height, fraction);
                // The heading comes from the point 0.02 further along, so the arrow follows the
                // curve's direction at the head; near the end the last 0.02 of the curve is used.
                float from = Math.min(fraction, 0.98f);
                long tail = a.a_2.n(width, height, from);
                long ahead = a.a_2.n(width, height, from + 0.02f);
                float angle = (float) Math.atan2(F0.c_2.f(ahead) - F0.c_2.f(tail), F0.c_2.e(ahead) - F0.c_2.e(tail));
                float arrowSize = compat.compose.DrawScopes.j0(drawScope, 10);
                // Arrow head pointing along the direction of travel.
                androidx.compose.ui.graphics.Path arrow = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                // With arrowSize 10, the four points are passed as (10, 0), (-10, -7), (-4, 0) and
                // (-10, 7). That gives a tip, two wings and a notch between them.
                arrow.moveTo(F0.c_2.e(a.a_2.o(head, angle, arrowSize, 0.0f)), F0.c_2.f(a.a_2.o(head, angle, arrowSize, 0.0f)));
                float back = -arrowSize;
                float wing = back * 0.7f;
                arrow.lineTo(F0.c_2.e(a.a_2.o(head, angle, back, wing)), F0.c_2.f(a.a_2.o(head, angle, back, wing)));
                float notch = 0.4f * back;
                arrow.lineTo(F0.c_2.e(a.a_2.o(head, angle, notch, 0.0f)), F0.c_2.f(a.a_2.o(head, angle, notch, 0.0f)));
                float otherWing = arrowSize * 0.7f;
                arrow.lineTo(F0.c_2.e(a.a_2.o(head, angle, back, otherWing)), F0.c_2.f(a.a_2.o(head, angle, back, otherWing)));
                arrow.close();
                // Arrow alpha fades from 1.0 at fraction 0 to 0.4 at fraction 1.
                I0.d_2.H(drawScope, arrow, G0.v_2.c(packed, 1.0f - (fraction * 0.6f)), 0.0f, null, 60);
                return Unit.INSTANCE;
            }

            default:
                return null;
        }
    }
}
