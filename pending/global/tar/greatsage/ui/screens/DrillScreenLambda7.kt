/*
 * Holds the arguments of one drill screen call and replays them into drillScreenContent whenever
 * it is invoked with a Composer, so the same content can be drawn again.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import global.tar.greatsage.ui.viewmodel.DrillUiState

class DrillScreenLambda7(
    val active: DrillUiState.Active,
    val onSelect: (DrillChoice) -> Unit,
    val action1: () -> Unit,
    val action2: () -> Unit,
    val action3: () -> Unit,
    val changed: Int
) :
        Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The three plain actions map in order to breathing-complete, next-drill and exit; the
        // captured flags get their lowest bit set before updateChangedFlags.
        drillScreenContent(
                active = active,
                onSelect = onSelect,
                onBreathingComplete = action1,
                onNextDrill = action2,
                onExit = action3,
                composer = p1,
                changed = updateChangedFlags(changed or 1)
        )
    }
}
