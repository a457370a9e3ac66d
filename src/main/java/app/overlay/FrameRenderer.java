/*
 * Advances a pet animation on each frame, receiving the frame time in nanoseconds. It steps
 * PetBehavior by the elapsed seconds and, on every other frame, renders the pet into the
 * KitsuneRenderer buffer and copies that into the bitmap. The shared frame counter decides which
 * frames render; it is incremented on each call, and its value before the increment is returned.
 */
package app.overlay;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.functions.Function1;
import app.gesture.KitsunePrefs;
import app.gesture.KitsuneRenderer;
import app.math.UiUtilsKt;
import app.scene2.PetBehavior;
import global.tar.greatsage.service.KitsuneWakeActivity;

public final class FrameRenderer implements Function1 {
    public final Bitmap bitmap;
    public final LongRef lastFrameTime;
    public final MutableIntState frameCounter;
    public final PetBehavior pet;
    public final KitsuneWakeActivity activity;
    public final KitsuneRenderer pixelBuffer;
    public final int frameIndex;
    public final long startTime;

    public FrameRenderer(LongRef lastFrameTime, PetBehavior pet, KitsuneWakeActivity activity, KitsuneRenderer pixelBuffer, int frameIndex, long startTime, Bitmap bitmap, MutableIntState frameCounter) {
        this.lastFrameTime = lastFrameTime;
        this.pet = pet;
        this.activity = activity;
        this.pixelBuffer = pixelBuffer;
        this.frameIndex = frameIndex;
        this.startTime = startTime;
        this.bitmap = bitmap;
        this.frameCounter = frameCounter;
    }

    @Override
    public final Object invoke(Object frameTimeObj) {
        // The argument must be a Long, otherwise the cast throws.
        final long frameTimeNanos = (Long) frameTimeObj;

        final LongRef lastFrame = lastFrameTime;
        // The first frame gets a delta of 0. Later deltas are capped at 0.1 s so a stall does not
        // jump the simulation; a 250 ms gap, for example, becomes 0.1.
        final double deltaTime = lastFrame.element == 0L ? 0.0
                : UiUtilsKt.minDouble((frameTimeNanos - lastFrame.element) / 1.0E9, 0.1);
        lastFrameTime.element = frameTimeNanos;

        final KitsunePrefs prefs = KitsunePrefs.INSTANCE;
        final KitsuneWakeActivity activity = this.activity;
        prefs.getClass();
        // The mood is read on every frame, so a changed preference takes effect on the next one; x
        // is reset to 0 before each update.
        final int mode = KitsunePrefs.getMood(activity);

        final PetBehavior pet = this.pet;
        pet.mode = mode;
        pet.x = 0.0;
        pet.update(deltaTime, 0.0,0.0,0.0, 0.0, 0.0, 0.0,0.0);

        int stabilityFlags = KitsuneWakeActivity.$stable;
        final MutableIntState counter = this.frameCounter;
        // Render only every other frame.
        if ((counter.getIntValue() & 1) == 0) {
            int oMode = pet.mode;
            final int oState = pet.state;
            final double oStateTime = pet.stateTime;
            // Elapsed time is measured from startTime and converted from nanoseconds to seconds.
            final double oTime = (frameTimeNanos - this.startTime) / 1.0E9;
            final int oFacing = pet.facing;
            final String oSound = pet.sound;

            final KitsuneRenderer pixelBuffer = this.pixelBuffer;
            pixelBuffer.render(this.frameIndex, oMode, oState, oStateTime,
                    oTime, oFacing, oSound);

            // Copies the whole buffer, using its width as the stride; setPixels throws if the
            // bitmap is smaller than the buffer.
            this.bitmap.setPixels(pixelBuffer.pixels, 0,
                    pixelBuffer.width, 0, 0, pixelBuffer.width, pixelBuffer.height);
        }

        final int iCounter = counter.getIntValue();
        counter.setIntValue(iCounter + 1);
        return iCounter;
    }
}
