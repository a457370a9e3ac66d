/*
 * Fetches /system/history with the bearer token on the IO dispatcher and returns the body text, or
 * null.
 */
package global.tar.greatsage.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SystemViewModel.loadHistoryRaw(): String? = withContext(Dispatchers.IO) {
        val request = okhttp3.Request.Builder().url("$baseUrl/system/history")
            .header("Authorization", "Bearer $authToken").get().build()
        // `use` closes the response; a non-2xx status gives null, while network errors from
        // execute still throw.
        val resp = httpLong.newCall(request).execute(); resp.use { if(resp.isSuccessful) resp.body?.string() else null }
    }
