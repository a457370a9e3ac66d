package app.dashboard

private class TranslateTextTask(
    private val text: String,
    private val viewModel: SageChatViewModel,
    private val callback: (String) -> Unit
) {
    /** Translates [text] into English via the Sage. */
    suspend fun run() {
        val prompt = "Translate the following text to English. Reply only with the translation, no " +
                "explanations or preamble:\n\n$text"
        // The callback runs once, with either the reply or a fixed placeholder.
        viewModel.repository.quickChat(prompt).onSuccess { callback(it) }
            .onFailure { callback("[Translation failed]") }
    }

}
