package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Also the launched block the compiled chat screen builds (ContentEditor:
 * `new TranslateTextTask(text, viewModel, callback, null)`, launched in the view model's scope); the
 * trailing continuation is the compiled form's and is not used.
 */
class TranslateTextTask(
    private val text: String,
    private val viewModel: SageChatViewModel,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    constructor(text: String, viewModel: SageChatViewModel, callback: (String) -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(text, viewModel, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /** Translates [text] into English via the Sage. */
    suspend fun run() {
        val prompt = "Translate the following text to English. Reply only with the translation, no " +
                "explanations or preamble:\n\n$text"
        // The callback runs once, with either the reply or a fixed placeholder.
        viewModel.repository.quickChat(prompt).onSuccess { callback(it) }
            .onFailure { callback("[Translation failed]") }
    }

}
