/*
 * Waits one second, then sends the message through the repository.
 */
package app.dashboard

import kotlinx.coroutines.delay

internal suspend fun SageChatViewModel.DelayedMessageJob(chatId: String, messageText: String, messageType: String) {
    delay(1000)
    repository.sendMessage(chatId, null, messageText, messageType)
}
