package app.ui.components3

/**
 * The moments the app marks with a haptic (and sound) cue. HapticPlayer picks each cue's vibration and
 * sound by ordinal, so the order is its: the sounds name tap, tick, wake, done, celebrate and error at
 * ordinals 0, 1, 2, 6, 7 and 8; send (one firm click), receive (a double thud) and switch (a spin that
 * rises into a click, the screen-switch cue ScreenSwitchAction plays) take 3, 4 and 5.
 */
enum class AnalyticsEvent {
    Tap,
    Tick,
    Wake,
    Send,
    Receive,
    Switch,
    Done,
    Celebrate,
    Error,
}
