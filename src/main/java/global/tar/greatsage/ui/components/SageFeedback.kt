/*
 * Plays a short sound and a vibration for each feedback gesture, and each half swallows its own
 * failures so a caller never sees an exception. The sound pool is built lazily by the first play
 * or an explicit init, and release empties it so the next play builds it again. Sample loading is
 * asynchronous: play queues a volume in pending until the load listener marks the sample ready and
 * plays it. Vibration uses a composed effect when every needed primitive is supported, else a
 * fixed one-shot or waveform.
 */
package global.tar.greatsage.ui.components

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

import global.tar.greatsage.R

/**
 * SageFeedback — sound + haptic feedback.
 *
 * Sounds are the res/raw/sage_* resources, decoded once into a [SoundPool] on first [init] and played
 * per gesture. Vibrations prefer composition primitives where the device supports them, with a
 * one-shot/waveform fallback otherwise, and only fire when the system haptic setting is on. Both halves
 * are gated by a master [enabled] kill-switch; sound is additionally gated by [soundEnabled].
 */
object SageFeedback {

    /** One distinct feedback gesture. */
    enum class Feedback { Tap, Tick, Wake, Done, Error, Celebrate }

    /**
     * Read without locking by play; turning it off skips both sound and vibration.
     */
    @Volatile var enabled: Boolean = true
    /**
     * Mutes only the sound half; vibration still follows the system setting.
     */
    @Volatile var soundEnabled: Boolean = true

    private var pool: SoundPool? = null
    /**
     * Sample id per gesture; a gesture whose load threw has no entry and plays no sound.
     */
    private val soundIds = LinkedHashMap<Feedback, Int>()
    private var loaded = false
    /**
     * Sample ids whose load finished with status 0, guarded by this object's lock like pending.
     */
    private val readyIds = HashSet<Int>()
    /**
     * Volume requested per sample id before its load finished; a second request before completion
     * overwrites the first, so the sound plays once.
     */
    private val pending = HashMap<Int, Float>()
    private fun resFor(f: Feedback): Int = when (f) {
        Feedback.Tap -> R.raw.sage_tap
        Feedback.Tick -> R.raw.sage_tick
        Feedback.Wake -> R.raw.sage_wake
        Feedback.Done -> R.raw.sage_done
        Feedback.Error -> R.raw.sage_error
        Feedback.Celebrate -> R.raw.sage_celebrate
    }

    /**
     * Per-gesture volumes in SoundPool's 0 to 1 range, used for both the left and right channels.
     */
    private fun volumeFor(f: Feedback): Float = when (f) {
        Feedback.Tick -> 0.22f
        Feedback.Tap -> 0.38f
        Feedback.Wake -> 0.55f
        Feedback.Done -> 0.55f
        Feedback.Error -> 0.62f
        Feedback.Celebrate -> 0.80f
    }

    /** Builds + loads the SoundPool; a no-op while a pool already exists. */
    @Synchronized
    fun init(context: Context) {
        if (pool != null) return
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val sp = SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attrs).build()
        val ctx = context.applicationContext
        for (f in Feedback.entries) {
            // Each load is wrapped so one failing resource leaves the rest loading.
            runCatching { soundIds[f] = sp.load(ctx, resFor(f), 1) }
        }
        sp.setOnLoadCompleteListener { p, sampleId, status ->
            loaded = true
            // Status 0 means success; a sample that fails to load never enters readyIds, so play
            // keeps queuing its volume in pending.
            if (status == 0) synchronized(this@SageFeedback) {
                readyIds.add(sampleId)
                // Plays a queued request at the volume last stored for that id, then clears it.
                pending.remove(sampleId)?.let { v -> p.play(sampleId, v, v, 1, 0, 1.0f) }
            }
        }
        pool = sp
    }

    /**
     * Returns null when the manager service is missing or the lookup throws.
     */
    private fun vibrator(context: Context): Vibrator? = runCatching {
        val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
        vm?.defaultVibrator
    }.getOrNull()

    private fun systemHapticsOn(context: Context): Boolean = runCatching {
        // A missing setting defaults to 1 and a failed read to true, so haptics stay on unless the
        // setting is explicitly 0.
        Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) == 1
    }.getOrDefault(true)

    /**
     * Needs every listed primitive supported; any exception counts as unsupported.
     */
    private fun compositionOk(v: Vibrator, vararg primitives: Int): Boolean = runCatching {
        v.arePrimitivesSupported(*primitives).all { it }
    }.getOrDefault(false)

    /**
     * Device-capability-aware composition; returns null when any of the needed primitives is
     * unsupported so the caller falls back to a plain one-shot/waveform.
     */
    private fun composition(f: Feedback, v: Vibrator): VibrationEffect? {
        // An exception while building a composition also yields null, which sends play to
        // fallback.
        return runCatching {
            when (f) {
                Feedback.Tap -> if (compositionOk(v, VibrationEffect.Composition.PRIMITIVE_CLICK))
                    VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.55f).compose()
                else null
                Feedback.Tick -> if (compositionOk(v, VibrationEffect.Composition.PRIMITIVE_LOW_TICK))
                    VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0.40f).compose()
                else null
                Feedback.Wake -> if (compositionOk(v, VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, VibrationEffect.Composition.PRIMITIVE_CLICK))
                    // The 60 is the delay in milliseconds before the click, after the rise.
                    VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0.50f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.70f, 60)
                        .compose()
                else null
                Feedback.Done -> if (compositionOk(v, VibrationEffect.Composition.PRIMITIVE_CLICK))
                    VibrationEffect.startComposition().addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.75f).compose()
                else null
                Feedback.Error -> if (compositionOk(v, VibrationEffect.Composition.PRIMITIVE_THUD))
                    VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD, 0.80f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD, 0.50f, 90)
                        .compose()
                else null
                Feedback.Celebrate -> if (compositionOk(v, VibrationEffect.Composition.PRIMITIVE_SPIN, VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, VibrationEffect.Composition.PRIMITIVE_CLICK))
                    VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN, 0.60f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0.70f, 70)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1.00f, 90)
                        .compose()
                else null
            }
        }.getOrNull()
    }

    /**
     * One-shots take milliseconds and an amplitude from 1 to 255; waveforms alternate off and on
     * segments, with -1 meaning no repeat. For example, Wake is 0 ms off, 14 ms at 90, 50 ms off,
     * then 22 ms at 150.
     */
    private fun fallback(f: Feedback): VibrationEffect? = runCatching {
        @Suppress("DEPRECATION")
        when (f) {
            Feedback.Tap -> VibrationEffect.createOneShot(12L, 90)
            Feedback.Tick -> VibrationEffect.createOneShot(8L, 40)
            Feedback.Wake -> VibrationEffect.createWaveform(longArrayOf(0, 14, 50, 22), intArrayOf(0, 90, 0, 150), -1)
            Feedback.Done -> VibrationEffect.createOneShot(20L, 140)
            Feedback.Error -> VibrationEffect.createWaveform(longArrayOf(0, 26, 80, 26), intArrayOf(0, 180, 0, 120), -1)
            Feedback.Celebrate -> VibrationEffect.createWaveform(longArrayOf(0, 16, 50, 16, 50, 34), intArrayOf(0, 120, 0, 160, 0, 220), -1)
        }
    }.getOrNull()

    /** Fire [f] once — sound (if enabled) plus haptic (if the system haptic setting is on). */
    fun play(context: Context, f: Feedback) {
        // Checked first so a disabled object never builds the pool.
        if (!enabled) return
        val app = context.applicationContext
        if (soundEnabled) {
            runCatching {
                // If no pool exists yet, init runs here and the fresh pool is read back.
                val sp = pool ?: run { init(app); pool }
                val id = soundIds[f]
                // Id 0 is skipped, as is a gesture with no loaded entry.
                if (sp != null && id != null && id != 0) {
                    val v = volumeFor(f)
                    // Same volume on both channels, priority 1, no loop, normal rate; a sample
                    // still loading plays once its load completes.
                    synchronized(this@SageFeedback) {
                        if (id in readyIds) sp.play(id, v, v, 1, 0, 1.0f) else pending[id] = v
                    }
                }
            }
        }
        runCatching {
            if (!systemHapticsOn(app)) return@runCatching
            val v = vibrator(app) ?: return@runCatching
            if (!v.hasVibrator()) return@runCatching
            // Composition comes first, then fallback; if both are null nothing vibrates.
            val effect = composition(f, v) ?: fallback(f) ?: return@runCatching
            val vm = app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            // With a manager the effect runs as a parallel combined vibration; otherwise it goes
            // to the default vibrator.
            if (vm != null) vm.vibrate(CombinedVibration.createParallel(effect)) else v.vibrate(effect)
        }
    }

    @Synchronized
    fun release() {
        // Resets every piece of load state together with the pool.
        runCatching { pool?.release() }
        pool = null
        soundIds.clear()
        readyIds.clear()
        pending.clear()
        loaded = false
    }
}
