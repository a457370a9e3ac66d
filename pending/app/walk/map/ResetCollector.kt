package app.walk.map

import app.chart.ActionCallback
import b0.x1_2
import R0.H_2

/**
 * Same call as the other collectors, with onReset and its own ActionCallback number.
 */
suspend fun ResetCollector(
        viewModel: H_2,
        onReset: () -> Unit
    ) {
        x1_2.d(
            viewModel,
            null,
            null,
            null,
            ActionCallback(onReset, 19),
            7
        )
    }
