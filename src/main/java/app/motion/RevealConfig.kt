package app.motion

/**
 * How a reveal fades in: over [durationMillis] milliseconds.
 * Lost from the first commit, written from its callers (fadeInIfEmptyCoroutine).
 */
class RevealConfig(val durationMillis: Int)
