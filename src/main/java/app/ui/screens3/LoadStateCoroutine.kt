/*
 * Runs EmailVerifier on Dispatchers.IO, passing it the vault-key and legal-version states, and
 * clears isLoading on the caller's context once that block returns. The class wraps the same call
 * as a suspend (CoroutineScope) -> Unit so it can serve as a launch block, forwarding its stored
 * fields to the private function.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import Y7.s_2

private suspend fun LoadStateCoroutine(
    context: Context,
    client: s_2,
    anyVaultKeyExists: MutableState<Boolean>,
    acceptedCurrentVersion: MutableState<Boolean>,
    currentLegalVersion: MutableState<Boolean>,
    requiredLegalVersion: MutableState<Boolean>,
    requiredLegalDocsMissing: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    withContext(Dispatchers.IO) {
        (EmailVerifier(context, client.client, anyVaultKeyExists, acceptedCurrentVersion, currentLegalVersion, requiredLegalVersion, requiredLegalDocsMissing, null) as suspend CoroutineScope.() -> Any?)(this)
    }
    // This line runs only after the IO block returns normally, so if EmailVerifier throws,
    // isLoading stays true.
    isLoading.value = false
}

/**
 * The launched block of LoadStateCoroutine as its compiled caller (ContactSaveAction's variant 1)
 * constructs it: its arguments, then the (unused, always null) continuation of the compiled lambda
 * form.
 */
class LoadStateCoroutine(
    private val context: Context,
    private val client: s_2,
    private val anyVaultKeyExists: MutableState<Boolean>,
    private val acceptedCurrentVersion: MutableState<Boolean>,
    private val currentLegalVersion: MutableState<Boolean>,
    private val requiredLegalVersion: MutableState<Boolean>,
    private val requiredLegalDocsMissing: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the given scope, because the private function switches to its own IO context.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        LoadStateCoroutine(context, client, anyVaultKeyExists, acceptedCurrentVersion, currentLegalVersion, requiredLegalVersion, requiredLegalDocsMissing, isLoading)
}
