package app.motion

/**
 * How a reveal fades in: over [durationMillis] milliseconds. Used by fadeInIfEmptyCoroutine.
 */
class RevealConfig(val durationMillis: Int)
