package app.ui.components3

import kotlinx.coroutines.CoroutineScope

class RunParallelAnimations(
    private val scope: CoroutineScope,
    private val first: ActionSheet,
    private val second: ActionSheet
) {
    suspend operator fun invoke(sheetState: DragLayout) {
        // Attach has no handler; the detach launcher takes the two sheets in swapped order.
        ParallelRunner.run(
            state = sheetState,
            trigger = StartCoroutinesAction(scope, first, second),
            onAttachSession = null,
            onDetachSession = DragCoroutineLauncher(scope, second, first)
        )
    }
}
