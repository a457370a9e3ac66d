/*
 * SoundPool load callback that records the IDs of successfully loaded samples into one of two
 * shared collections. kind 0 writes to SoundEffects.pendingSounds and kind 1 to
 * SoundPlayer.loadedSounds. Any other kind records nothing.
 */
package app.animation;

import android.media.SoundPool;

import app.coach.SoundPlayer;
import app.ui.components3.HapticPlayer;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int kind;

    public SoundLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        switch (this.kind) {
            case 0:
                // SoundPool reports status 0 for a successful load; failed loads are never added,
                // so their sample IDs never appear in the collection.
                if (status == 0) {
                    SoundEffects.pendingSounds.add(sampleId);
                }
                break;
            case 1:
                if (status == 0) {
                    SoundPlayer.loadedSounds.add(sampleId);
                }
                break;
            default:
                {
                    HapticPlayer haptics = HapticPlayer.INSTANCE;
                    break;
                }
        }
    }
}
