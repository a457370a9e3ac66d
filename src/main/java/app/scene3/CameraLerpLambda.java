/*
 * A linear interpolation callback: each call takes an animation fraction and writes from + (to −
 * from) × fraction into the shared double state. The second argument is ignored.
 */
package app.scene3;

import androidx.compose.runtime.MutableDoubleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraLerpLambda implements Function2 {
    public final MutableDoubleState state;
    public final double to;
    public final double from;

    public CameraLerpLambda(MutableDoubleState state, double from, double to) {
        this.state = state;
        this.to = to;
        this.from = from;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        float fraction = (Float) obj;
        // Fraction 0 yields from and 1 yields to. For example, from 2, to 6 and fraction 0.25
        // write 3.
        double to = this.to - this.from;
        this.state.setDoubleValue((to * fraction) + this.from);
        return Unit.INSTANCE;
    }
}
