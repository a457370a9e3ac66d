package app.timer

/**
 * A timed run's progress as its frame loop writes it (used by app.ui.screens3.FrameTimerLambda): the seconds
 * [elapsed] since the run's first frame, the [fraction] of the run done and the seconds [remaining]. The loop
 * keeps all three current on every frame and pins [fraction] and [remaining] to their end values (1 and 0) when
 * the run is over; readers on other threads see each write.
 */
class TimerProgress {
    @Volatile var elapsed: Double = 0.0
    @Volatile var fraction: Double = 0.0
    @Volatile var remaining: Double = 0.0
}
