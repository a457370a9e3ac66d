package app.walk.map

import app.chart.ActionCallback
import b0.x1_2
import R0.H_2

/**
 * Same call as PauseCollector; only the callback and its ActionCallback number differ.
 */
suspend fun ResumeCollector(viewModel: H_2, onResume: () -> Unit) {
        x1_2.d(viewModel, null, null, null, ActionCallback(onResume, 17), 7)
    }
