package actions

import global.tar.greatsage.ui.viewmodel.ChatViewModel
import global.tar.greatsage.ui.viewmodel.ContactViewModel

/**
 * A value handed to a view model (used by its callers in ScreenLambda4): kind 4, the chat's in-flight turn,
 * chooses the pending action whose value is given (ChatViewModel.choosePendingAction); kind 5, the contacts
 * list's search bar, searches the contacts for the typed query (ContactViewModel.search).
 */
class ValueActions(@JvmField val viewModel: Any, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (viewModel as ChatViewModel).choosePendingAction(value as String)
            else -> (viewModel as ContactViewModel).search(value as String)
        }
    }
}
