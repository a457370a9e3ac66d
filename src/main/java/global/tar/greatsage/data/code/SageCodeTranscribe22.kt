/*
 * Transcription errors are only forwarded to fail, and nothing else happens.
 */
package global.tar.greatsage.data.code

suspend fun SageCode.transcribe(e: Exception) { fail(e) }
