/*
 * Plays a sound and a vibration together for each AnalyticsEvent, using the event's ordinal in
 * parallel switch statements. perform is the entry point. It loads the SoundPool on first use
 * through loadSounds, plays the stored sound at a per-event volume, then tries composeEffect and
 * falls back to createFallbackEffect when that yields null. The pool and the id map are static and
 * shared across threads; loadSounds is synchronized and publishes the pool through a volatile
 * field only after filling the map. Ordinals 0 to 8 are handled, and any other ordinal gets
 * neither sound nor vibration.
 */
package app.ui.components3;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;

import app.animation.SoundLoadListener;
import app.core.CodedException;

import java.util.LinkedHashMap;

/**
 * Plays a paired cue for an {@link AnalyticsEvent}: a short sound from a
 * {@link SoundPool} plus a matching vibration. Composition primitives are used
 * when the vibrator supports them, otherwise one-shots and waveforms.
 */
public final class HapticPlayer {

    /**
     * Global switch checked first in perform; false silences both sound and vibration. It is
     * volatile, so a change made on one thread is seen by the others without locking.
     */
    public static volatile boolean enabled = true;

    /**
     * Null until loadSounds finishes. In this class it is assigned only once, behind the null
     * check, so the pool is built at most once.
     */
    public static volatile SoundPool soundPool;

    /**
     * Shared instance. Because loadSounds is synchronized on it, concurrent loads through INSTANCE
     * run one at a time.
     */
    public static final HapticPlayer INSTANCE = new HapticPlayer();

    /** Sound ids returned by {@link SoundPool#load}, keyed by event. */
    public static final LinkedHashMap<AnalyticsEvent, Integer> soundIds = new LinkedHashMap<>();

    /** Builds a composition of haptic primitives, or null when the device lacks them. */
    public static VibrationEffect composeEffect(AnalyticsEvent event, Vibrator vibrator) {
        // Stays null when the event's primitives are unsupported or building fails, which tells
        // perform to use the fallback.
        VibrationEffect effect = null;
        try {
            // The ordinal picks the pattern. Each case first checks that every primitive it uses
            // is supported, so a device lacking even one of them gets no composition rather than a
            // partial one.
            switch (event.ordinal()) {
                case 0:
                    if (arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_CLICK)) {
                        // Scales are intensities from 0 to 1: ordinal 0 plays one click at 0.55,
                        // and ordinal 3 plays the same click at 0.75.
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.55f)
                                .compose();
                    }
                    break;
                case 1:
                    if (arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_LOW_TICK)) {
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0.4f)
                                .compose();
                    }
                    break;
                case 2:
                    if (arePrimitivesSupported(vibrator,
                            VibrationEffect.Composition.PRIMITIVE_QUICK_RISE,
                            VibrationEffect.Composition.PRIMITIVE_CLICK)) {
                        // The third addPrimitive argument is a delay in milliseconds after the
                        // previous primitive, so this click starts 60 ms after the quick rise.
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0.5f)
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.7f, 60)
                                .compose();
                    }
                    break;
                case 3:
                    if (arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_CLICK)) {
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 0.75f)
                                .compose();
                    }
                    break;
                case 4:
                    if (arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_THUD)) {
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD, 0.8f)
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD, 0.5f, 90)
                                .compose();
                    }
                    break;
                case 5:
                    if (arePrimitivesSupported(vibrator,
                            VibrationEffect.Composition.PRIMITIVE_SPIN,
                            VibrationEffect.Composition.PRIMITIVE_QUICK_RISE,
                            VibrationEffect.Composition.PRIMITIVE_CLICK)) {
                        // Chains three primitives: a spin, then a quick rise 70 ms later, then a
                        // full-strength click 90 ms after that.
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN, 0.6f)
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0.7f, 70)
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1.0f, 90)
                                .compose();
                    }
                    break;
                case 6:
                    if (arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_QUICK_RISE)) {
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0.35f)
                                .compose();
                    }
                    break;
                case 7:
                    if (arePrimitivesSupported(vibrator, VibrationEffect.Composition.PRIMITIVE_LOW_TICK)) {
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0.5f)
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_LOW_TICK, 0.3f, 70)
                                .compose();
                    }
                    break;
                case 8:
                    if (arePrimitivesSupported(vibrator,
                            VibrationEffect.Composition.PRIMITIVE_QUICK_RISE,
                            VibrationEffect.Composition.PRIMITIVE_CLICK,
                            VibrationEffect.Composition.PRIMITIVE_TICK)) {
                        effect = VibrationEffect.startComposition()
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_RISE, 0.45f)
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, 1.0f, 40)
                                .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 0.5f, 55)
                                .compose();
                    }
                    break;
                default:
                    // Ordinals past 8 throw here. The catch below turns this into a null result,
                    // createFallbackEffect also returns null for them, and perform then skips
                    // vibration.
                    throw new CodedException(false);
            }
        } catch (Throwable e) {
            // Unsupported or failing compositions fall back to null.
        }
        return effect;
    }

    /** True only if every given primitive is supported; false on any failure. */
    public static final boolean arePrimitivesSupported(Vibrator vibrator, int... primitives) {
        try {
            // The vibrator returns one flag per requested primitive, in order. With no primitives
            // the array is empty and the method returns true.
            boolean[] supported = vibrator.arePrimitivesSupported(primitives);
            for (boolean isSupported : supported) {
                if (!isSupported) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            // Any exception from the vibrator counts as unsupported, which steers perform to the
            // fallback effect.
            return false;
        }
    }

    /** One-shot or waveform used when primitives are unsupported; null on failure. */
    public static VibrationEffect createFallbackEffect(AnalyticsEvent event) {
        try {
            // Uses the same ordinal order as composeEffect. One-shots take a duration in
            // milliseconds and an amplitude from 1 to 255.
            switch (event.ordinal()) {
                case 0:
                    return VibrationEffect.createOneShot(12L, 90);
                case 1:
                    return VibrationEffect.createOneShot(8L, 40);
                case 2:
                    // Waveform timings alternate off and on: 0 ms off, 14 ms at 90, 50 ms off,
                    // then 22 ms at 150, about 86 ms in all. A repeat value of -1 plays the
                    // pattern once.
                    return VibrationEffect.createWaveform(
                            /* timings= */ new long[]{0L, 14L, 50L, 22L},
                            /* amplitudes= */ new int[]{0, 90, 0, 150},
                            /* repeat= */ -1);
                case 3:
                    return VibrationEffect.createOneShot(20L, 140);
                case 4:
                    return VibrationEffect.createWaveform(
                            /* timings= */ new long[]{0L, 26L, 80L, 26L},
                            /* amplitudes= */ new int[]{0, 180, 0, 120},
                            /* repeat= */ -1);
                case 5:
                    // Three rising pulses at 120, 160 and 220, split by 50 ms gaps, with a total
                    // length of 16+50+16+50+34 = 166 ms.
                    return VibrationEffect.createWaveform(
                            /* timings= */ new long[]{0L, 16L, 50L, 16L, 50L, 34L},
                            /* amplitudes= */ new int[]{0, 120, 0, 160, 0, 220},
                            /* repeat= */ -1);
                case 6:
                    return VibrationEffect.createOneShot(10L, 70);
                case 7:
                    return VibrationEffect.createWaveform(
                            /* timings= */ new long[]{0L, 10L, 60L, 10L},
                            /* amplitudes= */ new int[]{0, 80, 0, 50},
                            /* repeat= */ -1);
                case 8:
                    return VibrationEffect.createWaveform(
                            /* timings= */ new long[]{0L, 12L, 30L, 22L},
                            /* amplitudes= */ new int[]{0, 90, 0, 220},
                            /* repeat= */ -1);
                default:
                    // Caught just below, so unknown ordinals yield null.
                    throw new CodedException(false);
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Two first calls from different threads cannot both build a pool; the second caller finds
     * soundPool already set and returns.
     */
    public final synchronized void loadSounds(Context context) {
        if (soundPool != null) {
            return;
        }
        AudioAttributes usageAudio = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most four cues can sound at once.
        SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(usageAudio)
                .build();
        // Sounds load through the application context, so the pool does not keep a reference to an
        // activity passed in.
        Context appContext = context.getApplicationContext();
        // Ordinals 0 to 8 map to raw resource ids. Any other constant throws inside the try and
        // simply gets no entry in soundIds.
        for (AnalyticsEvent event : AnalyticsEvent.values()) {
            try {
                int resId;
                switch (event.ordinal()) {
                    case 0:
                        resId = 2131755095;
                        break;
                    case 1:
                        resId = 2131755096;
                        break;
                    case 2:
                        resId = 2131755097;
                        break;
                    case 3:
                        resId = 2131755090;
                        break;
                    case 4:
                        resId = 2131755091;
                        break;
                    case 5:
                        resId = 2131755089;
                        break;
                    case 6:
                        resId = 2131755093;
                        break;
                    case 7:
                        resId = 2131755092;
                        break;
                    case 8:
                        resId = 2131755094;
                        break;
                    default:
                        throw new CodedException(false);
                }
                // load queues decoding and returns an id at once, so the sound may not be playable
                // until loading completes. perform treats a missing or zero id as having no sound.
                soundIds.put(event, pool.load(appContext, resId, /* priority= */ 1));
            } catch (Throwable e) {
                // A sound that fails to load is simply skipped.
            }
        }
        pool.setOnLoadCompleteListener(new SoundLoadListener(2));
        // Assigned last, so a thread that reads this volatile field as non-null also sees every
        // soundIds entry put before it.
        soundPool = pool;
    }

    /**
     * Plays the sound for {@code event}, then its vibration if the system
     * haptic feedback setting allows it.
     */
    public final void perform(Context context, AnalyticsEvent event) {
        if (!enabled) {
            return;
        }
        // The application context is used for the pool, the settings lookup and the vibrator
        // service alike.
        Context appContext = context.getApplicationContext();
        // Sound; the pool is loaded on demand.
        try {
            SoundPool pool = soundPool;
            if (pool == null) {
                // The first call loads on the calling thread. If another thread already set the
                // pool, loadSounds returns at once, and the field is read again afterwards.
                loadSounds(appContext);
                pool = soundPool;
            }
            Integer soundId = soundIds.get(event);
            // Playback needs a pool, an entry for the event and a non-zero id. An event whose load
            // threw has no entry and stays silent.
            if (pool != null && soundId != null && soundId.intValue() != 0) {
                float volume;
                // Per-event volume, used for both channels; ordinals 2 and 3 share 0.55.
                switch (event.ordinal()) {
                    case 0:
                        volume = 0.38f;
                        break;
                    case 1:
                        volume = 0.22f;
                        break;
                    case 2:
                    case 3:
                        volume = 0.55f;
                        break;
                    case 4:
                        volume = 0.62f;
                        break;
                    case 5:
                        volume = 0.8f;
                        break;
                    case 6:
                        volume = 0.42f;
                        break;
                    case 7:
                        volume = 0.45f;
                        break;
                    case 8:
                        volume = 0.5f;
                        break;
                    default:
                        throw new CodedException(false);
                }
                // The arguments are left and right volume, priority 1, loop 0 for a single play,
                // and rate 1.0 for normal speed.
                pool.play(soundId, volume, volume, 1, 0, 1.0f);
            }
        } catch (Throwable e) {
            // Sound is best effort.
        }
        // Vibration.
        try {
            boolean hapticsEnabled;
            try {
                // Reads the system haptic feedback setting. A missing value defaults to 1, so
                // vibration stays allowed unless the setting is explicitly off.
                hapticsEnabled = Settings.System.getInt(appContext.getContentResolver(), "haptic_feedback_enabled", 1) == 1;
            } catch (Throwable e) {
                // An unreadable setting also counts as enabled.
                hapticsEnabled = true;
            }
            if (hapticsEnabled) {
                Vibrator vibrator;
                try {
                    // Only the VibratorManager service is queried. If it is absent or not a
                    // VibratorManager, vibrator stays null and no vibration runs.
                    Object service = appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                    VibratorManager vibratorManager = service instanceof VibratorManager ? (VibratorManager) service : null;
                    vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                } catch (Throwable e) {
                    vibrator = null;
                }
                if (vibrator != null && vibrator.hasVibrator()) {
                    // Tries the composition first, then the fallback. Both are null only for
                    // ordinals past 8, which ends perform quietly.
                    VibrationEffect effect = composeEffect(event, vibrator);
                    if (effect == null) {
                        effect = createFallbackEffect(event);
                        if (effect == null) {
                            return;
                        }
                    }
                    // The manager is looked up again so the effect can be sent through
                    // CombinedVibration.createParallel, which plays it on the manager's vibrators
                    // at the same time.
                    Object service = appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                    VibratorManager manager = service instanceof VibratorManager ? (VibratorManager) service : null;
                    if (manager != null) {
                        manager.vibrate(CombinedVibration.createParallel(effect));
                    } else {
                        // Calls the default vibrator directly when the second lookup finds no
                        // manager.
                        vibrator.vibrate(effect);
                    }
                }
            }
        } catch (Throwable e) {
            // Vibration is best effort.
        }
    }
}
