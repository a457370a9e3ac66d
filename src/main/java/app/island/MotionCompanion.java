package app.island;

/** MotionState's companion object; MotionState's sampling lives in its static valueAt. */
public final class MotionCompanion {
}
