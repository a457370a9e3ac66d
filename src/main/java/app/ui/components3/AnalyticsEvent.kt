package app.ui.components3

/**
 * The moments the app marks with a haptic (and sound) cue. The order is HapticPlayer's: it picks each
 * event's vibration and sound by ordinal (0 tap, 1 tick, 2 wake, 3 done, 4 error, 5 celebrate - the
 * cues SageFeedback gives the same gestures - then 6 send, 7 receive, 8 switch).
 */
enum class AnalyticsEvent {
    Tap,
    Tick,
    Wake,
    Done,
    Error,
    Celebrate,
    Send,
    Receive,
    Switch,
}
