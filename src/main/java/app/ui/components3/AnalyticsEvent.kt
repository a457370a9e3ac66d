package app.ui.components3

/** The moments the app marks with a haptic (and sound) cue. */
enum class AnalyticsEvent {
    Tap,
    Done,
    Error,
    Wake,
    Celebrate,
    Receive,
    Tick,
    Send,
}
