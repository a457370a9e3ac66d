/*
 * Restart lambda that Compose runs to recompose a robot head: it calls RobotHeads.RobotHead again
 * with every argument captured at construction, plus the composer it receives and adjusted change
 * flags.
 */
package app.mesh;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableRecomposeAction implements kotlin.jvm.functions.Function2 {

    public final RobotLook look;

    public final AssistantState variant;

    public final float strokeWidth;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean drawDirectly;

    public final boolean mirrorX;

    public final boolean mirrorY;

    public final double angle;

    public final int changedFlags;

    public final int defaultFlags;

    public final kotlin.jvm.functions.Function0 onChange;


    public ComposableRecomposeAction(AssistantState variant, RobotLook look, float strokeWidth, androidx.compose.ui.Modifier modifier, boolean drawDirectly, boolean mirrorX, boolean mirrorY, double angle, kotlin.jvm.functions.Function0 onChange, int changedFlags, int defaultFlags) {
        this.variant = variant;
        this.look = look;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.drawDirectly = drawDirectly;
        this.mirrorX = mirrorX;
        this.mirrorY = mirrorY;
        this.angle = angle;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The low bit is ORed in before updateChangedFlags, the Compose runtime helper that adapts
        // captured change flags for a restarted call; defaultFlags pass through unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        RobotHeads.RobotHead(variant, look, strokeWidth, modifier, drawDirectly, mirrorX, mirrorY, angle, onChange, composer, updatedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
