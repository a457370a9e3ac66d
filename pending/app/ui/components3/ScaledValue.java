/*
 * Returns the pose's rotation times a fixed scale, read fresh on each invoke and boxed as a Float;
 * rotation 90 with scale 0.5 gives 45.
 */
package app.ui.components3;

import app.animation3.OrbPose;
import kotlin.jvm.functions.Function0;

public final class ScaledValue implements Function0 {
    public final OrbPose pose;
    public final float scale;

    public ScaledValue(OrbPose pose, float scale) {
        this.pose = pose;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf((float) (this.pose.rotation * this.scale));
    }
}
