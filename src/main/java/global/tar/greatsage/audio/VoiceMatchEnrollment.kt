package global.tar.greatsage.audio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.core.content.ContextCompat
import kotlin.random.Random

/**
 * Orchestrates speaker enrollment + verification:
 *
 *   1. [enroll]      — records N ms via AudioRecord, embeds, stores
 *   2. [testMatch]   — embeds a given sample, scores against stored voiceprint
 *
 * Designed so the UI layer can call these via a coroutine launcher.
 * No async dispatched here — the caller decides thread context.
 */
class VoiceMatchEnrollment(private val context: Context) {

    companion object {
        private const val TAG = "VoiceMatchEnrollment"
        const val SAMPLE_RATE = 16_000
        // Base std-dev of the augmentation noise.
        private const val AUGMENT_NOISE_STD = 0.01f
    }

    val store = VoicePrintStore(context)
    val verifier = SpeakerVerifier(context)
    private val EMBEDDING_DIM = 192

    val isModelReady: Boolean get() = verifier.isReady
    val isEnrolled: Boolean get() = store.isEnrolled
    /** Tunable decision threshold (cosine similarity). */
    var threshold: Float
        get() = store.threshold
        set(t) { store.setThreshold(t) }
    val recentScores: List<Float> get() = store.recentScores()

    fun clear() = store.clear()

    // ---------- Public results / error types ----------

    sealed class Result {
        object Success : Result()
        object MicDenied : Result()
        object MicFailed : Result()
        object ModelMissing : Result()
        object EmbedFailed : Result()
        /** Fewer than [required] valid embeddings were available. */
        data class TooFewValidSamples(val valid: Int, val required: Int) : Result()
    }

    /** Per-sample quality report for the enrollment UI. */
    data class SampleQuality(
        val durationMs: Int,
        val rms: Float,          // 0..1 — overall amplitude
        val similarityToMean: Float,  // similarity to the provisional mean voiceprint
        val isUsable: Boolean,   // passed all quality thresholds
    )

    /**
     * Record [durationMs] ms of audio from the mic and store its speaker
     * embedding as the user's voiceprint.
     */
    fun enroll(durationMs: Int = 2_500): Result {
        /**
         * Checked before recording so the mic is not opened when no embedding can be made.
         */
        if (!verifier.isReady) return Result.ModelMissing

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) return Result.MicDenied
        val audio = recordSample(durationMs) ?: return Result.MicFailed

        val emb = verifier.embed(audio) ?: return Result.EmbedFailed
        // Single-sample enrollment stores the embedding directly.
        store.saveVoiceprint(emb)
        return Result.Success
    }

    /** Record [durationMs] ms of PCM audio from the mic, or null on failure. */
    fun recordSample(durationMs: Int = 2_500): FloatArray? {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) return null

        // Sample count is durationMs * 16 per ms, so the default 2,500 ms gives 40,000 samples,
        // and integer division drops any fractional sample.
        val totalSamples = durationMs * SAMPLE_RATE / 1000
        val minBuf = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        )
        // The buffer holds the whole clip (2 bytes per 16-bit sample, e.g. 80,000 bytes for 2,500
        // ms) and is never smaller than the platform minimum.
        val bufBytes = maxOf(minBuf, totalSamples * 2)
        val ar = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                bufBytes,
            )
        } catch (e: Exception) {
            Log.e(TAG, "AudioRecord construct failed: ${e.message}")
            return null
        }
        // A constructed but uninitialised recorder must still be released before giving up.
        if (ar.state != AudioRecord.STATE_INITIALIZED) {
            ar.release()
            return null
        }

        val shorts = ShortArray(totalSamples)
        return try {
            ar.startRecording()
            var read = 0
            while (read < totalSamples) {
                val n = ar.read(shorts, read, totalSamples - read, AudioRecord.READ_BLOCKING)
                // Zero or a negative error code ends the read loop, so a failing read never spins.
                if (n <= 0) break
                read += n
            }
            ar.stop()
            // Fewer than half the requested samples counts as failure, e.g. under 20,000 for 2,500
            // ms. Otherwise each 16-bit sample is divided by 32768 to land in [-1, 1).
            if (read < totalSamples / 2) null
            else FloatArray(read) { shorts[it] / 32768f }
        } catch (e: Exception) {
            Log.e(TAG, "recordSample failed: ${e.message}", e)
            null
        } finally {
            // Release always runs, and any error from it is swallowed so it cannot hide the
            // returned result.
            try { ar.release() } catch (_: Exception) {}
        }
    }

    /** RMS of a PCM float array (0..1 range). */
    fun audioRms(samples: FloatArray): Float {
        if (samples.isEmpty()) return 0f
        var sum = 0.0
        for (s in samples) sum += s.toDouble() * s
        return kotlin.math.sqrt(sum / samples.size).toFloat()
    }

    /**
     * Embed [audio] clean plus two variants with added white noise, and
     * return all embeddings that succeeded. The noise is seeded by [seed].
     */
    fun embedWithAugmentation(audio: FloatArray, seed: Long = 0L): List<FloatArray> {
        val out = mutableListOf<FloatArray>()
        // Clean pass — baseline
        verifier.embed(audio)?.let { out.add(it) }
        // Noise augmentation — 2 variants at different noise levels
        val rng = Random(seed)
        // The two variants use std-dev 0.01 and 0.02.
        for (noiseStd in listOf(AUGMENT_NOISE_STD * 1f, AUGMENT_NOISE_STD * 2f)) {
            // Approximate Gaussian noise: sum of 12 uniforms minus 6
            val noisy = FloatArray(audio.size) { i ->
                var g = 0f
                // Twelve uniforms in [0,1) sum to mean 6 and variance 1, so subtracting 6 gives
                // roughly unit Gaussian noise, which is then scaled and clamped.
                repeat(12) { g += rng.nextFloat() }
                g -= 6f
                (audio[i] + g * noiseStd).coerceIn(-1f, 1f)
            }
            verifier.embed(noisy)?.let { out.add(it) }
        }
        return out
    }

    /**
     * Compute and store a mean voiceprint from [samples] with:
     *   - RMS quality filter (reject too-quiet)
     *   - Duration filter (reject too-short)
     *   - Outlier rejection: samples that don't match the provisional mean
     *     above a fixed threshold are discarded
     *   - 3× per-sample noise augmentation (clean + 2 noise variants)
     *
     * Requires at least [minValidSamples] embeddings both before and after
     * filtering. Returns the final result and per-sample quality reports so
     * the UI can show what was kept/rejected and why.
     */
    fun computeMeanVoiceprint(
        samples: List<FloatArray>,
        minValidSamples: Int = 3,
    ): Pair<Result, List<SampleQuality>> {
        if (!verifier.isReady) return Result.ModelMissing to emptyList()
        if (samples.isEmpty()) return Result.EmbedFailed to emptyList()

        // Pass 1: extract augmented embeddings per clean sample (3 each)
        val perSample = samples.mapIndexed { idx, s ->
            val all = embedWithAugmentation(s, seed = idx.toLong())
            // Clean embedding is first in the list
            val cleanEmb = all.firstOrNull()
            // If the clean pass failed but a noisy one succeeded, the first entry is a noisy
            // embedding.
            Pair(cleanEmb, all)
        }
        val embeddings = perSample.mapNotNull { it.first }
        // This check counts one embedding per sample, before any filtering.
        if (embeddings.size < minValidSamples) {
            return Result.TooFewValidSamples(embeddings.size, minValidSamples) to emptyList()
        }

        // Pass 2: compute provisional mean for outlier detection
        val provMean = l2Normalize(meanVector(embeddings, EMBEDDING_DIM))

        // Pass 3: score each sample against provisional mean, flag outliers
        val scores = perSample.map { (emb, _) ->
            emb?.let { dotProduct(it, provMean) } ?: 0f
        }
        // Outlier threshold
        val outlierThreshold = 0.70f
        // A sample with no embedding scored 0 above, so it always fails the 0.70 similarity test.
        val qualities = samples.mapIndexed { idx, audio ->
            val rms = audioRms(audio)
            // Integer division: 24,000 samples at 16 kHz is exactly the 1,500 ms minimum.
            val durMs = audio.size * 1000 / SAMPLE_RATE
            val simToMean = scores[idx]
            val usable = rms > 0.01f && durMs >= 1_500 && simToMean >= outlierThreshold
            SampleQuality(
                durationMs = durMs,
                rms = rms,
                similarityToMean = simToMean,
                isUsable = usable,
            )
        }

        // Pass 4: keep only usable samples' augmented embeddings
        val finalEmbeddings = mutableListOf<FloatArray>()
        perSample.forEachIndexed { idx, (_, all) ->
            if (qualities[idx].isUsable) {
                finalEmbeddings.addAll(all)
            }
        }
        // This counts augmented embeddings, up to 3 per usable sample, so a single usable sample
        // can meet the default minimum of 3.
        if (finalEmbeddings.size < minValidSamples) {
            return Result.TooFewValidSamples(finalEmbeddings.size, minValidSamples) to qualities
        }

        // The stored voiceprint is the unit-length mean of every kept clean and noisy embedding.
        val finalMean = l2Normalize(meanVector(finalEmbeddings, EMBEDDING_DIM))
        store.saveVoiceprint(finalMean)
        val usableCount = qualities.count { it.isUsable }
        android.util.Log.d("VoiceMatchEnrollment",
            "Enrolled — used $usableCount/${samples.size} samples, " +
            "${finalEmbeddings.size} embeddings averaged")
        return Result.Success to qualities
    }

    /**
     * The enrollment wizard's per-take check: the quality of the last of [samples] (the takes kept so far,
     * newest last) with the same thresholds computeMeanVoiceprint applies, its similarity taken against the
     * mean of the takes' clean embeddings (a take that cannot be embedded scores 0).
     */
    fun assessQuality(samples: List<FloatArray>): SampleQuality {
        val audio = samples.last()
        val rms = audioRms(audio)
        val durMs = audio.size * 1000 / SAMPLE_RATE
        val embeddings = samples.map { if (verifier.isReady) verifier.embed(it) else null }
        val valid = embeddings.filterNotNull()
        val simToMean = embeddings.last()?.let { dotProduct(it, l2Normalize(meanVector(valid, EMBEDDING_DIM))) } ?: 0f
        val usable = rms > 0.01f && durMs >= 1_500 && simToMean >= 0.70f
        return SampleQuality(durationMs = durMs, rms = rms, similarityToMean = simToMean, isUsable = usable)
    }

    /**
     * The wizard's "Test now": records [maxMs] ms off the main thread and scores it with [testMatch];
     * null when the mic, the model or the voiceprint fails.
     */
    suspend fun recordTest(maxMs: Int): Float? = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        recordSample(maxMs)?.let { testMatch(it) }
    }

    /**
     * Test a candidate sample against the stored voiceprint. Returns the
     * cosine similarity or null when the model or voiceprint is
     * unavailable. Higher = more likely the user.
     */
    fun testMatch(audio: FloatArray): Float? {
        if (!verifier.isReady) return null
        val ref = store.loadVoiceprint() ?: return null
        val cand = verifier.embed(audio) ?: return null
        // A voiceprint and candidate of different lengths are not scored.
        if (cand.size != ref.size) return null
        val score = verifier.cosineSimilarity(cand, ref)
        // Only scores actually computed are recorded.
        store.recordScore(score)
        return score
    }

    /**
     * Element-wise mean of [vectors]; vectors not of length [dim] add nothing
     * but still count in the divisor.
     */
    private fun meanVector(vectors: List<FloatArray>, dim: Int): FloatArray {
        val result = FloatArray(dim)
        for (v in vectors) {
            if (v.size == dim) {
                for (i in 0 until dim) {
                    result[i] += v[i]
                }
            }
        }
        // An empty list leaves the all-zero vector rather than dividing by zero.
        if (vectors.isNotEmpty()) {
            for (i in 0 until dim) result[i] /= vectors.size.toFloat()
        }
        return result
    }

    /** L2-normalise into a new array; returns [v] itself if its norm is ~0. */
    private fun l2Normalize(v: FloatArray): FloatArray {
        var norm = 0f
        for (x in v) norm += x * x
        norm = kotlin.math.sqrt(norm)
        // The same array is returned, not a copy, when the norm is near zero.
        if (norm < 1e-8f) return v
        return FloatArray(v.size) { v[it] / norm }
    }

    /** Dot product of [a] and [b], or 0 if their lengths differ. */
    private fun dotProduct(a: FloatArray, b: FloatArray): Float {
        if (a.size != b.size) return 0f
        var sum = 0f
        for (i in a.indices) sum += a[i] * b[i]
        return sum
    }
}
