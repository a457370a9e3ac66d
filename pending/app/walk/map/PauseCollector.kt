package app.walk.map

import app.chart.ActionCallback
import b0.x1_2
import R0.H_2

/**
 * The onPause callback is wrapped in ActionCallback with its own number and passed to x1_2.d.
 */
suspend fun PauseCollector(berPopNavigator: H_2, onPause: () -> Unit) {
        x1_2.d(berPopNavigator, null, null, null, ActionCallback(onPause, 16), 7)
    }
