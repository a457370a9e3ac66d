/*
 * Transcribes bytes via SageCode, returning an empty string for null.
 */
package app.ui.forge

import global.tar.greatsage.data.code.SageCode

internal suspend fun ByteArray.transcribeBytes(): String {
    return SageCode.transcribe(this) ?: ""
}
