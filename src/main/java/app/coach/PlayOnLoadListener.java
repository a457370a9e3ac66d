/*
 * SoundPool load callback that records each successful load in SoundPlayer.loadedSounds and starts
 * playback once its awaited sample is ready.
 */
package app.coach;

import android.media.SoundPool;

public final class PlayOnLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int soundId;
    public final float volume;

    public PlayOnLoadListener(int soundId, float volume) {
        this.soundId = soundId;
        this.volume = volume;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means success; failed loads are neither recorded nor played.
        if (status == 0) {
            SoundPlayer.loadedSounds.add(Integer.valueOf(sampleId));
            if (sampleId == this.soundId) {
                float volume = this.volume;
                // Plays at equal left and right volume, priority 1, no loop, normal rate.
                soundPool.play(this.soundId, volume, volume, 1, 0, 1.0f);
            }
        }
    }
}
