package app.island;

/**
 * One motion of an island lane (MotionState.motion): a StaticMotion held at one value or a
 * SpringMotion toward a rest value. MotionState.valueAt samples either kind.
 */
public abstract class JsonFields {
}
