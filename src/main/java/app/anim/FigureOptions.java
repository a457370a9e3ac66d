/*
 * Immutable drawing options whose constructor lets a bit mask override six booleans. Bits 4, 8,
 * 16, 32, 64 and 128 clear mirrored, animated, showHead, showLeftArm, showJoints and showLegs, in
 * that order; the two Pose values are stored as passed.
 */
package app.anim;

/** Drawing options for a figure; set bits of the mask force the matching flag to false. */
public final class FigureOptions {
    public final Pose frontPaint;
    public final Pose backPaint;
    public final boolean mirrored;
    public final boolean animated;
    public final boolean showHead;
    public final boolean showLeftArm;
    public final boolean showJoints;
    public final boolean showLegs;

    public FigureOptions(Pose frontPaint, Pose backPaint, boolean mirrored, boolean animated, boolean showHead, boolean showLeftArm, boolean showJoints, boolean showLegs, int flags) {
        // A mask bit can only clear a flag, never set one; e.g. flags 20 (4 + 16) leave mirrored
        // and showHead false whatever was passed, and flags 0 keep every argument.
        boolean mirroredValue = (flags & 4) != 0 ? false : mirrored;
        boolean animatedValue = (flags & 8) != 0 ? false : animated;
        boolean showHeadValue = (flags & 16) != 0 ? false : showHead;
        boolean showLeftArmValue = (flags & 32) != 0 ? false : showLeftArm;
        boolean showJointsValue = (flags & 64) != 0 ? false : showJoints;
        boolean showLegsValue = (flags & 128) != 0 ? false : showLegs;
        this.frontPaint = frontPaint;
        this.backPaint = backPaint;
        this.mirrored = mirroredValue;
        this.animated = animatedValue;
        this.showHead = showHeadValue;
        this.showLeftArm = showLeftArmValue;
        this.showJoints = showJointsValue;
        this.showLegs = showLegsValue;
    }
}
