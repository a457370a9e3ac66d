package app.overlay

import android.content.Context

/**
 * Used by StateInitializer selector 27, which launches it on IO with the step counter's application
 * context: reads the step sensor once and stores today's count, which the step text shows through
 * StepCounter.stepsState.
 */
suspend fun StepCountText(context: Context) {
    StepCounter.updateSteps(context, false)
}
