package global.tar.greatsage.data

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

import java.util.concurrent.CancellationException

import org.json.JSONObject

/** GET /mast/guard. Null on any failure, or when sealed/locked is missing or null. */
suspend fun guardPoll(c: Context): JSONObject? = withContext(Dispatchers.IO) {
    val resp = try {
        MastStore.http.newCall(
            Request.Builder().url("https://backend.example/mast/guard")
                .header("Authorization", "Bearer ${MastStore.token(c)}").build()
        ).execute()
    } catch (e: CancellationException) {
        throw e  // keep cancellation propagating
    } catch (e: Exception) {
        // Transport failures also give null, the same as an inconclusive answer.
        return@withContext null
    }
    // a non-success status is inconclusive and yields null:
    try {
        // use closes the response on every path, including parse failures.
        resp.use {
            if (!it.isSuccessful) null else
                JSONObject(it.body?.string().orEmpty()).takeIf { j ->
                    // both fields must be present and non-null
                    j.has("sealed") && j.has("locked") && !j.isNull("sealed") && !j.isNull("locked")
                }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
