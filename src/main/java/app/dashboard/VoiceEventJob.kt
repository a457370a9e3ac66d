package app.dashboard

import global.tar.greatsage.data.VoiceStreamEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The Kotlin call form of [VoiceEventHandler] (its compiled coroutine body: one VoiceStreamEvent
 * applied to the book reader's state) as the block that `launch` takes.
 */
@Suppress("UNCHECKED_CAST")
fun VoiceEventJob(viewModel: BookReaderViewModel, event: VoiceStreamEvent): suspend CoroutineScope.() -> Unit =
    VoiceEventHandler(viewModel, event, null) as suspend CoroutineScope.() -> Unit
