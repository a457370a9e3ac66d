/*
 * Talks to a remote flashcards service. Every public method goes through call, which reads a
 * device token from AuthStore, sends it as a bearer header, and runs a GET, or a POST when a body
 * is given, on the IO dispatcher. call returns the parsed JSON object, or null when there is no
 * token, the status is not a success, or any exception is thrown, so callers treat null as
 * failure. overview and sitting map the JSON into model objects and fill missing fields with
 * defaults; review and make only report whether the POST succeeded.
 */
package global.tar.greatsage.data

import android.content.Context
import app.auth.AuthStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object FlashcardsApi {

    private val http = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()
    private val json = Json { ignoreUnknownKeys = true }
    private val JSON = "application/json".toMediaType()

    private suspend fun call(context: Context, path: String, body: String? = null): JsonObject? = withContext(Dispatchers.IO) {
        try {
            // Without a stored token no request is sent and the call yields null.
            val token = AuthStore.getDeviceToken(context.applicationContext) ?: return@withContext null
            val req = Request.Builder()
                .url("https://api.flashcards-service.example$path")
                .addHeader("Authorization", "Bearer $token")
            if (body != null) req.post(body.toRequestBody(JSON)) else req.get()
            http.newCall(req.build()).execute().use { resp ->
                if (!resp.isSuccessful) return@use null
                // A blank success body becomes an empty object, so callers such as review and make
                // still see success.
                val payload = resp.body?.string()?.ifBlank { null } ?: "{}"
                json.parseToJsonElement(payload).jsonObject
            }
        } catch (e: Exception) {
            null
        }
    }

    // Treat an explicit JSON null as an absent field.
    private fun kotlinx.serialization.json.JsonObject.int(key: String): Int =
        (this[key]?.takeUnless { it is kotlinx.serialization.json.JsonNull }?.jsonPrimitive?.intOrNull) ?: 0
    /**
     * Missing keys and explicit JSON null give an empty string; a numeric value comes back as its
     * text.
     */
    private fun kotlinx.serialization.json.JsonObject.str(key: String): String =
        (this[key]?.takeUnless { it is kotlinx.serialization.json.JsonNull }?.jsonPrimitive?.content) ?: ""

    suspend fun overview(context: Context): FlashOverview? {
        val res = call(context, "/flashcards") ?: return null
        return FlashOverview(
            decks = res["decks"]?.jsonArray?.map {
                val o = it.jsonObject
                FlashDeck(o.str("slug"), o.str("title"), o.str("author"),
                    o.int("cards"), o.int("due"), o.int("fresh"), o.int("known"))
            } ?: emptyList(),
            due = res.int("due"),
            fresh = res.int("fresh"),
            today = res.int("today"),
            streak = res.int("streak"),
            // Decks still being made; a blank error means none.
            making = res["making"]?.jsonArray?.map {
                val o = it.jsonObject
                FlashMaking(o.str("slug"), o.str("title"), o.str("line"),
                    o.str("error").ifBlank { null })
            } ?: emptyList(),
        )
    }

    /**
     * With deck "a b" and the default limit the path is /flashcards/sitting?limit=14&deck=a+b;
     * all=true appends &all=1.
     */
    suspend fun sitting(context: Context, deck: String? = null, limit: Int = 14, all: Boolean = false): List<Flashcard>? {
        val path = buildString {
            append("/flashcards/sitting?limit=$limit")
            if (deck != null) append("&deck=" + java.net.URLEncoder.encode(deck, "UTF-8"))
            if (all) append("&all=1")
        }
        val res = call(context, path) ?: return null
        return res["cards"]?.jsonArray?.map {
            val o = it.jsonObject
            // The id is read as text and then parsed, so both numeric and quoted ids work; an
            // unparseable id becomes 0, and a missing isNew counts as false.
            Flashcard(
                id = o["id"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L,
                deck = o.str("deck"), deckTitle = o.str("deckTitle"),
                front = o.str("front"), back = o.str("back"),
                kind = o.str("kind"), page = o.int("page"),
                box = o.int("box"),
                isNew = o["isNew"]?.jsonPrimitive?.booleanOrNull ?: false,
            )
        } ?: emptyList()
    }

    suspend fun review(context: Context, id: Long, grade: String): Boolean {
        // The grade goes through the JSON encoder so quotes in it are escaped, while the id is
        // written as a bare number.
        val body = """{"id":$id,"grade":${Json.encodeToString(kotlinx.serialization.serializer<String>(), grade)}}"""
        return call(context, "/flashcards/review", body) != null
    }

    suspend fun make(context: Context, slug: String, replace: Boolean = false): Boolean {
        // The slug is escaped the same way, and replace is written as a JSON boolean; the result
        // is true only when call gets a successful response.
        val body = """{"slug":${Json.encodeToString(kotlinx.serialization.serializer<String>(), slug)},"replace":$replace}"""
        return call(context, "/flashcards/make", body) != null
    }
}
