/*
 * Function1 callback that receives an Offset, resets the VelocityTracker it holds and returns
 * Unit. An argument that is not an Offset throws ClassCastException at the cast.
 */
package app.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final androidx.compose.ui.input.pointer.util.VelocityTracker target;

    public ResultHandler(androidx.compose.ui.input.pointer.util.VelocityTracker target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        switch (kind) {
            case 0:
                // Resetting clears the samples the tracker has collected, so the next velocity
                // reading starts from scratch.
                this.target.resetTracking();
                return Unit.INSTANCE;
            default:
                this.target.resetTracking();
                return Unit.INSTANCE;
        }
    }
}
