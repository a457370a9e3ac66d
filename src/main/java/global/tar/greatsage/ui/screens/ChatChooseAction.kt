/*
 * Adapts the view model's chooseAction into a plain function that takes ts and the chosen value.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.ui.viewmodel.ChatViewModel

private class ChatChooseAction(
    private val viewModel: ChatViewModel
) : (Long, String) -> Unit {
    override fun invoke(ts: Long, value: String) = viewModel.chooseAction(ts, value)
}
