package app.walk.map

import app.chart.ActionCallback
import b0.x1_2
import R0.H_2

/**
 * Same call as the other collectors, with onStop and its own ActionCallback number.
 */
suspend fun StopCollector(viewModel: H_2, onStop: () -> Unit) {
        x1_2.d(viewModel, null, null, null, ActionCallback(onStop, 18), 7)
    }
