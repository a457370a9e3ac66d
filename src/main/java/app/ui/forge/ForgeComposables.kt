package app.ui.forge

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.CodeCommand

/**
 * The forge room's input-bar pieces. Lost from the first commit, written from its callers (the input
 * bar's send action, the merged command lambdas of app.ui.screens3).
 */
object ForgeComposables {

    /**
     * Runs [command] picked from the slash-command list: whatever the user typed after the command word
     * goes along as its arguments ("/review src/app" gives "src/app"); the input is cleared first.
     */
    @JvmStatic
    fun submitCommand(onCommand: (String, String) -> Unit, input: MutableState<String>, command: CodeCommand) {
        val args = input.value.trim().substringAfter(' ', "").trim()
        input.value = ""
        onCommand(command.name, args)
    }
}
