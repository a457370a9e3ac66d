/*
 * Paints a numbered badge from a drawBehind callback. The highlight flag, TextMeasurer, number and
 * TextStyle are captured once at creation. Each draw derives a colour from the highlight flag,
 * issues one draw call with it, then measures the label "№" plus the number and places it across a
 * badge width of 46.
 */
package app.ui.screens3;

import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NumberBadgeDraw implements Function1 {
    /**
     * Chooses the alpha-like factor 0.9 when true and 0.55 when false for the derived colour.
     */
    public final boolean $highlighted;
    public final androidx.compose.ui.text.TextMeasurer $this_CompositionLocalProvider;
    public final int $number;
    public final androidx.compose.ui.text.TextStyle $textStyle;

    public NumberBadgeDraw(boolean z, androidx.compose.ui.text.TextMeasurer textMeasurer, int i, androidx.compose.ui.text.TextStyle textStyle) {
        this.$highlighted = z;
        this.$this_CompositionLocalProvider = textMeasurer;
        this.$number = i;
        this.$textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawBehind = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
        // Highlighted badges pass 0.9 together with the fixed colour constant, others pass 0.55;
        // the resulting long is the colour handed to the draw call below.
        long c = G0.v_2.c(androidx.compose.ui.graphics.ColorKt.Color(4292892234L), this.$highlighted ? 0.9f : 0.55f);
        // Badge width, shared by the draw call and the centring of the label so both line up.
        float width = 46;
        I0.d_2.O(drawBehind, c, androidx.compose.ui.geometry.OffsetKt.Offset(compat.compose.DrawScopes.j0(drawBehind, width), 0.0f), A4.c_2.f(drawBehind, compat.compose.DrawScopes.j0(drawBehind, 1)), 0.0f, null, 120);
        // The label is the numero sign followed by the decimal number, so 7 gives "№7" and a
        // negative number keeps its minus sign.
        StringBuilder sb = new StringBuilder("\u2116");
        sb.append(this.$number);
        // Measured again on every draw, so a changed style or measurer takes effect without
        // rebuilding anything else.
        androidx.compose.ui.text.TextLayoutResult a = compat.compose.TextMeasures.measure$default(this.$this_CompositionLocalProvider, sb.toString(), this.$textStyle, 0, 1020);
        // Center the measured label horizontally within the badge width.
        A3.f_2.X(drawBehind, a, androidx.compose.ui.geometry.OffsetKt.Offset((compat.compose.DrawScopes.j0(drawBehind, width) - ((int) (compat.compose.TextLayouts.packedSize(a) >> 32))) / 2.0f, compat.compose.DrawScopes.j0(drawBehind, 16)), 0.0f, 250);
        return Unit.INSTANCE;
    }
}
