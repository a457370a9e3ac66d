package app.auth

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Signs in with a Google authorization code: GoogleSignInExchange trades it at the backend for the
 * device token, stores the token and the user's email, avatar and role, and returns the user; it
 * throws when the backend refuses or the token cannot be read. Runs on the IO dispatcher.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AuthStore.authenticate(context: Context, code: String): SageUser =
    withContext(Dispatchers.IO, GoogleSignInExchange(context, code, null) as suspend CoroutineScope.() -> Any?) as SageUser
