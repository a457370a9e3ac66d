/*
 * A per-frame callback that takes a timestamp in nanoseconds. It measures the time since the
 * previous frame, publishes the in-app and overlay flags to Compose state and passes the stored
 * mood to the pet. It then advances the pet within the measured stage and renders the sprite into
 * the bitmap. lastTime carries the previous timestamp between calls, and nothing moves or draws
 * until stageState holds a positive size.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref.LongRef;
import app.math.UiUtilsKt;
import app.overlay.OverlayController2;
import app.scene2.PetBehavior;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.ui.unit.Density;
import compat.compose.DensityUnits;

public final class KitsuneFrameAction implements Function1 {
    public final LongRef lastTime;
    public final Context context;
    public final PetBehavior pet;
    public final Density density;
    public final int extraHeight;
    public final float topMargin;
    public final float width;
    public final float scale;
    public final KitsuneRenderer renderer;
    public final long startTime;
    public final Bitmap bitmap;
    public final MutableState inAppState;
    public final MutableState outsideState;
    public final MutableIntState stageState;
    public final MutableIntState heightState;
    public final MutableIntState flagState;

    public KitsuneFrameAction(
            final LongRef lastTime, final Context context, final PetBehavior pet,
            final Density density, final int extraHeight, final float topMargin, final float width,
            final float scale, final KitsuneRenderer renderer, final long startTime,
            final Bitmap bitmap, final MutableState inAppState, final MutableState outsideState,
            final MutableIntState stageState, final MutableIntState heightState,
            final MutableIntState flagState) {
        this.lastTime = lastTime;
        this.context = context;
        this.pet = pet;
        this.density = density;
        this.extraHeight = extraHeight;
        this.topMargin = topMargin;
        this.width = width;
        this.scale = scale;
        this.renderer = renderer;
        this.startTime = startTime;
        this.bitmap = bitmap;
        this.inAppState = inAppState;
        this.outsideState = outsideState;
        this.stageState = stageState;
        this.heightState = heightState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o) {
        long now = ((Number) o).longValue();
        LongRef lastTime = this.lastTime;
        long previous = lastTime.element;
        // The first frame sees previous as 0 and gets a delta of 0. Later frames convert
        // nanoseconds to seconds, so 16,000,000 ns gives 0.016, which minDouble combines with 0.1.
        double delta = previous == 0L ? 0.0 : UiUtilsKt.minDouble((now - previous) / 1E09, 0.1);
        lastTime.element = now;
        Context context = this.context;
        Boolean inApp = KitsunePrefs.isInApp(context);
        this.inAppState.setValue(inApp);
        // True only while both OverlayController2 flags are set; when true, drawing below is
        // skipped.
        Boolean outside = OverlayController2.overlayShown && OverlayController2.inOwnActivity;
        MutableState outsideState = this.outsideState;
        outsideState.setValue(outside);
        int mood = KitsunePrefs.getMood(context);
        PetBehavior pet = this.pet;
        pet.mode = mood;
        MutableIntState stageState = this.stageState;
        if (stageState.getIntValue() > 0) {
            // A negative x marks an unplaced pet, which starts at 82% of the stage value, so 1000
            // gives 820.
            if (pet.x < 0.0) {
                pet.x = stageState.getIntValue() * 0.82;
            }

            Density density = this.density;
            double px70 = DensityUnits.toPx(density, 70);
            float px260 = DensityUnits.toPx(density, 260);
            // The ground line in pixels, the same formula KitsuneOffset uses when the pet has no
            // y. For example, 2000 - 100 - 48 gives 1852.
            float groundY = this.heightState.getIntValue() - this.extraHeight - this.topMargin;
            int stageValue = stageState.getIntValue();
            double ground = groundY;
            float px80 = DensityUnits.toPx(density, 80);
            pet.update(delta, stageValue, px70, px260, this.width / 2.0, this.scale * 0.5F + px80, ground, ground);
            MutableIntState flagState = this.flagState;
            // Redraws only when bit 0 of flagState is clear and the outside state is false.
            if ((flagState.getIntValue() & 1) == 0 && !(Boolean) outsideState.getValue()) {
                int stage = KitsunePrefs.getStage(context);
                int petMode = pet.mode;
                int petState = pet.state;
                double stateTime = pet.stateTime;
                // Animation time in seconds since startTime, independent of the frame delta
                // computed above.
                double time = (now - this.startTime) / 1E09;
                int facing = pet.facing;
                String sound = pet.sound;
                KitsuneRenderer renderer = this.renderer;
                renderer.render(stage, petMode, petState, stateTime, time, facing, sound);
                int height = renderer.height;
                int[] pixels = renderer.pixels;
                int width = renderer.width;
                // Copies the renderer's width by height ARGB buffer into the bitmap's top-left
                // corner, with a row stride of width pixels.
                this.bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }

            com.google.mediapipe.tasks.components.containers.a_2.s(flagState, 1);
        }

        return Unit.INSTANCE;
    }
}
