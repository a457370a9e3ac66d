/*
 * Plays short cue sounds from raw resources named perm_<pack>_<kind> through one lazily built
 * SoundPool. Sample ids are cached by name in soundIds, and loadedSounds holds the ids whose load
 * completed, filled in by load listeners such as PlayOnLoadListener. play2 plays at once when the
 * sample is ready; otherwise it installs a listener that plays the sample when loading ends.
 */
package app.coach;

import app.animation.SoundLoadListener;
import app.text2.Strings;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import app.ui.components3.HapticPlayer;

import java.util.HashMap;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer {
    public static final HashSet loadedSounds = new HashSet();
    public static final SoundPlayer INSTANCE = new SoundPlayer();
    public static final HashMap soundIds = new HashMap();
    public static SoundPool soundPool = null;

    public static Integer loadSoundId(Context context, RoomLook roomLook, CueKind cueKind) {
        String name = Strings.concat("perm_", roomLook.pack, "_", cueKind.kind);
        HashMap map = soundIds;
        // Ids are cached as soon as load is queued, so a cached id may not be playable yet.
        Integer cached = (Integer) map.get(name);
        if (cached != null) {
            return cached;
        }
        int identifier = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        // getIdentifier returns 0 for a missing resource. Misses are not cached, so the lookup
        // repeats on every call.
        if (identifier == 0) {
            return null;
        }
        int loaded = getSoundPool().load(context.getApplicationContext(), identifier, 1);
        map.put(name, Integer.valueOf(loaded));
        return Integer.valueOf(loaded);
    }

    public static void play2(Context context, RoomLook roomLook, CueKind cueKind, float volume) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(roomLook, "look");
        HapticPlayer.INSTANCE.getClass();
        Integer soundId = loadSoundId(context, roomLook, cueKind);
        if (soundId != null) {
            int id = soundId.intValue();
            if (loadedSounds.contains(soundId)) {
                getSoundPool().play(id, volume, volume, 1, 0, 1.0f);
            } else {
                // SoundPool keeps a single load listener, so this replaces the previous one,
                // including the one set in getSoundPool. A later request for another unready sound
                // replaces this one in turn.
                getSoundPool().setOnLoadCompleteListener(new PlayOnLoadListener(id, volume));
            }
        }
    }

    public static SoundPool getSoundPool() {
        if (soundPool == null) {
            // Built on first use with room for four simultaneous streams; later calls reuse it.
            SoundPool built = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder().setUsage(13).setContentType(4).build()).build();
            built.setOnLoadCompleteListener(new SoundLoadListener(1));
            soundPool = built;
        }
        return soundPool;
    }
}
