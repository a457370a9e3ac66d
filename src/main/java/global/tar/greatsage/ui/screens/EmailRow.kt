/*
 * Shows one address and, when the list holds more than one, a tap target that deletes it. The tap
 * launches a coroutine on the given scope and moves to the IO dispatcher. There it sends an
 * authenticated DELETE for the address and, on success, replaces the shared emails state with the
 * array the server returns. fetchEmails fills the same kind of state from a GET.
 */
package global.tar.greatsage.ui.screens

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import global.tar.greatsage.auth.NexusAuth
import global.tar.greatsage.ui.theme.SageColors

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

@Composable
internal fun EmailRow(
    email: String,
    scope: CoroutineScope,
    context: Context,
    httpClient: OkHttpClient,
    emails: MutableState<List<String>>,
    baseUrl: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            email,
            color = SageColors.textPrimary,
            fontSize = 13.sp,
            modifier = Modifier.weight(1f)
        )
        // With a single address no x is drawn, so the last one cannot be removed here; for ["a",
        // "b"] both rows show it.
        if (emails.value.size > 1) {
            Text("x", color = SageColors.textMuted, fontSize = 14.sp,
                modifier = Modifier.clickable {
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            try {
                                // Without a token the block ends quietly and no request is sent.
                                val token = NexusAuth.getAccessToken(context) ?: return@withContext
                                // URL encoding turns characters such as @ into %40 so the address
                                // fits in one path segment.
                                val req = Request.Builder()
                                    .url("${baseUrl}/auth/emails/${URLEncoder.encode(email, "UTF-8")}")
                                    .delete()
                                    .addHeader("Authorization", "Bearer $token").build()
                                httpClient.newCall(req).execute().use { res ->
                                if (res.isSuccessful) {
                                    val json = JSONObject(res.body!!.string())
                                    val arr = json.getJSONArray("emails")
                                    // The server's list replaces the local one whole, rather than
                                    // the address being dropped locally.
                                    emails.value = (0 until arr.length()).map { arr.getString(it) }
                                }
                                }
                            } catch (_: Exception) {}
                        }
                    }
                }
            )
        }
    }
}
