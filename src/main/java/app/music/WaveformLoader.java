/*
 * Coroutine body that fills a WatchFace from a song: it renders pixels from the song title through
 * ThemeIcons, takes the most saturated of them as the accent, and copies the on-device flag, pool
 * value and a seed-based progress into the face.
 */
package app.music;

import kotlinx.coroutines.CoroutineScope;

import app.dialog.ThemeIcons;
import app.dialog.WatchFace;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class WaveformLoader extends SuspendLambda implements Function2 {
    public final WatchFace $face;
    public final boolean $onDevice;
    public final float $pool;
    public final int $seed;
    public final Song $song;

    public WaveformLoader(Song song, WatchFace watchFace, boolean z, float f, int i, Continuation continuation) {
        super(2, continuation);
        this.$song = song;
        this.$face = watchFace;
        this.$onDevice = z;
        this.$pool = f;
        this.$seed = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaveformLoader(this.$song, this.$face, this.$onDevice, this.$pool, this.$seed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaveformLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ThemeIcons themeIcons = ThemeIcons.INSTANCE;
        String str = this.$song.title;
        themeIcons.getClass();
        // The rendered array is both stored on the face and scanned for the accent color.
        int[] iArrRenderIcon = ThemeIcons.renderIcon(str);
        this.$face.artPixels = iArrRenderIcon;
        this.$face.artSize = 64;
        this.$face.accentColor = ThemeIcons.findMostSaturated(iArrRenderIcon);
        this.$face.animated = this.$onDevice;
        this.$face.intensity = this.$pool;
        // seconds below 1 count as 1 to avoid dividing by zero
        this.$face.progress = ((double) this.$seed) / ((double) (this.$song.seconds < 1 ? 1 : this.$song.seconds));
        return Unit.INSTANCE;
    }
}
