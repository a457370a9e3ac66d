package app.ui.screens3

import androidx.compose.runtime.State
import global.tar.greatsage.ui.viewmodel.ExpenseUiState
import global.tar.greatsage.ui.viewmodel.ExpenseViewModel

/**
 * The expense ledger's pager buttons (lost from the first commit, written from its caller, ScreenLambda4 kind 12, the
 * pager item shown while the month has more than one page): kind 0 goes to the page before the one [state] shows,
 * kind 1 to the page after it, through the view model's goToPage (the pager disables the button at either end).
 */
class ExpenseActions(
    @JvmField val viewModel: ExpenseViewModel,
    @JvmField val state: State<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val page = (state.value as ExpenseUiState).page
        viewModel.goToPage(if (kind == 0) page - 1 else page + 1)
    }
}
