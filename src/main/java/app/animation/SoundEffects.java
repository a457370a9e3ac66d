/*
 * Keeps one app-wide SoundPool, created lazily and configured for up to four simultaneous streams
 * with fixed audio attributes. It also holds a shared map and set of sounds. A load-complete
 * listener is attached when the pool is built.
 */
package app.animation;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SoundEffects {
    public static SoundPool soundPool;
    public static final SoundEffects INSTANCE = new SoundEffects();
    public static final LinkedHashMap soundIds = new LinkedHashMap<>();
    public static final LinkedHashSet pendingSounds = new LinkedHashSet<>();

    // The shared pool is created on first use.
    public static final SoundPool getSoundPool() {
        SoundPool soundPool2 = soundPool;
        if (soundPool2 != null) {
            return soundPool2;
        }
        // At most 4 sounds play at once. Any further play requests compete for those streams.
        SoundPool soundPoolBuild = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder().setUsage(13).setContentType(4).build()).build();
        // The listener is registered before the pool is published to the static field. Loads
        // started through the returned pool are therefore covered.
        soundPoolBuild.setOnLoadCompleteListener(new SoundLoadListener(0));
        soundPool = soundPoolBuild;
        return soundPoolBuild;
    }
}
