package app.pledge

import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Talks to the pledge backend; every request runs on the IO dispatcher.
 */
object PledgeApi {
    /**
     * A connection must open within 10 seconds, and each read may then wait up to 60 seconds.
     */
    @JvmField val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    @JvmField val jsonMediaType = "application/json".toMediaType()

    /** Sends the request on the IO dispatcher and returns the response JSON or the failure. */
    suspend fun request(context: Context, method: String, path: String, body: JSONObject?): Result<JSONObject> = withContext(Dispatchers.IO) {
        // Path comes before method here, the reverse of this function's own parameters.
        postRoomRequest(context, path, method, body)
    }
}
