package global.tar.greatsage.audio

import android.Manifest
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WakeAudioListener — always-on wake-word detector.
 *
 * Pipeline:
 *   1. Silero VAD on every 32 ms frame.
 *   2. Sage custom classifier on 2-second windows from the ring buffer,
 *      scored only when the raw audio level clears [rmsGateThreshold].
 *
 * The VAD is required; without a classifier the trigger falls back to a
 * raw RMS level check.
 */
class WakeAudioListener(
    private val context: Context,
    private val classifier: SageWakeClassifier? = null,
    private val speakerVerifier: SpeakerVerifier? = null,
    private val voicePrintStore: VoicePrintStore? = null,
    private val utteranceCapture: WakeUtteranceCapture? = null,
    /** Minimum raw-audio level required before we score the window. */
    private val rmsGateThreshold: Float = 0.02f,
    /** Wake-prob threshold resolver. Queried on each classifier score and
     *  for each stats snapshot, so changes take effect without a restart. */
    private val wakeThreshold: () -> Float = { 0.75f },
    /** Required runs of above-threshold wake probability before we
     *  trigger. */
    private val wakeConsecutiveRequired: Int = 1,
    private val rmsFallbackThreshold: Float = 0.04f,
    private val rmsConsecutiveRequired: Int = 3,
    private val cooldownMs: Long = 4_000L,
    private val onTrigger: () -> Unit,
    private val onStats: ((StatsSnapshot) -> Unit)? = null,
) {
    /** Diagnostics snapshot delivered to [onStats] about once per second. */
    data class StatsSnapshot(
        val framesProcessed: Long,
        val maxProbSinceLast: Float,
        val avgProbSinceLast: Float,
        val maxRmsSinceLast: Float,
        val maxWakeProbSinceLast: Float,
        val lastWakeProb: Float,
        val lastRms: Float,
        /** Most recent classifier exception, if any. */
        val lastClassifierError: String? = null,
        /** Most recent speaker-verification cosine similarity vs enrolled
         *  voiceprint, in [-1, 1]. -1 means we have not verified yet
         *  (no trigger has occurred, or verification is disabled). */
        val lastSpeakerSim: Float = -1f,
        /** Whether speaker verification is currently enabled in user
         *  settings. Mirrors `voicePrintStore.isVerifyEnabled()`. */
        val verifyEnabled: Boolean = true,
        /** Total wake triggers fired since the listen loop started. */
        val triggersFired: Long,
        /** Total wake events suppressed by speaker verification since the listen loop started. */
        val suppressedBySpeaker: Long,
        val classifierActive: Boolean,
        val speakerVerifyReady: Boolean,
        val voicePrintEnrolled: Boolean,
        val wakeThresholdValue: Float,
    )

    private var audioRecord: AudioRecord? = null
    private var vad: SileroVAD? = null
    // 3 s ring covers the 2-second classifier window plus headroom.
    private val ringBuffer = AudioRingBuffer(capacitySamples = SAMPLE_RATE * RING_SECONDS)
    @Volatile private var paused = false
    @Volatile private var lastTriggerAt = 0L

    private var scope: CoroutineScope? = null
    private var listenJob: Job? = null

    val isRunning: Boolean get() = listenJob?.isActive == true

    fun start() {
        // start() does nothing while the loop is active.
        if (isRunning) {
            Log.d(TAG, "Already running")
            return
        }
        val perm = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
        if (perm != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "RECORD_AUDIO permission not granted — cannot start")
            return
        }

        try {
            // Without the VAD the listener does not start at all. Only the classifier is optional.
            vad = SileroVAD(context)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load Silero VAD: ${e.message}", e)
            return
        }

        // getMinBufferSize returns bytes. The floor is 4096 bytes, which is 2048 16-bit samples or
        // 128 ms at 16 kHz, so several frames fit.
        val minBuf = AudioRecord.getMinBufferSize(
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
        ).coerceAtLeast(FRAME_SAMPLES * 8)

        val ar = try {
            // Plain MIC source; no platform AGC or noise suppression is attached.
            AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBuf,
            )
        } catch (e: Exception) {
            Log.e(TAG, "AudioRecord construction failed: ${e.message}", e)
            // Every failed start closes the VAD and clears it, so the next start loads a fresh
            // one.
            vad?.close(); vad = null
            return
        }

        // The constructor can return an uninitialised recorder without throwing, so its state must
        // be checked and the recorder released here.
        if (ar.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord not initialised — state=${ar.state}")
            ar.release()
            vad?.close(); vad = null
            return
        }
        audioRecord = ar

        try {
            ar.startRecording()
        } catch (e: Exception) {
            Log.e(TAG, "startRecording threw: ${e.message}", e)
            ar.release()
            audioRecord = null
            vad?.close(); vad = null
            return
        }
        Log.d(TAG, "Started — bufBytes=$minBuf vad=ok classifier=${classifier != null}")

        scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        listenJob = scope!!.launch { runLoop() }
    }

    fun pause() {
        paused = true
        try { audioRecord?.stop() } catch (_: Exception) {}
        Log.d(TAG, "Paused")
    }

    fun resume() {
        paused = false
        try {
            audioRecord?.startRecording()
        } catch (e: Exception) {
            Log.e(TAG, "Resume failed: ${e.message}", e)
        }
        Log.d(TAG, "Resumed")
    }

    fun stop() {
        val job = listenJob
        job?.cancel()
        listenJob = null
        scope?.cancel()
        scope = null
        try { audioRecord?.stop() } catch (_: Exception) {}
        try { audioRecord?.release() } catch (_: Exception) {}
        audioRecord = null
        val vadLocal = vad
        vad = null
        // The injected classifier and speaker verifier are closed here too, so their owner must
        // not use them after stop(). A frame still in the loop uses all three, so they close once
        // the loop has ended.
        val closeModels = { vadLocal?.close(); classifier?.close(); speakerVerifier?.close() }
        if (job != null) job.invokeOnCompletion { closeModels() } else closeModels()
        ringBuffer.clear()
        Log.d(TAG, "Stopped")
    }

    private suspend fun runLoop() {
        // The VAD is taken once. If it is missing, the loop ends at once.
        val vadLocal = vad ?: return
        val readBuf  = ShortArray(FRAME_SAMPLES)
        var framesSinceLastClassify = 0
        var framesSinceLastStats = 0
        var framesProcessed = 0L
        var triggersFired = 0L
        var suppressedBySpeaker = 0L
        var consecutiveHits = 0
        var lastWakeProb = 0f
        var lastSpeakerSim = -1f
        var lastClassifierError: String? = null
        var maxProbInstance = 0f
        var sumProb = 0f
        var maxRmsInstance = 0f
        var maxWakeProbInstance = 0f
        var lastStatsAt = System.currentTimeMillis()

        // stop() cancels and nulls the scope, so this ends the loop at the next frame boundary.
        while (scope?.isActive == true) {
            // pause() has already stopped the recorder, so the loop polls the flag every 50 ms
            // instead of reading.
            if (paused) { delay(50); continue }
            // A null recorder means stop() has run, so the loop exits.
            val rec = audioRecord ?: break

            val read = try {
                rec.read(readBuf, 0, FRAME_SAMPLES, AudioRecord.READ_BLOCKING)
            } catch (e: Exception) {
                Log.e(TAG, "AudioRecord.read threw: ${e.message}")
                break
            }
            // A zero or negative count is an error code, not audio. The 30 ms delay keeps a
            // failing recorder from spinning the loop.
            if (read <= 0) {
                Log.w(TAG, "AudioRecord.read returned $read — sleeping briefly")
                delay(30)
                continue
            }

            ringBuffer.write(readBuf, 0, read)

            // Partial reads are buffered but not scored; a full read scores
            // the newest frame taken from the ring tail.
            if (read < FRAME_SAMPLES) continue
            val floatFrame = ringBuffer.readLast(FRAME_SAMPLES)
            // Guard in case the ring returns fewer samples than a full frame.
            if (floatFrame.size < FRAME_SAMPLES) continue

            // RMS over the latest 32 ms frame.
            var sumSq = 0.0
            for (i in 0 until FRAME_SAMPLES) {
                sumSq += floatFrame[i].toDouble() * floatFrame[i].toDouble()
            }
            // Root mean square over 512 samples. For example, a constant 0.1 in every sample gives
            // 0.1.
            val rms = kotlin.math.sqrt(sumSq / FRAME_SAMPLES).toFloat()
            if (rms > maxRmsInstance) maxRmsInstance = rms

            val prob: Float = try {
                vadLocal.process(floatFrame)
            } catch (e: Exception) {
                Log.e(TAG, "VAD inference failed: ${e.message}", e)
                // A frame the VAD cannot score is dropped before any counter or statistic is
                // updated.
                continue
            }

            framesProcessed++
            framesSinceLastStats++
            framesSinceLastClassify++
            if (prob > maxProbInstance) maxProbInstance = prob
            sumProb += prob

            // Every CLASSIFY_EVERY_FRAMES frames, score the last 2 s of the
            // ring buffer (already at 16 kHz) if this frame's RMS clears
            // rmsGateThreshold; quieter frames count as a zero score.
            var wakeProb: Float? = null
            // This counter only advances on frames that reached VAD, so skipped partial reads and
            // VAD failures stretch the interval.
            if (classifier != null && framesSinceLastClassify >= CLASSIFY_EVERY_FRAMES) {
                framesSinceLastClassify = 0
                if (rms >= rmsGateThreshold) {
                    // 32000 samples fit in the 48000-sample ring.
                    val window = ringBuffer.readLast(SAMPLE_RATE * 2) // 32000 samples = 2 s
                    // Right after start the ring holds less than 2 s. Scoring waits until at least
                    // 16000 samples (1 s) are buffered, and frames before that leave wakeProb
                    // null.
                    if (window.size >= SAMPLE_RATE) { // at least 1 s required
                        wakeProb = try {
                            classifier.score(window)
                        } catch (e: Exception) {
                            val msg = "${e::class.simpleName}: ${e.message}"
                            Log.e(TAG, "Classifier inference failed: $msg", e)
                            lastClassifierError = msg
                            // A failed score counts as 0, which resets the streak instead of
                            // leaving it as it was.
                            0f
                        }
                        if (wakeProb > maxWakeProbInstance) maxWakeProbInstance = wakeProb
                        lastWakeProb = wakeProb
                    }
                } else {
                    // A quiet scoring frame counts as a zero score, so it breaks the streak just
                    // like a low probability.
                    wakeProb = 0f
                }
            }

            val now = System.currentTimeMillis()
            // The interval is measured in wall-clock time, and the average divides by the frames
            // seen since the last snapshot.
            if (now - lastStatsAt >= 1_000L) {
                val snap = StatsSnapshot(
                    framesProcessed = framesProcessed,
                    maxProbSinceLast = maxProbInstance,
                    avgProbSinceLast = if (framesSinceLastStats > 0) sumProb / framesSinceLastStats else 0f,
                    maxRmsSinceLast = maxRmsInstance,
                    maxWakeProbSinceLast = maxWakeProbInstance,
                    lastWakeProb = lastWakeProb,
                    lastRms = rms,
                    lastClassifierError = lastClassifierError,
                    lastSpeakerSim = lastSpeakerSim,
                    verifyEnabled = voicePrintStore?.isVerifyEnabled ?: false,
                    triggersFired = triggersFired,
                    suppressedBySpeaker = suppressedBySpeaker,
                    classifierActive = classifier != null,
                    speakerVerifyReady = speakerVerifier?.isReady == true,
                    voicePrintEnrolled = voicePrintStore?.isEnrolled == true,
                    wakeThresholdValue = wakeThreshold(),
                )
                // withContext suspends the loop until onStats returns on the main thread, so a
                // slow callback delays audio reads.
                withContext(Dispatchers.Main) { onStats?.invoke(snap) }
                Log.d(TAG, "stats — frames=$framesProcessed " +
                    "rms=${"%.3f".format(maxRmsInstance)} " +
                    "wake=${"%.3f".format(maxWakeProbInstance)} " +
                    "triggers=$triggersFired")
                // Only the per-interval maxima and sums reset. lastWakeProb, lastClassifierError
                // and lastSpeakerSim carry over between snapshots.
                maxProbInstance = 0f; sumProb = 0f; maxRmsInstance = 0f; maxWakeProbInstance = 0f
                framesSinceLastStats = 0
                lastStatsAt = now
            }

            // Trigger logic. Two paths:
            //   - classifier present: wakeProb >= threshold drives the trigger.
            //   - no classifier: raw RMS >= fallback (level-based trigger).
            // With a classifier, the streak only changes on frames where a
            // score was produced; other frames leave it as it was.
            if (classifier != null) {
                if (wakeProb != null) {
                    // Only frames that produced a score move the streak. Scores are about 256 ms
                    // apart, so wakeConsecutiveRequired = 3 needs roughly three windows over about
                    // 0.5 s, not three 32 ms frames.
                    if (wakeProb >= wakeThreshold()) consecutiveHits++ else consecutiveHits = 0
                }
            } else {
                if (rms >= rmsFallbackThreshold) consecutiveHits++ else consecutiveHits = 0
            }
            val shouldFire = if (classifier != null) {
                consecutiveHits >= wakeConsecutiveRequired
            } else {
                consecutiveHits >= rmsConsecutiveRequired
            }
            if (shouldFire && now - lastTriggerAt >= cooldownMs) {
                // Voiceprint verification gate. Fail OPEN on missing
                // embedding / model not ready / not enrolled / verify off.
                val verified = run {
                    val v = speakerVerifier
                    val store = voicePrintStore
                    if (v == null || !v.isReady || store == null ||
                        !store.isEnrolled || !store.isVerifyEnabled) return@run true
                    // Embed the same 2-second window the classifier scores.
                    val verifyWindow = ringBuffer.readLast(SAMPLE_RATE * 2)
                    // Averaged embedding over up to 3 chunks of the window.
                    // See SpeakerVerifier.embedAveraged.
                    val candidate = v.embedAveraged(verifyWindow, nWindows = 3)
                    val enrolled = store.loadVoiceprint()
                    // A null embedding, a missing voiceprint or a size mismatch (for example a
                    // voiceprint from another model) lets the trigger through rather than blocking
                    // it.
                    if (candidate == null || enrolled == null ||
                        candidate.size != enrolled.size) {
                        Log.w(TAG, "Speaker verify failed to embed — failing OPEN")
                        return@run true
                    }
                    val sim = v.cosineSimilarity(candidate, enrolled)
                    // Every compared score is recorded. Only passing scores go to
                    // recordAcceptedScore and refineVoiceprint, which keeps rejected audio out of
                    // the stored voiceprint.
                    store.recordScore(sim)
                    lastSpeakerSim = sim
                    val threshold = store.threshold
                    val pass = sim >= threshold
                    Log.d(TAG, "Speaker verify: sim=${"%.3f".format(sim)} thr=${"%.2f".format(threshold)} → ${if (pass) "PASS" else "REJECT"}")
                    if (pass) {
                        // Track the accepted score, refine the stored
                        // voiceprint, then recompute the adaptive threshold.
                        store.recordAcceptedScore(sim)
                        store.refineVoiceprint(candidate)
                        val adaptiveResult = store.computeAdaptiveThreshold()
                        if (adaptiveResult != null) {
                            Log.d(TAG, "Adaptive threshold updated → ${"%.3f".format(adaptiveResult)}")
                        }
                    }
                    pass
                }
                // The cooldown starts even when the speaker check rejects, so a rejected voice
                // also blocks triggers for cooldownMs (4 s by default).
                lastTriggerAt = now
                // Any fire attempt resets the streak, so a new trigger must build a full streak
                // again after the cooldown.
                consecutiveHits = 0
                if (verified) {
                    triggersFired++
                    // Hand the same 2-second window to the utterance capture.
                    utteranceCapture?.let { cap ->
                        val capWindow = ringBuffer.readLast(SAMPLE_RATE * 2)
                        // The capture runs on this background thread before onTrigger is posted.
                        cap.capture(capWindow)
                    }
                    Log.d(TAG, "TRIGGER FIRED — wakeProb=${wakeProb ?: "n/a"} rms=$rms total=$triggersFired")
                    // The loop waits for onTrigger to finish on the main thread before reading
                    // more audio.
                    withContext(Dispatchers.Main) { onTrigger() }
                } else {
                    suppressedBySpeaker++
                    Log.d(TAG, "TRIGGER SUPPRESSED — speaker mismatch")
                }
            }
        }
        Log.d(TAG, "Loop exited — totalFrames=$framesProcessed totalTriggers=$triggersFired")
    }

    companion object {
        private const val TAG = "WakeAudioListener"
        private const val SAMPLE_RATE = 16_000
        /**
         * 512 / 16000 = 0.032 s, so one frame is 32 ms.
         */
        private const val FRAME_SAMPLES = 512  // 16 kHz × 32 ms
        private const val RING_SECONDS = 3
        /** Score every 8 frames (8 × 32 ms ≈ 256 ms). */
        private const val CLASSIFY_EVERY_FRAMES = 8
    }
}
