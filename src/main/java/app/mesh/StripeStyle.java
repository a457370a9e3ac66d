/*
 * Bundles small functions chosen by the kind fixed at construction: two-level blink values over
 * time, a pulse, index-based colour pickers, y-field selectors and a canvas drawing branch, with
 * invoke casting its argument to suit each branch.
 */
package app.mesh;

import kotlin.Unit;
import app.drawing.DrawScope;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.motion.Easing;
import app.overlay.OverlayUtilsKt;
import app.scene3.Artifact;
import app.scene3.TradeRowKt;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import compose.canvas.Color2;
import java.util.List;

// Small functions selected by kind: blink levels, stripe colours, key selectors and a canvas draw.
public final class StripeStyle implements Function1 {
    private final int kind;

    public StripeStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p) {
        switch (kind) {
            case 0:
                double a = ((Double) p).doubleValue();
                double eased = Colors.wave(a * 1.7);
                // eased < 0.5 -> 1.0, else 0.35.
                return Double.valueOf(!(eased < 0.5) ? 0.35 : 1.0);
            case 1:
                // Returns what AnimationUtil.pulse gives for p with the fixed arguments 8, 0.2 and
                // 0.8.
                return AnimationUtil.pulse((Double) p, 8, 0.2, 0.8);
            case 2:
                double d = ((Double) p).doubleValue();
                double eased2 = Colors.wave(d * 3.0);
                // eased < 0.5 -> 1.0, else 0.15.
                return Double.valueOf(!(eased2 < 0.5) ? 0.15 : 1.0);
            case 3:
                List palette = Colors.palette;
                return Double.valueOf(0.0D);
            case 4:
                // Every third index (0, 3, 6 and so on) gets the first colour, and the rest get
                // the second.
                return Integer.valueOf(((Integer) p).intValue() % 3 == 0 ? 2763310 : 1842208);
            case 5:
                return Integer.valueOf(((Integer) p).intValue() % 3 == 0 ? 6965808 : 9068608);
            case 6:
                // Alternates in runs of seven: 0–6 give 16052456, 7–13 give 14172206, and 14–20
                // give 16052456 again.
                return Integer.valueOf(((Integer) p).intValue() / 7 % 2 == 1 ? 14172206 : 16052456);
            case 7:
                return Double.valueOf(0.0D);
            case 8:
                // Kinds 8 to 10 return the y field and throw ClassCastException when p has another
                // type.
                return ((Artifact) p).y;
            case 9:
                return ((TradeRowKt) p).y;
            case 10:
                return ((Artifact) p).y;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope dr = (androidx.compose.ui.graphics.drawscope.DrawScope) p;
                long color = Color2.LINE;
                long zero = androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, 0.0f);
                long sz = Easing.endPoint(dr, Size2.width(compat.compose.DrawScopeCalls.getSize(dr)));
                // The first line runs from the origin to Easing.endPoint of the canvas width, with
                // a stroke of 1.6 converted to pixels.
                DrawScope.drawLine(dr, color, zero, sz, compat.compose.DrawScopeCalls.toPx(dr, 1.6f), 1, null, 0, 480);
                DrawScope.drawLine(dr, color, OverlayUtilsKt.startPoint(dr, 0.0f), Easing.endPoint(dr, 0.0f), compat.compose.DrawScopeCalls.toPx(dr, 1.6f), 1, null, 0, 480);
                return Unit.INSTANCE;
        }
    }

}
