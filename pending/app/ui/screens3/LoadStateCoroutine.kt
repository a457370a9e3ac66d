package app.ui.screens3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
    // Only EmailVerifier runs on the IO pool. The flag write below happens back on the caller's
    // dispatcher.
    withContext(Dispatchers.IO) {
        EmailVerifier(context, client, anyVaultKeyExists, acceptedCurrentVersion, currentLegalVersion, requiredLegalVersion, requiredLegalDocsMissing)
    }
    // If EmailVerifier throws, this line is skipped and isLoading stays true.
    isLoading.value = false
}
