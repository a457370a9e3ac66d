/*
 * Plays a sound for each cue that a moving position has just passed. Each call compares the
 * previous position, held in element 0 of the shared array, with this instance's fixed position,
 * plays matching cues through the shared SoundEffects pool, then stores the fixed position as the
 * previous one, so a repeat call plays nothing.
 */
package app.animation;

import android.content.Context;

import app.ui.components3.HapticPlayer;
import kotlin.Unit;
import kotlin.Pair;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class CueSoundPlayer implements Function0 {
    public final List cues;
    /**
     * Single-element array, the only state kept between calls.
     */
    public final float[] lastPosition;
    public final float position;
    public final Context context;

    public CueSoundPlayer(List list, float[] fArr, float f, Context context) {
        this.cues = list;
        this.lastPosition = fArr;
        this.position = f;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object soundId;
        List list = this.cues;
        float[] fArr = this.lastPosition;
        float f = this.position;
        Context context = this.context;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            float floatValue = ((Number) pair.getFirst()).floatValue();
            CancelLambda cancelLambda = (CancelLambda) pair.getSecond();
            // Play every cue whose position was passed since the previous call
            if (fArr[0] < floatValue && f >= floatValue) {
                if (HapticPlayer.enabled) {
                    try {
                        LinkedHashMap soundIds = SoundEffects.soundIds;
                        soundId = soundIds.get(cancelLambda);
                        // Loads each cue's sound once and caches its id; playback waits until the
                        // id appears in loadedSoundIds.
                        if (soundId == null) {
                            soundId = SoundEffects.soundPool().load(context.getApplicationContext(), cancelLambda.resId, 1);
                            soundIds.put(cancelLambda, soundId);
                        }
                        int intValue = ((Number) soundId).intValue();
                        if (SoundEffects.loadedSoundIds.contains(intValue)) {
                            SoundEffects.soundPool().play(intValue, 0.8F, 0.8F, 1, 0, 1.0F);
                        }
                    } catch (Throwable e) {
                        // Any failure is caught, so one bad cue does not stop the loop.
                        kotlin.ResultKt.createFailure(e);
                    }
                }
            }
        }
        fArr[0] = f;
        return kotlin.Unit.INSTANCE;
    }
}
