/*
 * Adapts the view model's translateMessage into a plain function, handing cb the string or null
 * that translateMessage passes back.
 */
package global.tar.greatsage.ui.screens

import global.tar.greatsage.ui.viewmodel.ChatViewModel

private class ChatTranslateAction(
    private val viewModel: ChatViewModel
) : (String, (String?) -> Unit) -> Unit {
    override fun invoke(content: String, cb: (String?) -> Unit) = viewModel.translateMessage(content, cb)
}
