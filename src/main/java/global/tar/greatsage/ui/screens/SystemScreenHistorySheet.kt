package global.tar.greatsage.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import global.tar.greatsage.data.SystemUiState
import global.tar.greatsage.ui.screens.system.SystemHistory

/** Vault sheet content showing the system history. */
internal fun systemScreenHistorySheet(
    uiState: State<SystemUiState>
): @Composable ColumnScope.() -> Unit = {
    SystemHistory(uiState.value.history)
}
