/*
 * Uses the kind value to pick one of three jobs for a single shared list. Kind 0 writes string
 * pairs into a JSON array receiver. Kind 1 paints a radar chart of numbers onto a Compose
 * DrawScope. Any other kind paints vertical level bars from State values. The list is only read
 * here, never changed, so the same instance can be invoked on every draw.
 */
package app.reader;

import app.math.UiUtilsKt;
import app.theme.ThemeColors;
import app.ui.components2.ThinkingOrbsKt;

import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawLambda implements kotlin.jvm.functions.Function1 {
	/**
	 * Selects the branch in invoke: 0 and 1 are named cases, and every other value falls through
	 * to the bar drawing.
	 */
	public final int kind;
	/**
	 * The element type depends on kind: String pairs for 0, Numbers for 1, and State objects
	 * holding Numbers otherwise. A wrong element type fails with ClassCastException inside invoke.
	 */
	public final ArrayList values;

	public DrawLambda(int n, ArrayList arrayList) {
		kind = n;
		values = arrayList;
	}

	@Override public final Object invoke(Object obj) {
		switch (kind) {
			case 0:
				// Each (role, text) pair becomes one JSON object in the array.
				V7.d_2 jsonArrayBuilder = (V7.d_2) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonArrayBuilder, "$this$putJsonArray");
				// Each element must be an kotlin.Pair whose Q and R are Strings; Q is written as role
				// and R as text.
				for (kotlin.Pair msg : (ArrayList<kotlin.Pair>) values) {
					String role = (String) msg.getFirst();
					String content = (String) msg.getSecond();
					V7.s_2 jsonObjectBuilder = new V7.s_2();
					E.n_2.g0("role", role, jsonObjectBuilder);
					E.n_2.g0("text", content, jsonObjectBuilder);
					jsonArrayBuilder.a(jsonObjectBuilder.a());
				}
				return kotlin.Unit.INSTANCE;
			case 1:
				// Radar chart: three guide rings, then a closed polygon through the values.
				ArrayList values = this.values;
				androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");
				// The centre is half the canvas size, and the radius is 38% of the shorter side.
				// For example, a 300 by 200 canvas gives centre (150, 100) and radius 76, so the
				// three rings sit at about 25.3, 50.7 and 76.
				float centerX = F0.f_2.e(compat.compose.DrawScopes.f(Canvas)) / 2.0f;
				float centerY = F0.f_2.b(compat.compose.DrawScopes.f(Canvas)) / 2.0f;
				float radius = Math.min(F0.f_2.e(compat.compose.DrawScopes.f(Canvas)), F0.f_2.b(compat.compose.DrawScopes.f(Canvas))) * 0.38f;
				// size is used as a divisor only inside the loop, so an empty list draws the rings
				// and an empty path without dividing by zero.
				int size = values.size();
				for (int i = 1; i < 4; i++) {
					ThemeColors.INSTANCE.getClass();
					I0.d_2.t(Canvas, G0.v_2.c(ThemeColors.activeScheme.gridLine, 0.5f), (i * radius) / 3.0f, androidx.compose.ui.geometry.OffsetKt.Offset(centerX, centerY), compat.compose.Strokes.stroke(1.0f, 0.0f, 0, 0, null, 30), 0, 104);
				}
				androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
				Iterator it = values.iterator();
				int vertex = 0;
				while (true) {
					if (!it.hasNext()) {
						break;
					}
					int nextVertex = vertex + 1;
					if (vertex >= 0) {
						float value = ((Number) it.next()).floatValue();
						// Start at the top and go round clockwise.
						double angle = vertex * 6.283185307179586 / size + -1.5707963267948966;
						float x = A4.c_2.b((float) Math.cos(angle), radius, value, centerX);
						float y = A4.c_2.b((float) Math.sin(angle), radius, value, centerY);
						if (vertex == 0) {
							path.moveTo(x, y);
						} else {
							path.lineTo(x, y);
						}
						vertex = nextVertex;
					} else {
						z7.a_2.G0();
						throw null;
					}
				}
				path.close();
				// The same closed path is drawn twice, first with no stroke style and then with a
				// 2-wide stroke, so the outline lands on top of the accent area.
				I0.d_2.H(Canvas, path, G0.v_2.c(ThinkingOrbsKt.getAccentColor(), 0.22f), 0.0f, null, 60);
				I0.d_2.H(Canvas, path, ThinkingOrbsKt.getAccentColor(), 0.0f, compat.compose.Strokes.stroke(2.0f, 0.0f, 1, 0, null, 26), 52);
				return kotlin.Unit.INSTANCE;
			default:
				// Level bars, centred vertically, with height and alpha following each level.
				ArrayList levels = this.values;
				androidx.compose.ui.graphics.drawscope.DrawScope Canvas2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Canvas2, "$this$Canvas");
				float gap = compat.compose.DrawScopes.j0(Canvas2, 2);
				// The width is split into 22 equal slots with 21 gaps, whatever the number of
				// levels, and a bar is never narrower than 1. For example, width 300 with a gap of
				// 4 gives (300 − 84) / 22 ≈ 9.8.
				float availableWidth = UiUtilsKt.maxFloat((F0.f_2.e(compat.compose.DrawScopes.f(Canvas2)) - ((22 - 1) * gap)) / 22, 1.0f);
				int index = 0;
				for (Object obj2 : levels) {
					int nextIndex = index + 1;
					if (index < 0) {
						z7.a_2.G0();
						throw null;
					}
					State state = (State) obj2;
					// Height is the level times the canvas height, with a floor of 2, and top
					// centres the bar. For example, level 0.5 on a 60-high canvas gives a 30-high
					// bar at top 15, and level 0 still shows a 2-high bar.
					float barHeight = UiUtilsKt.maxFloat(((Number) state.getValue()).floatValue() * F0.f_2.b(compat.compose.DrawScopes.f(Canvas2)), 2.0f);
					float top = (F0.f_2.b(compat.compose.DrawScopes.f(Canvas2)) - barHeight) / 2.0f;
					ThemeColors.INSTANCE.getClass();
					// The colour value passed grows with the level, from 0.55 at level 0 to 0.95
					// at level 1. A corner radius of half the bar width rounds both ends, and x
					// advances by one slot plus one gap per index.
					I0.d_2.G0(Canvas2, G0.v_2.c(ThemeColors.activeScheme.waveBar, (((Number) state.getValue()).floatValue() * 0.4f) + 0.55f), androidx.compose.ui.geometry.OffsetKt.Offset(index * (availableWidth + gap), top), UiUtilsKt.packFloatsRaw(availableWidth, barHeight), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(availableWidth / 2.0f, availableWidth / 2.0f), null, 240);
					index = nextIndex;
				}
				return kotlin.Unit.INSTANCE;
		}
	}
}
