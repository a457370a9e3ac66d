/*
 * Outcomes of a send attempt: done, failed, or blocked on the user, an app install, a matching
 * contact or a permission.
 */
package global.tar.greatsage.integration

sealed class SendResult {
    object Success : SendResult()
    data class Error(val message: String) : SendResult()
    data class AppNotInstalled(val app: String) : SendResult()
    data class ContactNotFound(val name: String) : SendResult()
    data class NeedsUserAction(val message: String) : SendResult()
    object NeedsContactsPermission : SendResult()
    object NeedsSmsPermission : SendResult()
}
