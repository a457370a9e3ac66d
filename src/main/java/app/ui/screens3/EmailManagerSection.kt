package app.ui.screens3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import okhttp3.OkHttpClient

/**
 * SettingsScreenKt.emailManagerSection (SettingsScreen.kt:1431), used by ComposableSwitchLambda kind 8, ScreenLambda3's settings page and its pieces: the
 * section's rows are VoiceEnrollContent's email form (kind 2: the linked addresses, each a row of SettingsComposable2, then the address field and send
 * button, or the code field and verify button once a code was sent), its list is loaded once by EmailListFetcher (through StartupLoader2); the skeleton rows
 * show until that load ends. Java callers reach it as EmailManagerSectionKt. In compiled form: called with a composer and its change flags.
 */
fun emailManagerSection(composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val client = remember { Y7.s_2() }
        val loaded = remember { mutableStateOf(false) }
        val emails = remember { mutableStateOf(emptyList<String>()) }
        val codeSent = remember { mutableStateOf(false) }
        val emailInput = remember { mutableStateOf("") }
        val statusMessage = remember { mutableStateOf<String?>(null) }
        val sending = remember { mutableStateOf(false) }
        val pendingEmail = remember { mutableStateOf("") }
        val codeInput = remember { mutableStateOf("") }
        // StartupLoader2: the list loads on IO, then the rows show.
        LaunchedEffect(Unit) { StartupLoader2(context, OkHttpClient(), emails, loaded) }
        val rows = rememberComposableLambda(356953024, true,
            VoiceEnrollContent(loaded, emails, scope, context, client, codeSent, emailInput, statusMessage, sending, pendingEmail, codeInput))
        SettingsSection("EMAIL", null, rows)
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}
