package global.tar.greatsage.audio

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.math.sqrt

/**
 * VoicePrintStore — encrypted storage for the user's voiceprint embedding
 * and verification threshold.
 *
 * Uses Android's EncryptedSharedPreferences (AES256-GCM values), falling back
 * to plain SharedPreferences if the encrypted store cannot be created.
 *
 * Stored keys:
 *   "embedding_b64"   — Base64-encoded FloatArray (embedding dims × 4 bytes, little-endian)
 *   "threshold"       — Float, clamped to 0.15–0.95
 *   "enrolled"        — Boolean
 *   "verify_enabled"  — Boolean
 *   "recent_scores"   — comma-separated last N verification scores
 */
class VoicePrintStore(context: Context) {

    companion object {
        private const val TAG = "VoicePrintStore"
        private const val PREFS_NAME = "sage_voiceprint"

        private const val KEY_EMBEDDING     = "embedding_b64"
        private const val KEY_THRESHOLD     = "threshold"
        private const val KEY_ENROLLED      = "enrolled"
        private const val KEY_VERIFY_ENABLED = "verify_enabled"
        private const val KEY_LAST_SCORES   = "recent_scores"

        // Adaptive voiceprint keys
        private const val KEY_ACCEPTED_SCORES = "accepted_scores"
        private const val KEY_ACCEPTED_COUNT  = "accepted_count"
        private const val KEY_ADAPTIVE_ENABLED = "adaptive_enabled"

        const val DEFAULT_THRESHOLD = 0.35f
        private const val MAX_RECENT_SCORES = 20
        private const val MAX_ACCEPTED_SCORES = 50
        private const val ADAPTIVE_MIN_SAMPLES = 20

        // EMA blending weight for voiceprint refinement (0.02 = 2% new, 98% existing)
        private const val REFINE_ALPHA = 0.02f
    }

    /**
     * Any exception while building the master key or the encrypted file falls back to a plain
     * private file of the same name, so construction never throws from here.
     */
    private val prefs: SharedPreferences = try {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            PREFS_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        Log.w(TAG, "Encrypted prefs failed — using plain prefs: ${e.message}")
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    // ── Enrollment state ──────────────────────────────────────────────────

    val isEnrolled: Boolean
        get() = prefs.getBoolean(KEY_ENROLLED, false)

    val threshold: Float
        get() = prefs.getFloat(KEY_THRESHOLD, DEFAULT_THRESHOLD)

    var isVerifyEnabled: Boolean
        get() = prefs.getBoolean(KEY_VERIFY_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_VERIFY_ENABLED, value).apply()

    fun setThreshold(t: Float) {
        // Out-of-range values are clamped rather than rejected; e.g. 1.2 is stored as 0.95.
        prefs.edit().putFloat(KEY_THRESHOLD, t.coerceIn(0.15f, 0.95f)).apply()
    }

    // ── Embedding storage ─────────────────────────────────────────────────

    /**
     * Persist the voiceprint embedding computed during enrollment
     * and mark the user as enrolled.
     */
    fun saveVoiceprint(embedding: FloatArray) {
        // Four bytes per float, little-endian; e.g. 192 dims give 768 bytes before Base64.
        val bytes = ByteArray(embedding.size * 4)
        val bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        embedding.forEach { bb.putFloat(it) }
        // The embedding and the enrolled flag go in one edit, so they are written together;
        // apply() writes asynchronously.
        prefs.edit()
            .putString(KEY_EMBEDDING, Base64.encodeToString(bytes, Base64.NO_WRAP))
            .putBoolean(KEY_ENROLLED, true)
            .apply()
        Log.d(TAG, "Voiceprint saved (${embedding.size} dims)")
    }

    /**
     * Load the stored voiceprint embedding.
     * @return the stored FloatArray, or null if none is stored or it cannot be decoded.
     */
    fun loadVoiceprint(): FloatArray? {
        val b64 = prefs.getString(KEY_EMBEDDING, null) ?: return null
        // Malformed Base64 throws and is caught here, so callers see null for any unusable data.
        return try {
            val bytes = Base64.decode(b64, Base64.NO_WRAP)
            // A length that is not a multiple of four cannot be a float array, so it is treated
            // like a missing voiceprint.
            if (bytes.size % 4 != 0) return null
            val n = bytes.size / 4
            val bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            FloatArray(n) { bb.float }
        } catch (e: Exception) {
            Log.e(TAG, "loadVoiceprint failed: ${e.message}")
            null
        }
    }

    // ── Score history ─────────────────────────────────────────────────────

    fun recordScore(score: Float) {
        val existing = prefs.getString(KEY_LAST_SCORES, "") ?: ""
        val list = if (existing.isBlank()) mutableListOf()
                   else existing.split(",").toMutableList()
        // Fixed locale so the decimal separator never collides with the list separator
        list += "%.4f".format(Locale.US, score)
        // Keeps only the newest MAX_RECENT_SCORES entries; older ones fall off the front.
        val trimmed = list.takeLast(MAX_RECENT_SCORES)
        prefs.edit().putString(KEY_LAST_SCORES, trimmed.joinToString(",")).apply()
    }

    fun recentScores(): List<Float> {
        val s = prefs.getString(KEY_LAST_SCORES, "") ?: return emptyList()
        if (s.isBlank()) return emptyList()
        // Entries that do not parse as floats are dropped rather than failing the whole read.
        return s.split(",").mapNotNull { it.toFloatOrNull() }
    }

    // ── Accepted score history (adaptive voiceprint) ─────────────────────

    /** Record a score from a command that was actually accepted (not rejected). */
    fun recordAcceptedScore(score: Float) {
        val existing = prefs.getString(KEY_ACCEPTED_SCORES, "") ?: ""
        val list = if (existing.isBlank()) mutableListOf()
                   else existing.split(",").toMutableList()
        // Fixed locale so the decimal separator never collides with the list separator
        list += "%.4f".format(Locale.US, score)
        val trimmed = list.takeLast(MAX_ACCEPTED_SCORES)
        // The count keeps growing while the list holds only the latest MAX_ACCEPTED_SCORES; only
        // clear() resets it.
        val newCount = prefs.getInt(KEY_ACCEPTED_COUNT, 0) + 1
        prefs.edit()
            .putString(KEY_ACCEPTED_SCORES, trimmed.joinToString(","))
            .putInt(KEY_ACCEPTED_COUNT, newCount)
            .apply()
    }

    /** Return all stored accepted scores. */
    fun acceptedScores(): List<Float> {
        val s = prefs.getString(KEY_ACCEPTED_SCORES, "") ?: return emptyList()
        if (s.isBlank()) return emptyList()
        return s.split(",").mapNotNull { it.toFloatOrNull() }
    }

    /** How many commands have been accepted since the last clear. */
    fun acceptedCount(): Int = prefs.getInt(KEY_ACCEPTED_COUNT, 0)

    // ── Adaptive voiceprint control ──────────────────────────────────────

    /** Whether adaptive voiceprint refinement is enabled (default true). */
    val isAdaptiveEnabled: Boolean
        get() = prefs.getBoolean(KEY_ADAPTIVE_ENABLED, true)

    fun setAdaptiveEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ADAPTIVE_ENABLED, enabled).apply()
    }

    /**
     * EMA update: refine the stored embedding using an accepted sample.
     * new_embedding = (1 - REFINE_ALPHA) * existing + REFINE_ALPHA * newEmbedding
     * Then L2-normalise and persist.
     */
    fun refineVoiceprint(newEmbedding: FloatArray) {
        // Does nothing when no voiceprint is stored or the dimensions differ.
        val current = loadVoiceprint() ?: return
        if (current.size != newEmbedding.size) return

        // With REFINE_ALPHA 0.02, a component of 0.50 blended with 1.00 becomes 0.51 before
        // normalising.
        val updated = FloatArray(current.size) { i ->
            (1f - REFINE_ALPHA) * current[i] + REFINE_ALPHA * newEmbedding[i]
        }

        // L2 normalise
        var norm = 0f
        for (v in updated) norm += v * v
        norm = sqrt(norm)
        // Avoids division by zero for an all-zero vector, which is then stored unnormalised.
        if (norm > 1e-8f) {
            for (i in updated.indices) updated[i] /= norm
        }

        // Uses the raw save so refinement never sets the enrolled flag by itself.
        saveVoiceprintRaw(updated)
    }

    /**
     * Derive a threshold from the accepted score history as mean − 2·std,
     * clamped to 0.15–0.9, and store it.
     * Returns null when adaptation is disabled or fewer than
     * [ADAPTIVE_MIN_SAMPLES] accepted scores are stored.
     */
    fun computeAdaptiveThreshold(): Float? {
        if (!isAdaptiveEnabled) return null
        val scores = acceptedScores()
        if (scores.size < ADAPTIVE_MIN_SAMPLES) return null

        val mean = scores.average().toFloat()
        // Population variance (divides by n). Example: mean 0.62 and std 0.08 give 0.62 − 0.16 =
        // 0.46.
        val variance = scores.map { (it - mean) * (it - mean) }.average().toFloat()
        val std = sqrt(variance)
        // The 0.9 upper bound sits inside the 0.95 limit of setThreshold, so the stored value
        // equals the returned one.
        val target = (mean - 2f * std).coerceIn(0.15f, 0.9f)

        setThreshold(target)
        return target
    }

    /** Save raw float array without triggering enrolled flag (used by refinement). */
    private fun saveVoiceprintRaw(embedding: FloatArray) {
        val bytes = ByteArray(embedding.size * 4)
        val bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        embedding.forEach { bb.putFloat(it) }
        prefs.edit()
            .putString(KEY_EMBEDDING, Base64.encodeToString(bytes, Base64.NO_WRAP))
            .apply()
    }

    // ── Clear / reset ─────────────────────────────────────────────────────

    fun clear() {
        // Removes every key, including the threshold, enrolled flag, both score histories and the
        // accepted count.
        prefs.edit().clear().apply()
        Log.d(TAG, "Voiceprint cleared")
    }
}
