/*
 * Sends a lock request through LockStore.postLock. A success value goes to lockCountdown; a
 * failure writes its message into message and sets onApprove to false.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun RequestSender(
    context: Context,
    password: String?,
    username: String?,
    passcode: Long,
    deviceFingerprint: MutableState<String?>,
    lockCountdown: (String) -> Unit,
    message: MutableState<String?>,
    onApprove: MutableState<Boolean>,
) {
    // password and username must be non-null here: the !! checks throw before postLock runs, so
    // that error never reaches onFailure.
    LockStore
        .postLock(
            context = context,
            password = deviceFingerprint.value,
            username = password!!,
            passcode = username!!,
            approved = passcode,
        ).onSuccess(lockCountdown)
        .onFailure {
            message.value = it.message
            onApprove.value = false
        }
}
