package app.mobility

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import app.auth.AuthStore
import app.quest.alarm.SystemStateApi
import app.ui.kit.OfferResult
import global.tar.greatsage.data.SystemQuest
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Offers the mobility session to Sage as the [quest]'s proof: the [snapshot] of a held stretch (as a
 * JPEG data URL), the [note] and each stretch's held milliseconds ([holds]), through
 * POST /system/quest/complete. Sage's yes gives the XP it awarded; a no or a failure gives its
 * reason. Lost from the first commit; written from its caller (the mobility room's offer button).
 */
suspend fun offerMobility(context: Context, quest: SystemQuest, snapshot: Bitmap?, note: String, holds: List<Int>): OfferResult =
    withContext(Dispatchers.IO) {
        val token = AuthStore.getDeviceToken(context)
            ?: return@withContext OfferResult(false, 0, "Sign in to offer it.")
        val body = JSONObject()
            .put("questId", quest.id)
            .put("proofText", note.trim())
            .put("holdsMs", JSONArray(holds))
        if (snapshot != null) {
            val jpeg = ByteArrayOutputStream().also { snapshot.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
            body.put("proofImageUrl", "data:image/jpeg;base64," + Base64.encodeToString(jpeg, Base64.NO_WRAP))
        }
        val request = Request.Builder()
            .url("https://api.service.example/system/quest/complete")
            .header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        try {
            SystemStateApi.client.newCall(request).execute().use { response ->
                val json = response.body?.string()?.let { runCatching { JSONObject(it) }.getOrNull() }
                if (response.isSuccessful && json?.optBoolean("ok", true) != false) {
                    OfferResult(true, json?.optInt("awardedXp", 0) ?: 0, null)
                } else {
                    OfferResult(false, 0, json?.optString("error")?.takeIf { it.isNotBlank() } ?: json?.optString("reason")?.takeIf { it.isNotBlank() })
                }
            }
        } catch (e: java.io.IOException) {
            OfferResult(false, 0, "No connection to Sage.")
        }
    }
