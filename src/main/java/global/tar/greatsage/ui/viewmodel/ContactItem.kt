/*
 * Holds one contact's identity, optional handles and profile fields, a required relationship
 * label, and message count and last-message time.
 */
package global.tar.greatsage.ui.viewmodel

data class ContactItem(
    val id: String,
    val name: String,
    val description: String?,
    val telegram: String?,
    val telegramId: String?,
    val telegramChatId: Int?,
    val pfpUrl: String?,
    val email: String?,
    val phone: String?,
    val whatsapp: String?,
    val instagram: String?,
    val relationship: String,
    val messageCount: Int,
    val lastMessageAt: String?,
)
