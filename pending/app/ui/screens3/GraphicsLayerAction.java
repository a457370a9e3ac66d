package app.ui.screens3;

import G0.V_2;

import app.math.UiUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import Y.e_2;

/**
 * $scale and $alpha are read through d() on every layer pass and must yield Numbers. Which layer
 * setter each one feeds depends on $r8$classId.
 */
public final class GraphicsLayerAction implements Function1 {
    public final e_2 $alpha;
    public final e_2 $scale;
    public final int $r8$classId;

    public GraphicsLayerAction(e_2 scale, e_2 alpha, int i) {
        this.$r8$classId = i;
        this.$scale = scale;
        this.$alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                V_2 layerScope = (V_2) obj;
                // Each case null-checks the graphicsLayer receiver before writing to it.
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                float floatValue = ((Number) this.$scale.d()).floatValue();
                // The animated value multiplies i0.a() instead of being passed as is. For example,
                // 0.5 × 20 gives 10.
                layerScope.I(layerScope.i0.a() * floatValue);
                layerScope.b(((Number) this.$alpha.d()).floatValue());
                return Unit.INSTANCE;
            case 1:
                V_2 layerScope2 = (V_2) obj;
                Intrinsics.checkNotNullParameter(layerScope2, "$this$graphicsLayer");
                layerScope2.n(((Number) this.$scale.d()).floatValue());
                layerScope2.o(((Number) this.$scale.d()).floatValue());
                layerScope2.b(((Number) this.$alpha.d()).floatValue());
                layerScope2.k(-8.0f);
                return Unit.INSTANCE;
            case 2:
                V_2 layerScope3 = (V_2) obj;
                Intrinsics.checkNotNullParameter(layerScope3, "$this$graphicsLayer");
                float floatValue2 = ((Number) this.$scale.d()).floatValue();
                // Here $alpha feeds both n and o, the role $scale has in cases 1 and 3.
                layerScope3.E(layerScope3.i0.a() * floatValue2);
                layerScope3.n(((Number) this.$alpha.d()).floatValue());
                layerScope3.o(((Number) this.$alpha.d()).floatValue());
                return Unit.INSTANCE;
            case 3:
                V_2 layerScope4 = (V_2) obj;
                Intrinsics.checkNotNullParameter(layerScope4, "$this$graphicsLayer");
                layerScope4.n(((Number) this.$scale.d()).floatValue());
                layerScope4.o(((Number) this.$scale.d()).floatValue());
                layerScope4.k(-4.0f);
                // Passes maxFloat of the animated value and 0.15 instead of the raw value.
                layerScope4.b(UiUtilsKt.maxFloat(((Number) this.$alpha.d()).floatValue(), 0.15f));
                return Unit.INSTANCE;
            case 4:
                V_2 layerScope5 = (V_2) obj;
                Intrinsics.checkNotNullParameter(layerScope5, "$this$graphicsLayer");
                layerScope5.i(((Number) this.$scale.d()).floatValue());
                layerScope5.j(((Number) this.$alpha.d()).floatValue());
                layerScope5.d(layerScope5.i0.a() * 14.0f);
                return Unit.INSTANCE;
            // Default repeats case 4 and also serves any id above 5.
            default:
                V_2 layerScope6 = (V_2) obj;
                Intrinsics.checkNotNullParameter(layerScope6, "$this$graphicsLayer");
                layerScope6.i(((Number) this.$scale.d()).floatValue());
                layerScope6.j(((Number) this.$alpha.d()).floatValue());
                layerScope6.d(layerScope6.i0.a() * 14.0f);
                return Unit.INSTANCE;
        }
    }
}
